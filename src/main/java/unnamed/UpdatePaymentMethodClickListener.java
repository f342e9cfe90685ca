/*
 * Routes button clicks on the update-payment-method screen to one of two static handlers on the
 * activity, passing the captured activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.subscription.UpdatePaymentMethodActivity;

public final class UpdatePaymentMethodClickListener implements View.OnClickListener {

    /**
     * The listener holds a strong reference to the activity for as long as the listener itself is
     * reachable.
     */
    public final UpdatePaymentMethodActivity activity;
    // Selects which activity click handler runs
    public final int kind;

    public UpdatePaymentMethodClickListener(UpdatePaymentMethodActivity updatePaymentMethodActivity,
            int n) {
        super();
        this.kind = n;
        this.activity = updatePaymentMethodActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 selects the first handler. Every other value, not just 1, selects the second.
        switch (this.kind) {
            case 0: {
                UpdatePaymentMethodActivity.onFirstButtonClick(this.activity, view);
                return;
            }
            default: {
                UpdatePaymentMethodActivity.onSecondButtonClick(this.activity, view);
                return;
            }
        }
    }
}
