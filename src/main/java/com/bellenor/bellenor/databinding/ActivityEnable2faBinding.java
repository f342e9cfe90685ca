/*
 * Binds the activity_enable_2fa layout: a next button, a phone input row, its editor and text
 * input, and an included country code section wrapped in its own CountryCodeEditorBinding.
 * Inflation funnels into bind. bind finds each child in order, binds the included section as soon
 * as its view is found, and throws a NullPointerException naming the first id it cannot find. The
 * root must be a RelativeLayout.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.UsernamePhoneNumberEditText;

public final class ActivityEnable2faBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  /**
   * Holds a nested binding rather than a view, so callers reach the included section's own views
   * through it.
   */
  @NonNull
  public final CountryCodeEditorBinding countryCodeEditor;

  @NonNull
  public final LinearLayout phoneInput;

  @NonNull
  public final UsernamePhoneNumberEditText phoneNumberEditor;

  @NonNull
  public final TextInputLayout phoneNumberInput;

  private ActivityEnable2faBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonNext, @NonNull CountryCodeEditorBinding countryCodeEditor,
      @NonNull LinearLayout phoneInput, @NonNull UsernamePhoneNumberEditText phoneNumberEditor,
      @NonNull TextInputLayout phoneNumberInput) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.countryCodeEditor = countryCodeEditor;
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
  public static ActivityEnable2faBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnable2faBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that the returned view is the layout root that bind searches.
    View root = inflater.inflate(R.layout.activity_enable_2fa, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnable2faBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_next;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.country_code_editor;
      // Found as a plain View, because its typed wrapper comes from the included layout's own
      // binding.
      View countryCodeEditor = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeEditor == null) {
        break missingId;
      }
      // Binding of the included section runs here, before the remaining ids are checked, so any
      // failure inside CountryCodeEditorBinding.bind is thrown from that call rather than through
      // this method's missing-id message.
      CountryCodeEditorBinding binding_countryCodeEditor = CountryCodeEditorBinding.bind(countryCodeEditor);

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

      // The root is cast to RelativeLayout only after every lookup succeeded.
      return new ActivityEnable2faBinding((RelativeLayout) rootView, buttonNext,
          binding_countryCodeEditor, phoneInput, phoneNumberEditor, phoneNumberInput);
    }
    // Reports the first id not found, as its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
