/*
 * Binds a header layout rooted at a LinearLayout. It holds six TextView labels for default member
 * fields, a default-fields heading TextView, and a custom-fields header that is a LinearLayout.
 * inflate inflates the layout and hands the root to bind. bind checks the eight ids in
 * alphabetical order, and the first one absent throws a NullPointerException with that id's
 * resource name. Callers reach the views through the public final fields, which stay fixed for the
 * binding's life.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class HeaderManageMemberFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView birthDate;

  @NonNull
  public final TextView country;

  /**
   * This is typed as a LinearLayout, unlike the seven TextView fields, so it is a container and
   * text cannot be set on it directly.
   */
  @NonNull
  public final LinearLayout customFieldsHeader;

  @NonNull
  public final TextView defaultFieldsHeader;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView guardians;

  @NonNull
  public final TextView nationality;

  /**
   * Arguments follow the alphabetical order of the view ids, which is also the order bind checks
   * them in.
   */
  private HeaderManageMemberFieldsBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView birthDate, @NonNull TextView country,
      @NonNull LinearLayout customFieldsHeader, @NonNull TextView defaultFieldsHeader,
      @NonNull TextView gender, @NonNull TextView guardians, @NonNull TextView nationality) {
    this.rootView = rootView;
    this.address = address;
    this.birthDate = birthDate;
    this.country = country;
    this.customFieldsHeader = customFieldsHeader;
    this.defaultFieldsHeader = defaultFieldsHeader;
    this.gender = gender;
    this.guardians = guardians;
    this.nationality = nationality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderManageMemberFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderManageMemberFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params. Attaching happens separately, so
    // bind always gets this layout's own root.
    View root = inflater.inflate(R.layout.header_manage_member_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderManageMemberFieldsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical id order. For example, with both country and gender missing,
      // the exception names country, because the block is left at the third of eight checks.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.birth_date;
      TextView birthDate = ViewBindings.findChildViewById(rootView, id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      // Looked up with the LinearLayout type. If the id sits on a different kind of view, the
      // assignment fails with ClassCastException instead of being reported as missing.
      id = R.id.custom_fields_header;
      LinearLayout customFieldsHeader = ViewBindings.findChildViewById(rootView, id);
      if (customFieldsHeader == null) {
        break missingId;
      }

      id = R.id.default_fields_header;
      TextView defaultFieldsHeader = ViewBindings.findChildViewById(rootView, id);
      if (defaultFieldsHeader == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.guardians;
      TextView guardians = ViewBindings.findChildViewById(rootView, id);
      if (guardians == null) {
        break missingId;
      }

      id = R.id.nationality;
      TextView nationality = ViewBindings.findChildViewById(rootView, id);
      if (nationality == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups succeeded. A root of another
      // type throws ClassCastException here.
      return new HeaderManageMemberFieldsBinding((LinearLayout) rootView, address, birthDate,
          country, customFieldsHeader, defaultFieldsHeader, gender, guardians, nationality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
