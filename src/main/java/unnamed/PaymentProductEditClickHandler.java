/*
 * Routes a click to one of seven static handlers on a captured PaymentProductEditActivity. Kind is
 * set once at construction and never changes, so each instance calls the same handler on every
 * click.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.PaymentProductEditActivity;

public final class PaymentProductEditClickHandler implements View.OnClickListener {
    public final int kind;
    public final PaymentProductEditActivity activity;

    public PaymentProductEditClickHandler(PaymentProductEditActivity paymentProductEditActivity, int n) {
        this.kind = n;
        this.activity = paymentProductEditActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        PaymentProductEditActivity paymentProductEditActivity = this.activity;
        // For kinds 0 to 5 the handler number is kind plus one, so kind 3 calls onFourthClick and
        // kind 5 calls onSixthClick. Kind 0 is reached by falling out of the switch. Kind 6, or
        // any value outside 0 to 5 including negatives, goes to onSeventhClick.
        switch (n) {
            default: {
                PaymentProductEditActivity.onSeventhClick(paymentProductEditActivity, view);
                return;
            }
            case 5: {
                PaymentProductEditActivity.onSixthClick(paymentProductEditActivity, view);
                return;
            }
            case 4: {
                PaymentProductEditActivity.onFifthClick(paymentProductEditActivity, view);
                return;
            }
            case 3: {
                PaymentProductEditActivity.onFourthClick(paymentProductEditActivity, view);
                return;
            }
            case 2: {
                PaymentProductEditActivity.onThirdClick(paymentProductEditActivity, view);
                return;
            }
            case 1: {
                PaymentProductEditActivity.onSecondClick(paymentProductEditActivity, view);
                return;
            }
            case 0: 
        }
        PaymentProductEditActivity.onFirstClick(paymentProductEditActivity, view);
    }
}
