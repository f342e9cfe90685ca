/*
 * Builds a typed view of the dialog_update_payment_method layout with seven children: three
 * MaterialButtons, a generic View under button_google_pay and three TextViews, all under a
 * LinearLayout root. inflate creates the tree detached, optionally adds it to parent, and passes
 * the root to bind. bind resolves button_cancel, button_google_pay, button_pay,
 * button_pay_with_another_card, card_note, payment_note and title in that order. It stops at the
 * first missing one, so only that ID's resource name reaches DispatchCallbacks.throwNullPointer.
 * Click handling and text are left to the code that holds the binding.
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
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class DialogUpdatePaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  /**
   * Declared as View, so whatever widget the layout puts under button_google_pay is accepted
   * without a cast failure.
   */
  @NonNull
  public final View buttonGooglePay;

  @NonNull
  public final MaterialButton buttonPay;

  @NonNull
  public final MaterialButton buttonPayWithAnotherCard;

  @NonNull
  public final TextView cardNote;

  @NonNull
  public final TextView paymentNote;

  @NonNull
  public final TextView title;

  private DialogUpdatePaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull View buttonGooglePay,
      @NonNull MaterialButton buttonPay, @NonNull MaterialButton buttonPayWithAnotherCard,
      @NonNull TextView cardNote, @NonNull TextView paymentNote, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonGooglePay = buttonGooglePay;
    this.buttonPay = buttonPay;
    this.buttonPayWithAnotherCard = buttonPayWithAnotherCard;
    this.cardNote = cardNote;
    this.paymentNote = paymentNote;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind searches the inflated layout, not parent's whole
    // tree.
    View root = inflater.inflate(R.layout.dialog_update_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatePaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one failure path; id is set before each search so the break reports that
    // search's ID.
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_google_pay;
      View buttonGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (buttonGooglePay == null) {
        break missingId;
      }

      id = R.id.button_pay;
      MaterialButton buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.button_pay_with_another_card;
      // Must be a MaterialButton, the same as button_cancel and button_pay; another class under
      // this ID throws a ClassCastException.
      MaterialButton buttonPayWithAnotherCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayWithAnotherCard == null) {
        break missingId;
      }

      id = R.id.card_note;
      TextView cardNote = ViewBindings.findChildViewById(rootView, id);
      if (cardNote == null) {
        break missingId;
      }

      id = R.id.payment_note;
      TextView paymentNote = ViewBindings.findChildViewById(rootView, id);
      if (paymentNote == null) {
        break missingId;
      }

      // title is checked last, so with both title and card_note missing, only card_note is
      // reported.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All seven lookups succeeded, so every public field of the new binding is set.
      return new DialogUpdatePaymentMethodBinding((LinearLayout) rootView, buttonCancel,
          buttonGooglePay, buttonPay, buttonPayWithAnotherCard, cardNote, paymentNote, title);
    }
    // getResourceName gives a readable package:type/name string for the message instead of the
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
