/*
 * Builds typed references to the views of the layout activity_payment_settings. Its LinearLayout
 * tree holds a PaymentAccountsView, a PayoutAccountsView, a PreferenceView and two nested
 * LinearLayouts. inflate creates the tree, and bind resolves all five children by ID in a fixed
 * order. The first absent child causes a NullPointerException with its resource name, so a
 * returned binding has every field set.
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

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PaymentAccountsView;
import com.bellenor.view.widgets.PayoutAccountsView;
import com.bellenor.view.widgets.PreferenceView;

public final class ActivityPaymentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PaymentAccountsView paymentAccounts;

  @NonNull
  public final PreferenceView paymentHistory;

  /**
   * Found by its own ID, so this is a descendant of rootView rather than the root itself.
   */
  @NonNull
  public final LinearLayout paymentRoot;

  @NonNull
  public final PayoutAccountsView payoutAccounts;

  @NonNull
  public final LinearLayout payoutRoot;

  /**
   * Only bind calls this, and bind passes only views it has found.
   */
  private ActivityPaymentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull PaymentAccountsView paymentAccounts, @NonNull PreferenceView paymentHistory,
      @NonNull LinearLayout paymentRoot, @NonNull PayoutAccountsView payoutAccounts,
      @NonNull LinearLayout payoutRoot) {
    this.rootView = rootView;
    this.paymentAccounts = paymentAccounts;
    this.paymentHistory = paymentHistory;
    this.paymentRoot = paymentRoot;
    this.payoutAccounts = payoutAccounts;
    this.payoutRoot = payoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached even when attachToParent is true. This way bind receives the
    // layout's own root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_payment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentSettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.payment_accounts;
      PaymentAccountsView paymentAccounts = ViewBindings.findChildViewById(rootView, id);
      if (paymentAccounts == null) {
        break missingId;
      }

      id = R.id.payment_history;
      PreferenceView paymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistory == null) {
        break missingId;
      }

      id = R.id.payment_root;
      // If payment_accounts and payment_history are present but payment_root is not, the exception
      // names payment_root and the later payout lookups never run.
      LinearLayout paymentRoot = ViewBindings.findChildViewById(rootView, id);
      if (paymentRoot == null) {
        break missingId;
      }

      id = R.id.payout_accounts;
      PayoutAccountsView payoutAccounts = ViewBindings.findChildViewById(rootView, id);
      if (payoutAccounts == null) {
        break missingId;
      }

      id = R.id.payout_root;
      LinearLayout payoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (payoutRoot == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityPaymentSettingsBinding((LinearLayout) rootView, paymentAccounts,
          paymentHistory, paymentRoot, payoutAccounts, payoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
