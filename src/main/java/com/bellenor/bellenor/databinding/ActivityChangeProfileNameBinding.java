/*
 * Binds activity_change_profile_name to a root RelativeLayout and two text editors for the first
 * and last name. inflate creates the tree from the layout and delegates to bind. bind takes the
 * root by a cast, looks up the two editors in order, and throws on the first one that is missing.
 * The fields of the resulting object are final and are set once, in the constructor.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;

public final class ActivityChangeProfileNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView, not to a separate child view.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final TextInputEditText firstNameEditor;

  @NonNull
  public final TextInputEditText lastNameEditor;

  private ActivityChangeProfileNameBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull TextInputEditText firstNameEditor,
      @NonNull TextInputEditText lastNameEditor) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.firstNameEditor = firstNameEditor;
    this.lastNameEditor = lastNameEditor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeProfileNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeProfileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout params from it
    // without attaching the root. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_profile_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeProfileNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.first_name_editor;
      TextInputEditText firstNameEditor = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditor == null) {
        break missingId;
      }

      // Reached only when first_name_editor was found. If both editors are missing, the error
      // names first_name_editor.
      id = R.id.last_name_editor;
      TextInputEditText lastNameEditor = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditor == null) {
        break missingId;
      }

      return new ActivityChangeProfileNameBinding((RelativeLayout) rootView, contentRootView,
          firstNameEditor, lastNameEditor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
