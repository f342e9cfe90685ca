/*
 * Lets one click-listener class serve two different click handlers of
 * PaymentBasePriceEditActivity. Number 0 forwards the clicked View to P and any other value
 * forwards it to M, each together with the activity bound at construction.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.PaymentBasePriceEditActivity;

public final class PaymentBasePriceClickListener implements View.OnClickListener {
    public final PaymentBasePriceEditActivity activity;
    public final int number;


    public PaymentBasePriceClickListener(PaymentBasePriceEditActivity paymentBasePriceEditActivity, int number) {
        this.number = number;
        this.activity = paymentBasePriceEditActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.number) {
            case 0:
                PaymentBasePriceEditActivity.P(this.activity, view);
                break;
            default:
                PaymentBasePriceEditActivity.M(this.activity, view);
                break;
        }
    }
}
