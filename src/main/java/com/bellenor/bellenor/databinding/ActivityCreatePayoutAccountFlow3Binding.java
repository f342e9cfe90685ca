/*
 * Builds typed references to the views of the layout activity_create_payout_account_flow_3.
 * inflate creates the view tree and hands it to bind. bind looks up each required child by ID and
 * stops at the first one absent. The resulting object keeps the root and eight public view
 * references: two PayoutFormView forms, a note, save and skip buttons, their container, a schedule
 * PreferenceView and the root again as contentRootView. Callers then reach these views without
 * further lookups.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PayoutFormView;
import com.bellenor.view.widgets.PreferenceView;

public final class ActivityCreatePayoutAccountFlow3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PayoutFormView bankForm;

  @NonNull
  public final TextView bankNote;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final MaterialButton buttonSkip;

  @NonNull
  public final LinearLayout buttons;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child, so this field can never be the one reported missing.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final PreferenceView payoutSchedule;

  @NonNull
  public final PayoutFormView taxForm;

  /**
   * Private, so instances come only from bind, which passes in only views it has actually found.
   */
  private ActivityCreatePayoutAccountFlow3Binding(@NonNull RelativeLayout rootView,
      @NonNull PayoutFormView bankForm, @NonNull TextView bankNote,
      @NonNull MaterialButton buttonSave, @NonNull MaterialButton buttonSkip,
      @NonNull LinearLayout buttons, @NonNull RelativeLayout contentRootView,
      @NonNull PreferenceView payoutSchedule, @NonNull PayoutFormView taxForm) {
    this.rootView = rootView;
    this.bankForm = bankForm;
    this.bankNote = bankNote;
    this.buttonSave = buttonSave;
    this.buttonSkip = buttonSkip;
    this.buttons = buttons;
    this.contentRootView = contentRootView;
    this.payoutSchedule = payoutSchedule;
    this.taxForm = taxForm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePayoutAccountFlow3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePayoutAccountFlow3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the next step. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_create_payout_account_flow_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePayoutAccountFlow3Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.bank_form;
      // Lookups run in field order. If bank_form is found but bank_note is not, id still holds
      // R.id.bank_note when the block is left, so that name ends up in the exception message.
      PayoutFormView bankForm = ViewBindings.findChildViewById(rootView, id);
      if (bankForm == null) {
        break missingId;
      }

      id = R.id.bank_note;
      TextView bankNote = ViewBindings.findChildViewById(rootView, id);
      if (bankNote == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.button_skip;
      MaterialButton buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      // This is not a lookup, so id keeps R.id.buttons. A root that is not a RelativeLayout fails
      // here with ClassCastException rather than with the missing-ID exception.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.payout_schedule;
      PreferenceView payoutSchedule = ViewBindings.findChildViewById(rootView, id);
      if (payoutSchedule == null) {
        break missingId;
      }

      id = R.id.tax_form;
      PayoutFormView taxForm = ViewBindings.findChildViewById(rootView, id);
      if (taxForm == null) {
        break missingId;
      }

      return new ActivityCreatePayoutAccountFlow3Binding((RelativeLayout) rootView, bankForm,
          bankNote, buttonSave, buttonSkip, buttons, contentRootView, payoutSchedule, taxForm);
    }
    // Reached only through a break, with id naming the first view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
