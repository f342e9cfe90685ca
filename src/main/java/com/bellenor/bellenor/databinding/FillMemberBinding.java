/*
 * Holds typed references to the views of the fill_member layout: a root LinearLayout containing
 * email, name and phone sections, each pairing a TextInputLayout with its TextInputEditText, plus
 * a full-name container and an overlay view. Callers either inflate the layout with one of the two
 * inflate methods or pass an already inflated view to bind, and both routes end in bind. bind
 * resolves every view by ID before the private constructor runs. A binding therefore exists only
 * when all thirteen child views were found, so its public fields need no null checks.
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

public final class FillMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout email;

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
  public final LinearLayout fullNameContainer;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View fullNameOverlay;

  @NonNull
  public final TextInputEditText lastNameEditor;

  @NonNull
  public final TextInputLayout lastNameInput;

  @NonNull
  public final LinearLayout phoneNumber;

  @NonNull
  public final TextInputEditText phoneNumberEditor;

  @NonNull
  public final TextInputLayout phoneNumberInput;

  /**
   * Only bind calls this, after every lookup has succeeded, so the references are stored without
   * further checks.
   */
  private FillMemberBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout email,
      @NonNull TextInputEditText emailEditor, @NonNull TextInputLayout emailInput,
      @NonNull TextInputEditText firstNameEditor, @NonNull TextInputLayout firstNameInput,
      @NonNull LinearLayout fullName, @NonNull LinearLayout fullNameContainer,
      @NonNull View fullNameOverlay, @NonNull TextInputEditText lastNameEditor,
      @NonNull TextInputLayout lastNameInput, @NonNull LinearLayout phoneNumber,
      @NonNull TextInputEditText phoneNumberEditor, @NonNull TextInputLayout phoneNumberInput) {
    this.rootView = rootView;
    this.email = email;
    this.emailEditor = emailEditor;
    this.emailInput = emailInput;
    this.firstNameEditor = firstNameEditor;
    this.firstNameInput = firstNameInput;
    this.fullName = fullName;
    this.fullNameContainer = fullNameContainer;
    this.fullNameOverlay = fullNameOverlay;
    this.lastNameEditor = lastNameEditor;
    this.lastNameInput = lastNameInput;
    this.phoneNumber = phoneNumber;
    this.phoneNumberEditor = phoneNumberEditor;
    this.phoneNumberInput = phoneNumberInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FillMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always deferred to the next step. That means parent must be non-null whenever
    // attachToParent is true, or the addView call fails with a NullPointerException.
    View root = inflater.inflate(R.layout.fill_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a failure can report which view is missing.
    int id;
    // The labeled block is a single exit: a failed lookup breaks out with id still holding the ID
    // that failed, and only a run where all thirteen lookups succeed reaches the return inside it.
    // Lookups follow the alphabetical order of the ID names, so if both email and phone_number are
    // missing, email is the one reported.
    missingId: {
      id = R.id.email;
      LinearLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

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

      id = R.id.full_name_container;
      LinearLayout fullNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullNameContainer == null) {
        break missingId;
      }

      id = R.id.full_name_overlay;
      View fullNameOverlay = ViewBindings.findChildViewById(rootView, id);
      if (fullNameOverlay == null) {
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

      id = R.id.phone_number;
      LinearLayout phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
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

      // The cast requires the layout root to be a LinearLayout; a root of another type throws
      // ClassCastException here even though every child was found.
      return new FillMemberBinding((LinearLayout) rootView, email, emailEditor, emailInput,
          firstNameEditor, firstNameInput, fullName, fullNameContainer, fullNameOverlay,
          lastNameEditor, lastNameInput, phoneNumber, phoneNumberEditor, phoneNumberInput);
    }
    // getResourceName gives the qualified name. For example, a layout lacking the email editor
    // reports "com.bellenor.bellenor:id/email_editor".
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the qualified resource name of the first view found
    // missing.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
