/*
 * Binds the code validation screen, a RelativeLayout root holding a validate button, a destination
 * text, a form layout, a progress bar and two included sub-layouts. The sub-layouts get their own
 * binding objects, ValidateCodeEditorBinding and ValidateCodeNoteBinding. bind finds each child by
 * id in a fixed order. Each included view is found as a plain View and then passed to its own
 * bind, so a fault inside a sub-layout fails inside that sub-layout's bind. The result exposes
 * every view, and the nested bindings give access to the views inside the includes.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class FragmentValidateCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonValidate;

  @NonNull
  public final TextView dest;

  /**
   * A nested binding, not a View. Reach the included views through its own fields.
   */
  @NonNull
  public final ValidateCodeEditorBinding validateCodeEditor;

  @NonNull
  public final LinearLayout validateCodeForm;

  /**
   * Also a nested binding, built from the view found under validate_code_note.
   */
  @NonNull
  public final ValidateCodeNoteBinding validateCodeNote;

  @NonNull
  public final ProgressBar validateCodeProgress;

  private FragmentValidateCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonValidate, @NonNull TextView dest,
      @NonNull ValidateCodeEditorBinding validateCodeEditor,
      @NonNull LinearLayout validateCodeForm, @NonNull ValidateCodeNoteBinding validateCodeNote,
      @NonNull ProgressBar validateCodeProgress) {
    this.rootView = rootView;
    this.buttonValidate = buttonValidate;
    this.dest = dest;
    this.validateCodeEditor = validateCodeEditor;
    this.validateCodeForm = validateCodeForm;
    this.validateCodeNote = validateCodeNote;
    this.validateCodeProgress = validateCodeProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentValidateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_validate_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidateCodeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.button_validate;
      MaterialButton buttonValidate = ViewBindings.findChildViewById(rootView, id);
      if (buttonValidate == null) {
        break missingId;
      }

      id = R.id.dest;
      TextView dest = ViewBindings.findChildViewById(rootView, id);
      if (dest == null) {
        break missingId;
      }

      id = R.id.validate_code_editor;
      // Found as a plain View because only its own binding knows its inner structure.
      View validateCodeEditor = ViewBindings.findChildViewById(rootView, id);
      if (validateCodeEditor == null) {
        break missingId;
      }
      // The nested bind runs before validate_code_form is checked. A fault inside the editor
      // include therefore surfaces as that binding's exception, and the later ids in this method
      // are never checked.
      ValidateCodeEditorBinding binding_validateCodeEditor = ValidateCodeEditorBinding.bind(validateCodeEditor);

      id = R.id.validate_code_form;
      LinearLayout validateCodeForm = ViewBindings.findChildViewById(rootView, id);
      if (validateCodeForm == null) {
        break missingId;
      }

      id = R.id.validate_code_note;
      // Same pattern as the editor. Only a null lookup of validate_code_note itself breaks out
      // here.
      View validateCodeNote = ViewBindings.findChildViewById(rootView, id);
      if (validateCodeNote == null) {
        break missingId;
      }
      // Any exception from the note binding's own lookups passes straight out of this method.
      ValidateCodeNoteBinding binding_validateCodeNote = ValidateCodeNoteBinding.bind(validateCodeNote);

      id = R.id.validate_code_progress;
      ProgressBar validateCodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (validateCodeProgress == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. The nested bindings are stored here in place of
      // the raw included views.
      return new FragmentValidateCodeBinding((RelativeLayout) rootView, buttonValidate, dest,
          binding_validateCodeEditor, validateCodeForm, binding_validateCodeNote,
          validateCodeProgress);
    }
    // Names the first id from this method's own lookups that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
