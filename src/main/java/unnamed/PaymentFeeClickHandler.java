/*
 * Dispatches clicks to one of three static handlers on a captured PaymentFee, so one listener type
 * covers all three handlers.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.components.PaymentFee;

public final class PaymentFeeClickHandler implements View.OnClickListener {
    public final int kind;
    public final PaymentFee fee;

    public PaymentFeeClickHandler(PaymentFee paymentFee, int n) {
        this.kind = n;
        this.fee = paymentFee;
    }

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        PaymentFee paymentFee = this.fee;
        // Kind 0 reaches onFirstClick after the switch, 1 runs onSecondClick, and 2 or any other
        // value runs onThirdClick.
        switch (n) {
            default: {
                PaymentFee.onThirdClick(paymentFee, view);
                return;
            }
            case 1: {
                PaymentFee.onSecondClick(paymentFee, view);
                return;
            }
            case 0: 
        }
        PaymentFee.onFirstClick(paymentFee, view);
    }
}
