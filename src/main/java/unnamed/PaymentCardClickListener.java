/*
 * Click listener that forwards each click and its View to one of two static handlers on the stored
 * PaymentCardActivity, selected by index.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.PaymentCardActivity;

public final class PaymentCardClickListener
implements View.OnClickListener {
    public final int index;
    public final PaymentCardActivity activity;

    public PaymentCardClickListener(PaymentCardActivity paymentCardActivity, int n) {
        this.index = n;
        this.activity = paymentCardActivity;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 runs onPrimaryClick after the switch; any other index runs onSecondaryClick.
        switch (this.index) {
            default: {
                PaymentCardActivity.onSecondaryClick(this.activity, view);
                return;
            }
            case 0: 
        }
        PaymentCardActivity.onPrimaryClick(this.activity, view);
    }
}
