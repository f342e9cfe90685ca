/*
 * Binds selectable_input_layout by inflating it directly into a caller-supplied parent, which then
 * becomes the binding's root. Unlike the other bindings, there is only one inflate overload and it
 * requires a parent. bind then finds the clickable view, the editor and the input layout beneath
 * that parent in order. It fails with a NullPointerException naming the first missing id.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;

public final class SelectableInputLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View clickableView;

  @NonNull
  public final TextInputEditText editor;

  @NonNull
  public final TextInputLayout input;

  private SelectableInputLayoutBinding(@NonNull View rootView, @NonNull View clickableView,
      @NonNull TextInputEditText editor, @NonNull TextInputLayout input) {
    this.rootView = rootView;
    this.clickableView = clickableView;
    this.editor = editor;
    this.input = input;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit guard on the annotated parameter; without a parent there would be nothing to attach
    // the layout to or bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no separate addView is
    // needed.
    inflater.inflate(R.layout.selectable_input_layout, parent);
    // Binds parent, not the inflated result, so getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static SelectableInputLayoutBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the first child view that was not found.
    int id;
    missingId: {
      id = R.id.clickable_view;
      // clickable_view is accepted as a view of any class, with no cast.
      View clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.editor;
      TextInputEditText editor = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputLayout input = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any view holding these three children is
      // accepted.
      return new SelectableInputLayoutBinding(rootView, clickableView, editor, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
