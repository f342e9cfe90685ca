/*
 * Passes the Google Pay readiness flag reported to onReady straight to
 * GooglePayConfirmationDefinition.a, and keeps no state of its own.
 */
package unnamed;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.paymentelement.confirmation.gpay.GooglePayConfirmationDefinition;

public final class GooglePayReadyCallback implements GooglePayPaymentMethodLauncher.ReadyCallback {
    @Override
    public final void onReady(boolean z) {
        GooglePayConfirmationDefinition.a(z);
    }
}
