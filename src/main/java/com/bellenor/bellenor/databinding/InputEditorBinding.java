/*
 * Binds the input_editor layout, a Material TextInputLayout whose required child is the
 * TextInputEditText with id editor. inflate creates the view and calls bind, which finds the
 * editor, casts the root and returns both in one binding.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class InputEditorBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText editor;

  private InputEditorBinding(@NonNull TextInputLayout rootView, @NonNull TextInputEditText editor) {
    this.rootView = rootView;
    this.editor = editor;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params during inflation; adding to it happens
    // next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.input_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.editor;
      TextInputEditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      // A root that is not a TextInputLayout fails this cast.
      return new InputEditorBinding((TextInputLayout) rootView, editor);
    }
    // Only reached when editor was not found; id still holds R.id.editor, so its resource name is
    // what DispatchCallbacks is given.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
