/*
 * Gives typed access to every view in the fragment_create_account_flow1 layout, so calling code
 * can reach the registration form's fields, switches, texts and button without its own lookups.
 * The inflate methods build the view tree from that layout and hand its root to bind. bind looks
 * up each child by resource ID, wraps the included country code view in its own nested binding,
 * and passes everything to the private constructor. The constructor is reached only after every
 * lookup has succeeded, so each public field of an instance refers to a real view.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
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
 * Instances come only from bind, either directly or through inflate; all fields are final and set
 * once, so a binding keeps referring to the views it was bound to.
 */
public final class FragmentCreateAccountFlow1Binding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the view it is given to LinearLayoutCompat, so
   * the layout's top element must be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonRegister;

  /**
   * Holds a nested binding for the included layout rather than a plain View, so that layout's own
   * children are reached through this field's members.
   */
  @NonNull
  public final CountryCodeEditorBinding countryCodeEditor;

  @NonNull
  public final UsernameEmailEditText emailEditor;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final TextInputEditText firstNameEditor;

  @NonNull
  public final TextInputLayout firstNameInput;

  @NonNull
  public final TextInputEditText lastNameEditor;

  @NonNull
  public final TextInputLayout lastNameInput;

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

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView topDesc;

  @NonNull
  public final TextView topTitle;

  /**
   * Receives views that bind has already found and null-checked; the constructor checks nothing
   * itself.
   */
  private FragmentCreateAccountFlow1Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonRegister, @NonNull CountryCodeEditorBinding countryCodeEditor,
      @NonNull UsernameEmailEditText emailEditor, @NonNull TextInputLayout emailInput,
      @NonNull TextInputEditText firstNameEditor, @NonNull TextInputLayout firstNameInput,
      @NonNull TextInputEditText lastNameEditor, @NonNull TextInputLayout lastNameInput,
      @NonNull LinearLayout marketingConsentExternal,
      @NonNull SwitchCompat marketingConsentExternalSwitch,
      @NonNull LinearLayout marketingConsentInternal,
      @NonNull SwitchCompat marketingConsentInternalSwitch, @NonNull TextView noteWithoutPhone,
      @NonNull TextInputEditText passwordEditor, @NonNull TextInputLayout passwordInput,
      @NonNull LinearLayout phoneInput, @NonNull UsernamePhoneNumberEditText phoneNumberEditor,
      @NonNull TextInputLayout phoneNumberInput, @NonNull TextView privacy,
      @NonNull TextView topDesc, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
    this.countryCodeEditor = countryCodeEditor;
    this.emailEditor = emailEditor;
    this.emailInput = emailInput;
    this.firstNameEditor = firstNameEditor;
    this.firstNameInput = firstNameInput;
    this.lastNameEditor = lastNameEditor;
    this.lastNameInput = lastNameInput;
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
    this.privacy = privacy;
    this.topDesc = topDesc;
    this.topTitle = topTitle;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayoutCompat so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, and nothing
   * attaches the view, so the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentCreateAccountFlow1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountFlow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params for the root; attachToRoot
    // stays false and the view is added by hand below, so root is the inflated layout and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_create_account_flow1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // already sits in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountFlow1Binding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one breaks out and its ID is reported.
    int id;
    // id is declared outside the labelled block, so after a break it still holds the ID of the
    // lookup that just failed. The lookups run in the order below, so with both email_editor and
    // privacy absent, the message names email_editor.
    missingId: {
      id = R.id.button_register;
      MaterialButton buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.country_code_editor;
      // Looked up as a plain View because the included layout is handed to
      // CountryCodeEditorBinding.bind on the next step.
      View countryCodeEditor = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeEditor == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, that exception
      // surfaces ahead of any view missing later in this list.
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

      id = R.id.first_name_editor;
      TextInputEditText firstNameEditor = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditor == null) {
        break missingId;
      }

      id = R.id.first_name_input;
      TextInputLayout firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.last_name_editor;
      TextInputEditText lastNameEditor = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditor == null) {
        break missingId;
      }

      id = R.id.last_name_input;
      TextInputLayout lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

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

      id = R.id.phone_number_input;
      TextInputLayout phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.top_desc;
      TextView topDesc = ViewBindings.findChildViewById(rootView, id);
      if (topDesc == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The cast runs only after all child lookups have succeeded, so a root of the wrong type
      // fails here with ClassCastException.
      return new FragmentCreateAccountFlow1Binding((LinearLayoutCompat) rootView, buttonRegister,
          binding_countryCodeEditor, emailEditor, emailInput, firstNameEditor, firstNameInput,
          lastNameEditor, lastNameInput, marketingConsentExternal, marketingConsentExternalSwitch,
          marketingConsentInternal, marketingConsentInternalSwitch, noteWithoutPhone, passwordEditor,
          passwordInput, phoneInput, phoneNumberEditor, phoneNumberInput, privacy, topDesc,
          topTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind and inflate never return a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
