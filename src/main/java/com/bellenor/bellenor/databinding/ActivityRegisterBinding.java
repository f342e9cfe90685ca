/*
 * Wraps the activity_register layout. It holds a register button, e-mail, password and
 * phone-number inputs with their editors, two marketing-consent containers with switches, a note
 * text view, and a country_code_editor view exposed as its own CountryCodeEditorBinding. bind
 * looks up fourteen views below the root in a fixed order and wraps the country-code view through
 * CountryCodeEditorBinding.bind as soon as it is found. The first missing view ends the search
 * with a NullPointerException naming its ID. The root is cast to RelativeLayout only at the end,
 * after every lookup has passed.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.UsernameEmailEditText;
import com.bellenor.view.widgets.UsernamePhoneNumberEditText;

/**
 * A view binding class for the {@code activity_register} layout resource file.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot; this layout has no separate contentRootView field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonRegister;

  /**
   * Holds the binding returned by CountryCodeEditorBinding.bind for the country_code_editor view,
   * rather than the view itself.
   */
  @NonNull
  public final CountryCodeEditorBinding countryCodeEditor;

  @NonNull
  public final UsernameEmailEditText emailEditor;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final LinearLayout marketingConsentExternal;

  @NonNull
  public final SwitchCompat marketingConsentExternalSwitch;

  @NonNull
  public final LinearLayout marketingConsentInternal;

  @NonNull
  public final SwitchCompat marketingConsentInternalSwitch;

  @NonNull
  public final TextView noteWithoutPhone;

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

  /**
   * Only bind calls this, passing the cast root and fourteen children that have each passed a null
   * check.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonRegister,
      @NonNull CountryCodeEditorBinding countryCodeEditor,
      @NonNull UsernameEmailEditText emailEditor, @NonNull TextInputLayout emailInput,
      @NonNull LinearLayout marketingConsentExternal,
      @NonNull SwitchCompat marketingConsentExternalSwitch,
      @NonNull LinearLayout marketingConsentInternal,
      @NonNull SwitchCompat marketingConsentInternalSwitch,
      @NonNull TextView noteWithoutPhone,
      @NonNull TextInputEditText passwordEditor,
      @NonNull TextInputLayout passwordInput, @NonNull LinearLayout phoneInput,
      @NonNull UsernamePhoneNumberEditText phoneNumberEditor,
      @NonNull TextInputLayout phoneNumberInput) {
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
    this.countryCodeEditor = countryCodeEditor;
    this.emailEditor = emailEditor;
    this.emailInput = emailInput;
    this.marketingConsentExternal = marketingConsentExternal;
    this.marketingConsentExternalSwitch = marketingConsentExternalSwitch;
    this.marketingConsentInternal = marketingConsentInternal;
    this.marketingConsentInternalSwitch = marketingConsentInternalSwitch;
    this.noteWithoutPhone = noteWithoutPhone;
    this.passwordEditor = passwordEditor;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.phoneNumberEditor = phoneNumberEditor;
    this.phoneNumberInput = phoneNumberInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Nothing is cast up front, so a root that is not a RelativeLayout only fails, with
    // ClassCastException, after all fourteen lookups succeed.
    int id;
    missingId: {
      id = R.id.button_register;
      MaterialButton buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      // Fetched as a plain View because the field stores a binding, which is built from this view
      // in the next step.
      id = R.id.country_code_editor;
      View countryCodeEditor = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeEditor == null) {
        break missingId;
      }
      // This runs before the remaining lookups. If the call throws, its exception propagates from
      // here and none of the later views are checked.
      CountryCodeEditorBinding binding_countryCodeEditor = CountryCodeEditorBinding.bind(countryCodeEditor);

      id = R.id.email_editor;
      // The generic result is cast on assignment to this widget class. A view with this ID but
      // another class therefore throws ClassCastException instead of reaching the break.
      UsernameEmailEditText emailEditor = ViewBindings.findChildViewById(rootView, id);
      if (emailEditor == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      // Each container and its switch are found separately by ID. Finding one does not guarantee
      // the other exists, so each gets its own check.
      id = R.id.marketing_consent_external;
      LinearLayout marketingConsentExternal = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsentExternal == null) {
        break missingId;
      }

      id = R.id.marketing_consent_external_switch;
      SwitchCompat marketingConsentExternalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsentExternalSwitch == null) {
        break missingId;
      }

      id = R.id.marketing_consent_internal;
      LinearLayout marketingConsentInternal = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsentInternal == null) {
        break missingId;
      }

      id = R.id.marketing_consent_internal_switch;
      SwitchCompat marketingConsentInternalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsentInternalSwitch == null) {
        break missingId;
      }

      id = R.id.note_without_phone;
      TextView noteWithoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (noteWithoutPhone == null) {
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

      // As the last lookup, phone_number_input is reported missing only when all thirteen earlier
      // views were found.
      id = R.id.phone_number_input;
      TextInputLayout phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((RelativeLayout) rootView, buttonRegister,
          binding_countryCodeEditor, emailEditor, emailInput, marketingConsentExternal,
          marketingConsentExternalSwitch, marketingConsentInternal, marketingConsentInternalSwitch,
          noteWithoutPhone, passwordEditor, passwordInput, phoneInput, phoneNumberEditor,
          phoneNumberInput);
    }
    // id still holds the ID whose lookup failed, for example R.id.password_input when
    // password_editor exists but password_input does not. getResourceName turns it into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot() into a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. addView below attaches the root only when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
