/*
 * Gives typed access to the views of the extra-info form: email and phone-number inputs with their
 * editors, the guardians view and its container, the child-info section with its title, input area
 * and add button, the add-guardian button, the member-fields view, a note and the content
 * container. inflate builds the tree and delegates to bind. bind resolves thirteen child views in
 * a fixed order and takes the root itself as contentRootView. It either returns one instance
 * holding them all or throws, naming the first missing id.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.ComposeMemberFieldsView;
import com.bellenor.view.widgets.GuardiansView;

public final class ActivitySignupGroupFlowFillExtraInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonAddChildInfo;

  @NonNull
  public final MaterialButton buttonAddGuardian;

  @NonNull
  public final LinearLayout childInfoInput;

  @NonNull
  public final LinearLayout childInfoRoot;

  @NonNull
  public final TextView childInfoTitle;

  /**
   * Same object as rootView; bind obtains it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final TextInputEditText emailEditor;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final GuardiansView guardians;

  @NonNull
  public final LinearLayout guardiansRoot;

  @NonNull
  public final ComposeMemberFieldsView memberFields;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextInputEditText phoneNumberEditor;

  @NonNull
  public final TextInputLayout phoneNumberInput;

  /**
   * Takes fifteen views in the order bind passes them. Several neighbours share a type, such as
   * the two buttons and the two editors, so a swapped argument would still compile and bind the
   * wrong view.
   */
  private ActivitySignupGroupFlowFillExtraInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonAddChildInfo, @NonNull MaterialButton buttonAddGuardian,
      @NonNull LinearLayout childInfoInput, @NonNull LinearLayout childInfoRoot,
      @NonNull TextView childInfoTitle, @NonNull RelativeLayout contentRootView,
      @NonNull TextInputEditText emailEditor, @NonNull TextInputLayout emailInput,
      @NonNull GuardiansView guardians, @NonNull LinearLayout guardiansRoot,
      @NonNull ComposeMemberFieldsView memberFields, @NonNull TextView note,
      @NonNull TextInputEditText phoneNumberEditor, @NonNull TextInputLayout phoneNumberInput) {
    this.rootView = rootView;
    this.buttonAddChildInfo = buttonAddChildInfo;
    this.buttonAddGuardian = buttonAddGuardian;
    this.childInfoInput = childInfoInput;
    this.childInfoRoot = childInfoRoot;
    this.childInfoTitle = childInfoTitle;
    this.contentRootView = contentRootView;
    this.emailEditor = emailEditor;
    this.emailInput = emailInput;
    this.guardians = guardians;
    this.guardiansRoot = guardiansRoot;
    this.memberFields = memberFields;
    this.note = note;
    this.phoneNumberEditor = phoneNumberEditor;
    this.phoneNumberInput = phoneNumberInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupGroupFlowFillExtraInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the layout file are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupGroupFlowFillExtraInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so the inflated root, not the parent, is what bind receives.
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_signup_group_flow_fill_extra_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupGroupFlowFillExtraInfoBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.button_add_child_info;
      // The lookup covers the subtrees of rootView's children and yields null when the id is
      // absent; that null is what sends control to the break.
      MaterialButton buttonAddChildInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddChildInfo == null) {
        break missingId;
      }

      id = R.id.button_add_guardian;
      MaterialButton buttonAddGuardian = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddGuardian == null) {
        break missingId;
      }

      id = R.id.child_info_input;
      LinearLayout childInfoInput = ViewBindings.findChildViewById(rootView, id);
      if (childInfoInput == null) {
        break missingId;
      }

      id = R.id.child_info_root;
      LinearLayout childInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (childInfoRoot == null) {
        break missingId;
      }

      id = R.id.child_info_title;
      TextView childInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (childInfoTitle == null) {
        break missingId;
      }

      // Taken from rootView itself midway through the checks. Because this cast runs only after
      // five successful lookups, a non-RelativeLayout root with child_info_title missing reports
      // the missing view, not a ClassCastException.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.email_editor;
      // emailEditor and phoneNumberEditor share a type, so only the id keeps them apart; the same
      // holds for the two input layouts and the two buttons.
      TextInputEditText emailEditor = ViewBindings.findChildViewById(rootView, id);
      if (emailEditor == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.guardians;
      // guardians must be a GuardiansView; a view of another type with this id throws
      // ClassCastException on assignment instead of the missing-view exception.
      GuardiansView guardians = ViewBindings.findChildViewById(rootView, id);
      if (guardians == null) {
        break missingId;
      }

      id = R.id.guardians_root;
      LinearLayout guardiansRoot = ViewBindings.findChildViewById(rootView, id);
      if (guardiansRoot == null) {
        break missingId;
      }

      id = R.id.member_fields;
      ComposeMemberFieldsView memberFields = ViewBindings.findChildViewById(rootView, id);
      if (memberFields == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.phone_number_editor;
      TextInputEditText phoneNumberEditor = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditor == null) {
        break missingId;
      }

      id = R.id.phone_number_input;
      TextInputLayout phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      return new ActivitySignupGroupFlowFillExtraInfoBinding((RelativeLayout) rootView,
          buttonAddChildInfo, buttonAddGuardian, childInfoInput, childInfoRoot, childInfoTitle,
          contentRootView, emailEditor, emailInput, guardians, guardiansRoot, memberFields, note,
          phoneNumberEditor, phoneNumberInput);
    }
    // With note and phone_number_input both absent, the lookups stop at note, so id is R.id.note
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
