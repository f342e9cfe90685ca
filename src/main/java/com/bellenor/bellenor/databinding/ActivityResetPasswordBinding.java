/*
 * Binds the activity_reset_password layout, exposing a confirm button, a password
 * TextInputEditText and its TextInputLayout under a LinearLayout root. inflate builds the tree and
 * passes its root to bind. bind looks up the three views in order and constructs the binding only
 * if all exist; otherwise it throws a NullPointerException naming the first missing ID.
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

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final TextInputEditText passwordEditor;

  /**
   * The editor and this input layout are bound separately by their own IDs; bind does not check
   * that one contains the other.
   */
  @NonNull
  public final TextInputLayout passwordInput;

  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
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
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes only layout parameters here; attaching is done by the addView below,
    // which requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if button_ok and either password view are missing, the message names
      // button_ok.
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

      // Last lookup; reaching the break here means button_ok and password_editor were found and
      // only password_input is missing.
      id = R.id.password_input;
      TextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type fails with ClassCastException
      // after all three lookups succeed.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, buttonOk, passwordEditor,
          passwordInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
