/*
 * Wraps edit_profile_name_dialog, a LinearLayout root containing two TextInputEditText fields for
 * first and last name. The inflate overloads create the root detached, optionally add it to
 * parent, then call bind. bind finds first_name_editor and then last_name_editor. If either child
 * is missing, bind throws a NullPointerException carrying that child's resource name, so no partly
 * filled binding is ever returned.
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

import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;

public final class EditProfileNameDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText firstNameEditor;

  @NonNull
  public final TextInputEditText lastNameEditor;

  private EditProfileNameDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText firstNameEditor, @NonNull TextInputEditText lastNameEditor) {
    this.rootView = rootView;
    this.firstNameEditor = firstNameEditor;
    this.lastNameEditor = lastNameEditor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies parent's layout params without attaching; the
    // one-argument inflate passes a null parent instead.
    View root = inflater.inflate(R.layout.edit_profile_name_dialog, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileNameDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // If first_name_editor is absent, the block exits with id set to it and last_name_editor is
    // never searched.
    missingId: {
      id = R.id.first_name_editor;
      TextInputEditText firstNameEditor = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditor == null) {
        break missingId;
      }

      id = R.id.last_name_editor;
      TextInputEditText lastNameEditor = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditor == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after both editors are
      // found.
      return new EditProfileNameDialogBinding((LinearLayout) rootView, firstNameEditor,
          lastNameEditor);
    }
    // Reached only through a break, with id naming the editor that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
