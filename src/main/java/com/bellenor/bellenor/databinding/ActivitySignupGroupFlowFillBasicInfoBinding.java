/*
 * Gives typed access to the views of the basic-info form: the first- and last-name input layouts
 * with their editors, the name row, the member-fields view and the content container. inflate
 * builds the tree and delegates to bind, which resolves each required child and throws, naming the
 * first one missing. bind sets contentRootView to the root itself, so rootView and contentRootView
 * are the same RelativeLayout object.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.ComposeMemberFieldsView;

public final class ActivitySignupGroupFlowFillBasicInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind derives both from the one view it receives.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final TextInputEditText firstNameEditor;

  @NonNull
  public final TextInputLayout firstNameInput;

  @NonNull
  public final TextInputEditText lastNameEditor;

  @NonNull
  public final TextInputLayout lastNameInput;

  @NonNull
  public final ComposeMemberFieldsView memberFields;

  @NonNull
  public final LinearLayout nameRoot;

  private ActivitySignupGroupFlowFillBasicInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull TextInputEditText firstNameEditor,
      @NonNull TextInputLayout firstNameInput, @NonNull TextInputEditText lastNameEditor,
      @NonNull TextInputLayout lastNameInput, @NonNull ComposeMemberFieldsView memberFields,
      @NonNull LinearLayout nameRoot) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.firstNameEditor = firstNameEditor;
    this.firstNameInput = firstNameInput;
    this.lastNameEditor = lastNameEditor;
    this.lastNameInput = lastNameInput;
    this.memberFields = memberFields;
    this.nameRoot = nameRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupGroupFlowFillBasicInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupGroupFlowFillBasicInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attachment, if asked for, is a
    // separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_signup_group_flow_fill_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupGroupFlowFillBasicInfoBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      // The root is taken as content_root_view directly rather than looked up, because
      // findChildViewById searches only below the root and would never match the root itself. A
      // root that is not a RelativeLayout throws ClassCastException here, before any child is
      // checked.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.first_name_editor;
      // Editor and input layout are checked separately, so a layout holding the input layout but
      // lacking the editor id still fails, naming first_name_editor.
      TextInputEditText firstNameEditor = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditor == null) {
        break missingId;
      }

      id = R.id.first_name_input;
      TextInputLayout firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.last_name_editor;
      TextInputEditText lastNameEditor = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditor == null) {
        break missingId;
      }

      id = R.id.last_name_input;
      TextInputLayout lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.member_fields;
      // memberFields must be a ComposeMemberFieldsView; a view of another type with this id fails
      // the assignment with ClassCastException rather than being reported as missing.
      ComposeMemberFieldsView memberFields = ViewBindings.findChildViewById(rootView, id);
      if (memberFields == null) {
        break missingId;
      }

      id = R.id.name_root;
      LinearLayout nameRoot = ViewBindings.findChildViewById(rootView, id);
      if (nameRoot == null) {
        break missingId;
      }

      return new ActivitySignupGroupFlowFillBasicInfoBinding((RelativeLayout) rootView,
          contentRootView, firstNameEditor, firstNameInput, lastNameEditor, lastNameInput,
          memberFields, nameRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
