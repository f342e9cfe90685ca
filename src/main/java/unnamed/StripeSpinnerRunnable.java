/*
 * Defers a spinner update as a Runnable: variant 0 calls one StripeComponentView helper with the
 * stored spinner, and any other value calls the other helper.
 */
package unnamed;

import com.stripe.android.connect.StripeComponentView;
import com.stripe.android.connect.webview.StripeWebViewSpinner;

public final class StripeSpinnerRunnable implements Runnable {
    public final int variant;
    public final StripeWebViewSpinner spinner;

    public StripeSpinnerRunnable(StripeWebViewSpinner stripeWebViewSpinner, int i) {
        this.variant = i;
        this.spinner = stripeWebViewSpinner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        StripeWebViewSpinner stripeWebViewSpinner = this.spinner;
        // Any non-zero variant, such as 1 or -1, goes to the second helper.
        if (i == 0) {
            StripeComponentView.a(stripeWebViewSpinner);
        } else {
            StripeComponentView.b(stripeWebViewSpinner);
        }
    }
}
