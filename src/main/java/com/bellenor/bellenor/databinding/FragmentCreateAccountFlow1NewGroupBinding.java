/*
 * Connects the views of the fragment_create_account_flow1_new_group layout to typed fields,
 * following the same inflate-then-bind path as the join-group binding above. Next to that
 * binding's fields, it adds editor and input-layout pairs under first_name and last_name and has
 * no top_desc view. inflate builds the tree and passes its root to bind, or a caller hands bind an
 * existing root. bind resolves each id in a fixed order, and only when all are found does it
 * construct the object. Otherwise it throws with the name of the first missing id, so the check
 * order decides which absence is reported.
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

public final class FragmentCreateAccountFlow1NewGroupBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot, and typed LinearLayoutCompat because bind casts
   * the incoming root to that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonRegister;

  @NonNull
  public final LinearLayout content;

  /**
   * The country_code_editor child is wrapped in its own binding object, so its inner views are
   * reached through this field rather than looked up here.
   */
  @NonNull
  public final CountryCodeEditorBinding countryCodeEditor;

  @NonNull
  public final UsernameEmailEditText emailEditor;

  @NonNull
  public final TextInputLayout emailInput;

  /**
   * Each name field is bound twice, once as the editor and once as the enclosing input layout;
   * both ids are required, and a missing layout fails bind even if the editor exists.
   */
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
  public final TextView topTitle;

  /**
   * Private, so the only way to get an instance is through bind, which reaches this call only
   * after all twenty-one lookups succeed; every field is therefore non-null.
   */
  private FragmentCreateAccountFlow1NewGroupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonRegister, @NonNull LinearLayout content,
      @NonNull CountryCodeEditorBinding countryCodeEditor,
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
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
    this.content = content;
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
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root's layout_ attributes are not resolved
   * against any container and the caller must place getRoot itself.
   */
  @NonNull
  public static FragmentCreateAccountFlow1NewGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountFlow1NewGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always declined here, so the inflater returns the layout's own root. When a
    // parent is given, it only supplies layout parameters until the manual addView below.
    View root = inflater.inflate(R.layout.fragment_create_account_flow1_new_group, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on the parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a root inflated elsewhere, as long as it is a LinearLayoutCompat and every id below
   * is among its descendants.
   */
  @NonNull
  public static FragmentCreateAccountFlow1NewGroupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block to the throw that follows it, so the
    // constructor is called only when every check passed.
    missingId: {
      id = R.id.button_register;
      MaterialButton buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.country_code_editor;
      // Fetched as a plain View because it serves only as the root for the nested binding built on
      // the next line.
      View countryCodeEditor = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeEditor == null) {
        break missingId;
      }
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

      // The name lookups sit between the email and consent checks. If both first_name_input and
      // privacy are missing, first_name_input is the one reported.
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

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // If the root is some other class, the cast throws ClassCastException even though every
      // child was found.
      return new FragmentCreateAccountFlow1NewGroupBinding((LinearLayoutCompat) rootView,
          buttonRegister, content, binding_countryCodeEditor, emailEditor, emailInput,
          firstNameEditor, firstNameInput, lastNameEditor, lastNameInput, marketingConsentExternal,
          marketingConsentExternalSwitch, marketingConsentInternal, marketingConsentInternalSwitch,
          noteWithoutPhone, passwordEditor, passwordInput, phoneInput, phoneNumberEditor,
          phoneNumberInput, privacy, topTitle);
    }
    // Reached only by a break, so id is the one that failed. With last_name_editor missing, id is
    // R.id.last_name_editor, and getResourceName produces a full resource name ending in
    // id/last_name_editor for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
