/*
 * Holds typed references to the views of the third payout-account screen layout: the bank and tax
 * forms, a bank note, the payout-schedule row and a nested binding for the extra-owners section.
 * inflate builds the layout and passes its root to bind. bind looks up five views by id in a fixed
 * order and returns the binding, or throws naming the first missing id. Unlike the other fields,
 * contentRootView is not looked up: it is the root view itself.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PayoutFormView;
import com.bellenor.view.widgets.PreferenceView;

public final class ActivityCreatePayoutAccountV2Flow3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PayoutFormView bankForm;

  @NonNull
  public final TextView bankNote;

  /**
   * Always the same object as rootView, so contentRootView and getRoot() return one view; no
   * content_root_view id is looked up.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final CreatePayoutAccountExtraOwnersBinding extraOwnersRoot;

  @NonNull
  public final PreferenceView payoutSchedule;

  @NonNull
  public final PayoutFormView taxForm;

  private ActivityCreatePayoutAccountV2Flow3Binding(@NonNull RelativeLayout rootView,
      @NonNull PayoutFormView bankForm, @NonNull TextView bankNote,
      @NonNull RelativeLayout contentRootView, @NonNull CreatePayoutAccountExtraOwnersBinding extraOwnersRoot,
      @NonNull PreferenceView payoutSchedule, @NonNull PayoutFormView taxForm) {
    this.rootView = rootView;
    this.bankForm = bankForm;
    this.bankNote = bankNote;
    this.contentRootView = contentRootView;
    this.extraOwnersRoot = extraOwnersRoot;
    this.payoutSchedule = payoutSchedule;
    this.taxForm = taxForm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePayoutAccountV2Flow3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only, and attachToParent true requires a non-null parent
   * because addView is called on it.
   */
  @NonNull
  public static ActivityCreatePayoutAccountV2Flow3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_payout_account_v2_flow_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. The five lookups below run in order and stop at the first
   * miss, leaving its id in id.
   */
  @NonNull
  public static ActivityCreatePayoutAccountV2Flow3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bank_form;
      PayoutFormView bankForm = ViewBindings.findChildViewById(rootView, id);
      if (bankForm == null) {
        break missingId;
      }

      id = R.id.bank_note;
      TextView bankNote = ViewBindings.findChildViewById(rootView, id);
      if (bankNote == null) {
        break missingId;
      }

      id = R.id.extra_owners_root;
      View extraOwnersRoot = ViewBindings.findChildViewById(rootView, id);
      if (extraOwnersRoot == null) {
        break missingId;
      }
      // Runs before payout_schedule and tax_form are looked up, so an exception from the nested
      // bind stops the search there.
      CreatePayoutAccountExtraOwnersBinding binding_extraOwnersRoot = CreatePayoutAccountExtraOwnersBinding.bind(extraOwnersRoot);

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

      // The root is cast and passed twice, once as the root and once as contentRootView. A root
      // that is not a RelativeLayout fails here with ClassCastException.
      return new ActivityCreatePayoutAccountV2Flow3Binding((RelativeLayout) rootView, bankForm,
          bankNote, (RelativeLayout) rootView, binding_extraOwnersRoot, payoutSchedule, taxForm);
    }
    // For example, with bank_form and bank_note present but extra_owners_root missing, id holds
    // R.id.extra_owners_root and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
