/*
 * Routes a click to one of three static PaymentDialogActivity handlers, passing the captured
 * activity and the clicked view. Opcode 0 selects the pay handler, 1 the pay-with-another-card
 * handler, and any other value the cancel handler.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.PaymentDialogActivity;

public final class PaymentDialogClickListener implements View.OnClickListener {
    public final int opcode;
    public final PaymentDialogActivity activity;

    public PaymentDialogClickListener(PaymentDialogActivity activity, int opcode) {
        this.opcode = opcode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int opcode = this.opcode;
        PaymentDialogActivity activity = this.activity;
        switch (opcode) {
            case 0:
                PaymentDialogActivity.forwardPayClick(activity, view);
                return;
            case 1:
                PaymentDialogActivity.forwardPayWithAnotherCardClick(activity, view);
                return;
            // Every opcode other than 0 and 1 lands here, so an unexpected value runs the cancel
            // handler instead of failing.
            default:
                PaymentDialogActivity.forwardCancelClick(activity, view);
                return;
        }
    }
}
