/*
 * Wraps country_code_editor, whose root is a CountryCodeEditor holding a TextInputEditText and a
 * FrameLayout under the ids edit_text and spinner. inflate creates the root detached, optionally
 * adds it to parent, and calls bind. bind looks up edit_text, then spinner, and builds the binding
 * only when both exist. A missing child leads to a NullPointerException whose message carries that
 * child's resource name.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CountryCodeEditor;

public final class CountryCodeEditorBinding implements ViewBinding {
  @NonNull
  private final CountryCodeEditor rootView;

  @NonNull
  public final TextInputEditText editText;

  /**
   * Typed as a FrameLayout despite its name, matching the lookup type below.
   */
  @NonNull
  public final FrameLayout spinner;

  private CountryCodeEditorBinding(@NonNull CountryCodeEditor rootView,
      @NonNull TextInputEditText editText, @NonNull FrameLayout spinner) {
    this.rootView = rootView;
    this.editText = editText;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public CountryCodeEditor getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCodeEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryCodeEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.country_code_editor, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryCodeEditorBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // If edit_text is missing, id still holds R.id.edit_text and spinner is never searched.
    missingId: {
      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.spinner;
      FrameLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The root cast happens only after both children are found; a root that is not a
      // CountryCodeEditor throws ClassCastException here.
      return new CountryCodeEditorBinding((CountryCodeEditor) rootView, editText, spinner);
    }
    // Reached only through a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
