/*
 * Connects the views of the fragment_create_account_flow1_join_group layout to typed fields, so
 * calling code can reach each one without its own lookups. There are two ways in: inflate builds
 * the view tree from the layout and hands its root to bind, or a caller passes an already inflated
 * root straight to bind. bind looks up every required child by id in a fixed order. It builds the
 * object only when all of them are present, and otherwise throws, naming the first id it could not
 * find. The fields are final, so one object always refers to the same view tree.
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

public final class FragmentCreateAccountFlow1JoinGroupBinding implements ViewBinding {
  /**
   * Root of the bound tree. It stays private and is handed out only through getRoot, typed as
   * LinearLayoutCompat because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonRegister;

  @NonNull
  public final LinearLayout content;

  /**
   * The country_code_editor child is wrapped in its own binding object instead of being kept as a
   * raw view, so its inner views are reached through this field's members.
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

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView topDesc;

  @NonNull
  public final TextView topTitle;

  private FragmentCreateAccountFlow1JoinGroupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonRegister, @NonNull LinearLayout content,
      @NonNull CountryCodeEditorBinding countryCodeEditor,
      @NonNull UsernameEmailEditText emailEditor, @NonNull TextInputLayout emailInput,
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
    this.content = content;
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
    this.privacy = privacy;
    this.topDesc = topDesc;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to resolve the root's layout_ attributes
   * against, and the root is left detached; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentCreateAccountFlow1JoinGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountFlow1JoinGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // used only to build the root's layout parameters. Attaching is done by hand below, so that
    // bind receives the layout's own root rather than the parent, which is what the inflater would
    // return when attaching.
    View root = inflater.inflate(R.layout.fragment_create_account_flow1_join_group, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a root inflated elsewhere. That root must be a LinearLayoutCompat and
   * must contain every id below among its descendants, or the call throws.
   */
  @NonNull
  public static FragmentCreateAccountFlow1JoinGroupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the constructor call and
    // falls through to the throw after it; the block is otherwise left only by the return.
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
      // Looked up as a plain View because it is used only as the root handed to the nested binding
      // on the next line.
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

      // The cast throws ClassCastException if the passed root is not a LinearLayoutCompat, even
      // when all children were found.
      return new FragmentCreateAccountFlow1JoinGroupBinding((LinearLayoutCompat) rootView,
          buttonRegister, content, binding_countryCodeEditor, emailEditor, emailInput,
          marketingConsentExternal, marketingConsentExternalSwitch, marketingConsentInternal,
          marketingConsentInternalSwitch, noteWithoutPhone, passwordEditor, passwordInput,
          phoneInput, phoneNumberEditor, phoneNumberInput, privacy, topDesc, topTitle);
    }
    // Reached only by a break, so id holds the id of the first lookup that returned null. For
    // example, if email_editor and privacy are both absent, id is R.id.email_editor, because that
    // check runs first, and getResourceName turns it into a full name ending in id/email_editor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
