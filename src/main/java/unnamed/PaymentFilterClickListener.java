/*
 * Serves as a single click listener class for eight handlers on a PaymentFilterBottomDialog. Each
 * instance stores the dialog and a control value. Each click forwards the dialog and the clicked
 * view to the static handler that control selects.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.dialogs.PaymentFilterBottomDialog;

public final class PaymentFilterClickListener implements View.OnClickListener {
    public final int control;
    /**
     * This is a strong reference, so the dialog stays reachable for as long as the view keeps this
     * listener.
     */
    public final PaymentFilterBottomDialog dialog;

    public PaymentFilterClickListener(PaymentFilterBottomDialog paymentFilterBottomDialog, int control) {
        this.control = control;
        this.dialog = paymentFilterBottomDialog;
    }

    @Override
    public final void onClick(View view) {
        int control = this.control;
        PaymentFilterBottomDialog paymentFilterBottomDialog = this.dialog;
        // Handler order does not follow the letters: 0 calls h, 1 j, 2 k, 3 f, 4 i, 5 g, 6 d, and
        // any other value e.
        switch (control) {
            case 0:
                // The clicked view is forwarded, so one handler can serve several views and tell
                // them apart.
                PaymentFilterBottomDialog.h(paymentFilterBottomDialog, view);
                return;
            case 1:
                PaymentFilterBottomDialog.j(paymentFilterBottomDialog, view);
                return;
            case 2:
                PaymentFilterBottomDialog.k(paymentFilterBottomDialog, view);
                return;
            case 3:
                PaymentFilterBottomDialog.f(paymentFilterBottomDialog, view);
                return;
            case 4:
                PaymentFilterBottomDialog.i(paymentFilterBottomDialog, view);
                return;
            case 5:
                PaymentFilterBottomDialog.g(paymentFilterBottomDialog, view);
                return;
            case 6:
                PaymentFilterBottomDialog.d(paymentFilterBottomDialog, view);
                return;
            default:
                PaymentFilterBottomDialog.e(paymentFilterBottomDialog, view);
                return;
        }
    }
}
