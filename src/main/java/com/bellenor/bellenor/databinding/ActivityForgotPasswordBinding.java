/*
 * Binds the activity_forgot_password layout, which holds email, phone and user-name tabs, email
 * and phone inputs with their editors, a send button, and an included country code section wrapped
 * in CountryCodeEditorBinding. Both inflate overloads end in bind. bind finds the ten children in
 * a fixed order, binds the included section the moment its view is found, and throws a
 * NullPointerException naming the first id it cannot find. The root must be a LinearLayout, and
 * the binding holds only references to the views it was built from.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.UsernameEmailEditText;
import com.bellenor.view.widgets.UsernamePhoneNumberEditText;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so the root is reached only through that accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonSend;

  /**
   * A nested binding for the included layout, not a view; its children are reached through it.
   */
  @NonNull
  public final CountryCodeEditorBinding countryCodeEditor;

  @NonNull
  public final UsernameEmailEditText emailEditor;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final TextView emailTab;

  @NonNull
  public final LinearLayout phoneInput;

  @NonNull
  public final UsernamePhoneNumberEditText phoneNumberEditor;

  @NonNull
  public final TextInputLayout phoneNumberInput;

  @NonNull
  public final TextView phoneTab;

  /**
   * Typed as a LinearLayout, unlike the email and phone tabs, which are TextViews.
   */
  @NonNull
  public final LinearLayout userNameTab;

  /**
   * Private; bind passes only views it has already found.
   */
  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonSend, @NonNull CountryCodeEditorBinding countryCodeEditor,
      @NonNull UsernameEmailEditText emailEditor, @NonNull TextInputLayout emailInput,
      @NonNull TextView emailTab, @NonNull LinearLayout phoneInput,
      @NonNull UsernamePhoneNumberEditText phoneNumberEditor,
      @NonNull TextInputLayout phoneNumberInput, @NonNull TextView phoneTab,
      @NonNull LinearLayout userNameTab) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.countryCodeEditor = countryCodeEditor;
    this.emailEditor = emailEditor;
    this.emailInput = emailInput;
    this.emailTab = emailTab;
    this.phoneInput = phoneInput;
    this.phoneNumberEditor = phoneNumberEditor;
    this.phoneNumberInput = phoneNumberInput;
    this.phoneTab = phoneTab;
    this.userNameTab = userNameTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the layout root, which bind needs, while a
    // non-null parent still sets that root's layout params.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    // Manual attachment means true is valid only with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is recorded before its lookup, so a break leaves id on the missing view; with both
      // button_send and phone_tab missing, button_send is reported, because checks run top to
      // bottom.
      id = R.id.button_send;
      MaterialButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.country_code_editor;
      // Looked up as a plain View because CountryCodeEditorBinding supplies the typed access to
      // its children.
      View countryCodeEditor = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeEditor == null) {
        break missingId;
      }
      // Runs before the email and phone lookups, so an error thrown inside the nested bind comes
      // out ahead of any missing-id check that follows.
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

      id = R.id.user_name_tab;
      LinearLayout userNameTab = ViewBindings.findChildViewById(rootView, id);
      if (userNameTab == null) {
        break missingId;
      }

      // Reached only with all ten lookups non-null; the LinearLayout cast of the root is the last
      // thing that can fail.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, buttonSend,
          binding_countryCodeEditor, emailEditor, emailInput, emailTab, phoneInput, phoneNumberEditor,
          phoneNumberInput, phoneTab, userNameTab);
    }
    // Names the missing view by resource name rather than by number in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
