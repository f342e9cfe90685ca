/*
 * Sends a click inside the update-payment-method dialog to one of the dialog's four static action
 * handlers, chosen by the type given at construction.
 */
package com.bellenor.view.activities.subscription;

import android.view.View;

public final class UpdatePaymentMethodClickListener implements View.OnClickListener {
    public final SubscriptionDetailActivity.UpdatePaymentMethodDialog dialog;
    public final int type;

    public UpdatePaymentMethodClickListener(SubscriptionDetailActivity.UpdatePaymentMethodDialog updatePaymentMethodDialog, int type) {
        this.type = type;
        this.dialog = updatePaymentMethodDialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        SubscriptionDetailActivity.UpdatePaymentMethodDialog updatePaymentMethodDialog = this.dialog;
        // Types 0, 1 and 2 map to the first, second and third actions. Any other value, not only
        // 3, reaches onFourthActionClick, so an out-of-range type runs the fourth action instead
        // of failing.
        switch (type) {
            case 0:
                SubscriptionDetailActivity.UpdatePaymentMethodDialog.onFirstActionClick(updatePaymentMethodDialog, view);
                return;
            case 1:
                SubscriptionDetailActivity.UpdatePaymentMethodDialog.onSecondActionClick(updatePaymentMethodDialog, view);
                return;
            case 2:
                SubscriptionDetailActivity.UpdatePaymentMethodDialog.onThirdActionClick(updatePaymentMethodDialog, view);
                return;
            default:
                SubscriptionDetailActivity.UpdatePaymentMethodDialog.onFourthActionClick(updatePaymentMethodDialog, view);
                return;
        }
    }
}
