/*
 * Wraps the membership_details layout in typed fields: a LinearLayout root holding five included
 * field-item layouts and one MemberFieldsView. Both inflate overloads build the view tree and hand
 * it to bind. bind looks up each required child by id, binds the included ones through
 * MemberFieldItemViewBinding.bind, and passes everything to the private constructor. A missing
 * child stops binding, and the message carries the resource name of the first id that was not
 * found.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.MemberFieldsView;

import unnamed.DispatchCallbacks;

public final class MembershipDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MemberFieldItemViewBinding detailAddress;

  @NonNull
  public final MemberFieldItemViewBinding detailBirthDate;

  @NonNull
  public final MemberFieldItemViewBinding detailCountry;

  @NonNull
  public final MemberFieldsView detailFields;

  @NonNull
  public final MemberFieldItemViewBinding detailGender;

  @NonNull
  public final MemberFieldItemViewBinding detailNationality;

  /**
   * Same object as the root view: bind casts rootView itself rather than looking up a child, so
   * detailsRoot and getRoot() return one LinearLayout.
   */
  @NonNull
  public final LinearLayout detailsRoot;

  private MembershipDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MemberFieldItemViewBinding detailAddress,
      @NonNull MemberFieldItemViewBinding detailBirthDate,
      @NonNull MemberFieldItemViewBinding detailCountry,
      @NonNull MemberFieldsView detailFields,
      @NonNull MemberFieldItemViewBinding detailGender,
      @NonNull MemberFieldItemViewBinding detailNationality,
      @NonNull LinearLayout detailsRoot) {
    this.rootView = rootView;
    this.detailAddress = detailAddress;
    this.detailBirthDate = detailBirthDate;
    this.detailCountry = detailCountry;
    this.detailFields = detailFields;
    this.detailGender = detailGender;
    this.detailNationality = detailNationality;
    this.detailsRoot = detailsRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params.
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.membership_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break out of this labelled block leaves id
    // on the child that was missing. Lookups run in the order shown, so only the first missing
    // child is reported.
    missingId: {
      id = R.id.detail_address;
      View detailAddress = ViewBindings.findChildViewById(rootView, id);
      if (detailAddress == null) {
        break missingId;
      }
      // The included layout's own binding checks its own children, so a gap inside an include
      // fails there, before the next lookup here runs.
      MemberFieldItemViewBinding binding_detailAddress = MemberFieldItemViewBinding.bind(detailAddress);

      id = R.id.detail_birth_date;
      View detailBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (detailBirthDate == null) {
        break missingId;
      }
      MemberFieldItemViewBinding binding_detailBirthDate = MemberFieldItemViewBinding.bind(detailBirthDate);

      id = R.id.detail_country;
      View detailCountry = ViewBindings.findChildViewById(rootView, id);
      if (detailCountry == null) {
        break missingId;
      }
      MemberFieldItemViewBinding binding_detailCountry = MemberFieldItemViewBinding.bind(detailCountry);

      id = R.id.detail_fields;
      MemberFieldsView detailFields = ViewBindings.findChildViewById(rootView, id);
      if (detailFields == null) {
        break missingId;
      }

      id = R.id.detail_gender;
      View detailGender = ViewBindings.findChildViewById(rootView, id);
      if (detailGender == null) {
        break missingId;
      }
      MemberFieldItemViewBinding binding_detailGender = MemberFieldItemViewBinding.bind(detailGender);

      id = R.id.detail_nationality;
      View detailNationality = ViewBindings.findChildViewById(rootView, id);
      if (detailNationality == null) {
        break missingId;
      }
      MemberFieldItemViewBinding binding_detailNationality = MemberFieldItemViewBinding.bind(detailNationality);

      // The cast throws ClassCastException if the root of the inflated or passed view is not a
      // LinearLayout.
      LinearLayout detailsRoot = (LinearLayout) rootView;

      return new MembershipDetailsBinding((LinearLayout) rootView, binding_detailAddress,
          binding_detailBirthDate, binding_detailCountry, detailFields, binding_detailGender,
          binding_detailNationality, detailsRoot);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a missing detail_country child yields a name ending in id/detail_country.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the call above returns normally.
    return null;
  }
}
