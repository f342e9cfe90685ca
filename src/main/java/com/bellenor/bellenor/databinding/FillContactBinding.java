/*
 * Binds a contact form: a LinearLayout root with first-name, last-name, email and phone fields,
 * each a TextInputEditText paired with a TextInputLayout, plus a fullName LinearLayout. inflate
 * builds R.layout.fill_contact and passes the root to bind. bind resolves all nine views by ID in
 * alphabetical order and stores them with the root in final fields. The first ID not found is
 * reported by resource name through DispatchCallbacks.throwNullPointer.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class FillContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each editor and each input layout is found by its own ID. Nothing here checks that an editor
   * lies inside the layout with the matching name.
   */
  @NonNull
  public final TextInputEditText emailEditor;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final TextInputEditText firstNameEditor;

  @NonNull
  public final TextInputLayout firstNameInput;

  @NonNull
  public final LinearLayout fullName;

  @NonNull
  public final TextInputEditText lastNameEditor;

  @NonNull
  public final TextInputLayout lastNameInput;

  @NonNull
  public final TextInputEditText phoneNumberEditor;

  @NonNull
  public final TextInputLayout phoneNumberInput;

  /**
   * Private, so an instance only exists once bind has found all nine views. The parameters follow
   * bind's alphabetical lookup order.
   */
  private FillContactBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText emailEditor, @NonNull TextInputLayout emailInput,
      @NonNull TextInputEditText firstNameEditor, @NonNull TextInputLayout firstNameInput,
      @NonNull LinearLayout fullName, @NonNull TextInputEditText lastNameEditor,
      @NonNull TextInputLayout lastNameInput, @NonNull TextInputEditText phoneNumberEditor,
      @NonNull TextInputLayout phoneNumberInput) {
    this.rootView = rootView;
    this.emailEditor = emailEditor;
    this.emailInput = emailInput;
    this.firstNameEditor = firstNameEditor;
    this.firstNameInput = firstNameInput;
    this.fullName = fullName;
    this.lastNameEditor = lastNameEditor;
    this.lastNameInput = lastNameInput;
    this.phoneNumberEditor = phoneNumberEditor;
    this.phoneNumberInput = phoneNumberInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FillContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent: no parent LayoutParams, and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned View is the layout root for bind. A true
    // attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.fill_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillContactBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the failing ID in it. For example,
    // with full_name and phone_number_input both missing: the four email and first-name lookups
    // pass, id becomes R.id.full_name, and the break skips the rest. Only full_name is reported.
    missingId: {
      id = R.id.email_editor;
      TextInputEditText emailEditor = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.full_name;
      LinearLayout fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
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

      id = R.id.phone_number_editor;
      TextInputEditText phoneNumberEditor = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditor == null) {
        break missingId;
      }

      id = R.id.phone_number_input;
      TextInputLayout phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast requires the root to be a
      // LinearLayout.
      return new FillContactBinding((LinearLayout) rootView, emailEditor, emailInput,
          firstNameEditor, firstNameInput, fullName, lastNameEditor, lastNameInput,
          phoneNumberEditor, phoneNumberInput);
    }
    // getResourceName maps the int ID to its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally.
    return null;
  }
}
