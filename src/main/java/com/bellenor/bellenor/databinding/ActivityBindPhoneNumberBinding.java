/*
 * Holds typed references to the activity_bind_phone_number layout: a LinearLayout root with a
 * verify button, a description, a phone number editor and an included country code editor. inflate
 * creates the view tree and hands its root to bind. bind finds each child by id in field order and
 * returns an instance only when all four are present, otherwise it throws. The included editor is
 * wrapped in its own CountryCodeEditorBinding, so callers reach its inner views through
 * countryCodeEditor.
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
import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;

public final class ActivityBindPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonVerify;

  /**
   * Nested binding for the included layout, built by CountryCodeEditorBinding.bind from the view
   * found under country_code_editor.
   */
  @NonNull
  public final CountryCodeEditorBinding countryCodeEditor;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextInputEditText phoneNumberEditor;

  private ActivityBindPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonVerify, @NonNull CountryCodeEditorBinding countryCodeEditor,
      @NonNull TextView description, @NonNull TextInputEditText phoneNumberEditor) {
    this.rootView = rootView;
    this.buttonVerify = buttonVerify;
    this.countryCodeEditor = countryCodeEditor;
    this.description = description;
    this.phoneNumberEditor = phoneNumberEditor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent with a null parent would
    // fail at addView.
    View root = inflater.inflate(R.layout.activity_bind_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order, and the first break ends the block. If both
      // button_verify and phone_number_editor are missing, only button_verify is reported.
      id = R.id.button_verify;
      MaterialButton buttonVerify = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerify == null) {
        break missingId;
      }

      id = R.id.country_code_editor;
      View countryCodeEditor = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeEditor == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view, and
      // any failure inside it surfaces from that call.
      CountryCodeEditorBinding binding_countryCodeEditor = CountryCodeEditorBinding.bind(countryCodeEditor);

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.phone_number_editor;
      TextInputEditText phoneNumberEditor = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditor == null) {
        break missingId;
      }

      return new ActivityBindPhoneNumberBinding((LinearLayout) rootView, buttonVerify,
          binding_countryCodeEditor, description, phoneNumberEditor);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
