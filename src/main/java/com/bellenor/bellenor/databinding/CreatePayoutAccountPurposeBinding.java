/*
 * Wraps create_payout_account_purpose, a LinearLayout root with an edit field, its TextInputLayout
 * container and a note TextView. bind takes the root itself as accountPurpose, then finds
 * account_purpose_editor, account_purpose_input and account_purpose_note in that order. It stops
 * at the first absent child and throws a NullPointerException with that child's resource name. The
 * inflate overloads produce the root detached, add it to parent on request, and pass it to bind.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;

public final class CreatePayoutAccountPurposeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root cast instead of a child search.
   */
  @NonNull
  public final LinearLayout accountPurpose;

  @NonNull
  public final TextInputEditText accountPurposeEditor;

  @NonNull
  public final TextInputLayout accountPurposeInput;

  @NonNull
  public final TextView accountPurposeNote;

  private CreatePayoutAccountPurposeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountPurpose, @NonNull TextInputEditText accountPurposeEditor,
      @NonNull TextInputLayout accountPurposeInput, @NonNull TextView accountPurposeNote) {
    this.rootView = rootView;
    this.accountPurpose = accountPurpose;
    this.accountPurposeEditor = accountPurposeEditor;
    this.accountPurposeInput = accountPurposeInput;
    this.accountPurposeNote = accountPurposeNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePayoutAccountPurposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePayoutAccountPurposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_payout_account_purpose, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePayoutAccountPurposeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child id is checked.
      LinearLayout accountPurpose = (LinearLayout) rootView;

      // The editor is searched before its TextInputLayout; if both are missing, the error names
      // the editor, because the block exits at the first failure.
      id = R.id.account_purpose_editor;
      TextInputEditText accountPurposeEditor = ViewBindings.findChildViewById(rootView, id);
      if (accountPurposeEditor == null) {
        break missingId;
      }

      id = R.id.account_purpose_input;
      TextInputLayout accountPurposeInput = ViewBindings.findChildViewById(rootView, id);
      if (accountPurposeInput == null) {
        break missingId;
      }

      id = R.id.account_purpose_note;
      TextView accountPurposeNote = ViewBindings.findChildViewById(rootView, id);
      if (accountPurposeNote == null) {
        break missingId;
      }

      return new CreatePayoutAccountPurposeBinding((LinearLayout) rootView, accountPurpose,
          accountPurposeEditor, accountPurposeInput, accountPurposeNote);
    }
    // id here is the first of the three children that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
