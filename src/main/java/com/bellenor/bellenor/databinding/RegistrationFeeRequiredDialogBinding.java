/*
 * Gives typed access to the registration fee required dialog layout: a LinearLayout root with an
 * amount text, a continue button, a close icon and a disclaimer text. bind finds these four views
 * in that order and creates the binding once all are present; the inflate overloads inflate the
 * layout and pass it to bind.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class RegistrationFeeRequiredDialogBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView amount;

  @NonNull public final MaterialButton btnContinue;

  @NonNull public final AppCompatImageView close;

  @NonNull public final TextView disclaimerText;

  private RegistrationFeeRequiredDialogBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView amount,
      @NonNull MaterialButton btnContinue,
      @NonNull AppCompatImageView close,
      @NonNull TextView disclaimerText) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnContinue = btnContinue;
    this.close = close;
    this.disclaimerText = disclaimerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationFeeRequiredDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationFeeRequiredDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout parameters only; attaching is done separately below and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.registration_fee_required_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationFeeRequiredDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing
    int id;
    // id is set before each lookup, so a break leaves it on the first view not found; if amount
    // and btn_continue exist but close does not, id is R.id.close and disclaimer_text is never
    // searched.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      // The generic lookup's result is cast to MaterialButton on assignment, so a view of another
      // class under this id fails there instead of returning null.
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.disclaimer_text;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      return new RegistrationFeeRequiredDialogBinding((LinearLayout) rootView, amount, btnContinue,
          close, disclaimerText);
    }
    // Reached only through a break; the message carries the full resource name for id.
    DispatchCallbacks.throwNullPointer(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
