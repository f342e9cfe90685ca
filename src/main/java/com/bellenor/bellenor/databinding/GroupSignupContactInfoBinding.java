/*
 * Binds the group_signup_contact_info layout and exposes its FrameLayout root along with the views
 * for hiding contact information: three LinearLayouts, a note TextView and a MaterialSwitch.
 * inflate builds the tree, attaches it only when asked, and passes it to bind. bind looks up the
 * five children in a fixed order and stops at the first one that is absent. personalContactInfo is
 * not looked up but is the root itself, so getRoot and that field return the same object.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class GroupSignupContactInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contactInfoHidden;

  @NonNull
  public final LinearLayout hideContactInfo;

  @NonNull
  public final LinearLayout hideContactInfoClickable;

  @NonNull
  public final TextView hideContactInfoNote;

  @NonNull
  public final MaterialSwitch hideContactInfoSwitch;

  @NonNull
  public final FrameLayout personalContactInfo;

  private GroupSignupContactInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contactInfoHidden, @NonNull LinearLayout hideContactInfo,
      @NonNull LinearLayout hideContactInfoClickable, @NonNull TextView hideContactInfoNote,
      @NonNull MaterialSwitch hideContactInfoSwitch,
      @NonNull FrameLayout personalContactInfo) {
    this.rootView = rootView;
    this.contactInfoHidden = contactInfoHidden;
    this.hideContactInfo = hideContactInfo;
    this.hideContactInfoClickable = hideContactInfoClickable;
    this.hideContactInfoNote = hideContactInfoNote;
    this.hideContactInfoSwitch = hideContactInfoSwitch;
    this.personalContactInfo = personalContactInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupSignupContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupSignupContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params and the tree is returned
    // detached for the caller to add. With true, a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.group_signup_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupSignupContactInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path as soon as a required view is missing.
    int id;
    // Lookups run in the order shown, so when several views are absent the message names only the
    // first. For example, if hide_contact_info and hide_contact_info_note are both missing, id is
    // left at R.id.hide_contact_info when the block is exited.
    missingId: {
      id = R.id.contact_info_hidden;
      LinearLayout contactInfoHidden = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoHidden == null) {
        break missingId;
      }

      id = R.id.hide_contact_info;
      LinearLayout hideContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (hideContactInfo == null) {
        break missingId;
      }

      id = R.id.hide_contact_info_clickable;
      LinearLayout hideContactInfoClickable = ViewBindings.findChildViewById(rootView, id);
      if (hideContactInfoClickable == null) {
        break missingId;
      }

      id = R.id.hide_contact_info_note;
      TextView hideContactInfoNote = ViewBindings.findChildViewById(rootView, id);
      if (hideContactInfoNote == null) {
        break missingId;
      }

      id = R.id.hide_contact_info_switch;
      MaterialSwitch hideContactInfoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideContactInfoSwitch == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants and would not return
      // the root itself. For that reason this field is taken by casting rootView instead of by
      // lookup, and it needs no null check.
      FrameLayout personalContactInfo = (FrameLayout) rootView;

      return new GroupSignupContactInfoBinding((FrameLayout) rootView, contactInfoHidden,
          hideContactInfo, hideContactInfoClickable, hideContactInfoNote, hideContactInfoSwitch,
          personalContactInfo);
    }
    // getResourceName turns the int ID into its full package:type/entry name, which becomes part
    // of the message passed to DispatchCallbacks.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
