/*
 * Binds the header used when creating a subgroup: a color button with a circular color swatch, a
 * name input with its editor, and a note under the name. bind looks up button_color, name_editor,
 * name_input, subgroup_color and subgroup_name_note in that order. It builds the holder with a
 * LinearLayout root only after all five are found. The first missing id is turned into its
 * resource name and passed to DispatchCallbacks.throwNullPointer.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircularColorView;

import unnamed.DispatchCallbacks;

public final class HeaderCreateSubgroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonColor;

  @NonNull
  public final TextInputEditText nameEditor;

  /**
   * nameInput and nameEditor are each looked up from the root on their own, so the binding does
   * not check how they are nested.
   */
  @NonNull
  public final TextInputLayout nameInput;

  @NonNull
  public final CircularColorView subgroupColor;

  @NonNull
  public final TextView subgroupNameNote;

  private HeaderCreateSubgroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonColor, @NonNull TextInputEditText nameEditor,
      @NonNull TextInputLayout nameInput, @NonNull CircularColorView subgroupColor,
      @NonNull TextView subgroupNameNote) {
    this.rootView = rootView;
    this.buttonColor = buttonColor;
    this.nameEditor = nameEditor;
    this.nameInput = nameInput;
    this.subgroupColor = subgroupColor;
    this.subgroupNameNote = subgroupNameNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCreateSubgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCreateSubgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.header_create_subgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCreateSubgroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // The order matters only for the message. With name_editor and subgroup_color both absent, the
    // break happens at name_editor and that is the id reported.
    missingId: {
      id = R.id.button_color;
      LinearLayout buttonColor = ViewBindings.findChildViewById(rootView, id);
      if (buttonColor == null) {
        break missingId;
      }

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

      id = R.id.subgroup_color;
      CircularColorView subgroupColor = ViewBindings.findChildViewById(rootView, id);
      if (subgroupColor == null) {
        break missingId;
      }

      id = R.id.subgroup_name_note;
      TextView subgroupNameNote = ViewBindings.findChildViewById(rootView, id);
      if (subgroupNameNote == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout.
      return new HeaderCreateSubgroupBinding((LinearLayout) rootView, buttonColor, nameEditor,
          nameInput, subgroupColor, subgroupNameNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
