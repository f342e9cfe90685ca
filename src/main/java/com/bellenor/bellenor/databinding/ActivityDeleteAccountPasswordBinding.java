/*
 * Holds typed references to the OK button and to the password input layout and its editor from the
 * delete-account password layout. inflate builds the layout and hands its root to bind. bind finds
 * the three views by id in order and either returns the binding or throws, naming the first id it
 * could not find.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;

public final class ActivityDeleteAccountPasswordBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so bind casts the root view to that type and fails with
   * ClassCastException for any other root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final TextInputEditText passwordEditor;

  @NonNull
  public final TextInputLayout passwordInput;

  private ActivityDeleteAccountPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonOk, @NonNull TextInputEditText passwordEditor,
      @NonNull TextInputLayout passwordInput) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.passwordEditor = passwordEditor;
    this.passwordInput = passwordInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params unless attachToParent is true; then the root is added
   * by hand, so the parent must be non-null.
   */
  @NonNull
  public static ActivityDeleteAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_delete_account_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that after a miss it names the view that failed.
    // button_ok is checked first, then password_editor, then password_input.
    missingId: {
      id = R.id.button_ok;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.password_editor;
      TextInputEditText passwordEditor = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditor == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      return new ActivityDeleteAccountPasswordBinding((LinearLayout) rootView, buttonOk,
          passwordEditor, passwordInput);
    }
    // If only password_input is missing, the first two lookups pass and the message names
    // password_input in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
