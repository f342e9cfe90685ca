/*
 * Routes a click to one of two static handlers on SubscriptionHeaderAdapter, passing the adapter
 * captured at construction and the clicked View.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.adapters.payments.SubscriptionHeaderAdapter;

public final class SubscriptionHeaderClickListener implements View.OnClickListener {
    public final int caseId;
    public final SubscriptionHeaderAdapter adapter;

    public SubscriptionHeaderClickListener(SubscriptionHeaderAdapter subscriptionHeaderAdapter, int i) {
        this.caseId = i;
        this.adapter = subscriptionHeaderAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        SubscriptionHeaderAdapter subscriptionHeaderAdapter = this.adapter;
        // Case 0 runs the retry-payment handler, and any other value runs the
        // update-payment-method handler.
        switch (i) {
            case 0:
                SubscriptionHeaderAdapter.onRetryPaymentClick2(subscriptionHeaderAdapter, view);
                return;
            default:
                SubscriptionHeaderAdapter.onUpdatePaymentMethodClick2(subscriptionHeaderAdapter, view);
                return;
        }
    }
}
