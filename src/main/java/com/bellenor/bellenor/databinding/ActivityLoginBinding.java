/*
 * Binds the login screen. inflate loads activity_login, and bind resolves sixteen required views
 * under the LinearLayout root and stores them with the root in final fields. One of them,
 * country_code_editor, is the root of an included sub-layout, so its field holds a
 * CountryCodeEditorBinding built from it instead of the bare view. The other fields cover the
 * email and phone tabs and their inputs, the password input, the login and recover buttons, and
 * the form and status containers. Lookups run in a fixed order, and the first missing id stops
 * binding with an exception that names it.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.UsernameEmailEditText;
import com.bellenor.view.widgets.UsernamePhoneNumberEditText;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonLogin;

  /**
   * Holds a nested binding, not a View, so code reaches the included layout through
   * CountryCodeEditorBinding's members.
   */
  @NonNull
  public final CountryCodeEditorBinding countryCodeEditor;

  /**
   * emailEditor and phoneNumberEditor are app widget types. The layout must declare those exact
   * classes at these ids, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UsernameEmailEditText emailEditor;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final TextView emailTab;

  @NonNull
  public final LinearLayout loginForm;

  @NonNull
  public final LinearLayout loginStatus;

  @NonNull
  public final TextView loginStatusMessage;

  @NonNull
  public final TextInputEditText passwordEditor;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final LinearLayout phoneInput;

  @NonNull
  public final UsernamePhoneNumberEditText phoneNumberEditor;

  @NonNull
  public final TextInputLayout phoneNumberInput;

  @NonNull
  public final TextView phoneTab;

  @NonNull
  public final MaterialButton recover;

  @NonNull
  public final FrameLayout username;

  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonLogin, @NonNull CountryCodeEditorBinding countryCodeEditor,
      @NonNull UsernameEmailEditText emailEditor, @NonNull TextInputLayout emailInput,
      @NonNull TextView emailTab, @NonNull LinearLayout loginForm,
      @NonNull LinearLayout loginStatus, @NonNull TextView loginStatusMessage,
      @NonNull TextInputEditText passwordEditor, @NonNull TextInputLayout passwordInput,
      @NonNull LinearLayout phoneInput, @NonNull UsernamePhoneNumberEditText phoneNumberEditor,
      @NonNull TextInputLayout phoneNumberInput, @NonNull TextView phoneTab,
      @NonNull MaterialButton recover, @NonNull FrameLayout username) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.countryCodeEditor = countryCodeEditor;
    this.emailEditor = emailEditor;
    this.emailInput = emailInput;
    this.emailTab = emailTab;
    this.loginForm = loginForm;
    this.loginStatus = loginStatus;
    this.loginStatusMessage = loginStatusMessage;
    this.passwordEditor = passwordEditor;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.phoneNumberEditor = phoneNumberEditor;
    this.phoneNumberInput = phoneNumberInput;
    this.phoneTab = phoneTab;
    this.recover = recover;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params. The manual addView that follows runs only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On a break, id holds the view looked up last, which is the missing one.
    int id;
    missingId: {
      id = R.id.button_login;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.country_code_editor;
      // Found as a plain View because it is the root of an included layout. The null check runs
      // before the nested bind, so a missing include is reported under this id.
      View countryCodeEditor = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeEditor == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws for the included layout,
      // no id later in this list is checked.
      CountryCodeEditorBinding binding_countryCodeEditor = CountryCodeEditorBinding.bind(countryCodeEditor);

      id = R.id.email_editor;
      UsernameEmailEditText emailEditor = ViewBindings.findChildViewById(rootView, id);
      if (emailEditor == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_tab;
      TextView emailTab = ViewBindings.findChildViewById(rootView, id);
      if (emailTab == null) {
        break missingId;
      }

      id = R.id.login_form;
      LinearLayout loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.login_status;
      LinearLayout loginStatus = ViewBindings.findChildViewById(rootView, id);
      if (loginStatus == null) {
        break missingId;
      }

      id = R.id.login_status_message;
      TextView loginStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (loginStatusMessage == null) {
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

      id = R.id.phone_input;
      LinearLayout phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phone_number_editor;
      UsernamePhoneNumberEditText phoneNumberEditor = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditor == null) {
        break missingId;
      }

      id = R.id.phone_number_input;
      TextInputLayout phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.phone_tab;
      TextView phoneTab = ViewBindings.findChildViewById(rootView, id);
      if (phoneTab == null) {
        break missingId;
      }

      id = R.id.recover;
      MaterialButton recover = ViewBindings.findChildViewById(rootView, id);
      if (recover == null) {
        break missingId;
      }

      id = R.id.username;
      FrameLayout username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every lookup succeeds, so a wrong root type
      // shows up as ClassCastException, not as a missing-id error.
      return new ActivityLoginBinding((LinearLayout) rootView, buttonLogin,
          binding_countryCodeEditor, emailEditor, emailInput, emailTab, loginForm, loginStatus,
          loginStatusMessage, passwordEditor, passwordInput, phoneInput, phoneNumberEditor,
          phoneNumberInput, phoneTab, recover, username);
    }
    // Example: if button_login and country_code_editor are present but email_editor is absent, the
    // break leaves id at R.id.email_editor, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
