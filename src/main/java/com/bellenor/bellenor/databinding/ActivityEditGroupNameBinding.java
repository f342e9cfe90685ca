/*
 * Inflates or wraps the activity_edit_group_name layout and holds typed references to its root
 * RelativeLayout, a TextInputEditText and a TextInputLayout. Both inflate overloads end in bind.
 * bind checks every required child before it builds the holder, so a caller gets either all views
 * or an exception naming the first one absent.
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
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;

public final class ActivityEditGroupNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, exposed as a public field so callers can reach the root as a
   * RelativeLayout without calling getRoot.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final TextInputEditText nameEditor;

  @NonNull
  public final TextInputLayout nameInput;

  private ActivityEditGroupNameBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull TextInputEditText nameEditor,
      @NonNull TextInputLayout nameInput) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.nameEditor = nameEditor;
    this.nameInput = nameInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching as false lets the root take layout params made by parent, and
    // leaves attaching to the addView step below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_edit_group_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditGroupNameBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException rather than a missing-view error.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.name_editor;
      TextInputEditText nameEditor = ViewBindings.findChildViewById(rootView, id);
      if (nameEditor == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputLayout nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      return new ActivityEditGroupNameBinding((RelativeLayout) rootView, contentRootView,
          nameEditor, nameInput);
    }
    // Example: if name_editor is found but name_input is absent, id still holds R.id.name_input
    // here, so the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
