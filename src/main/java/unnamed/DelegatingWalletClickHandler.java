/*
 * Wallet button click handler that passes the clicked button's string to one of two static methods
 * and returns that method's boolean unchanged.
 */
package unnamed;

import com.stripe.android.paymentelement.EmbeddedPaymentElement;
import com.stripe.android.paymentelement.WalletButtonsViewClickHandler;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;

public final class DelegatingWalletClickHandler implements WalletButtonsViewClickHandler {
    // Selects which delegate handles the click
    public final int classId;

    public DelegatingWalletClickHandler(int i) {
        this.classId = i;
    }

    @Override
    public final boolean onWalletButtonClick(String str) {
        switch (this.classId) {
            case 0:
                return DefaultFlowController.g(str);
            // Every id other than 0, not only 1, selects EmbeddedPaymentElement.
            default:
                return EmbeddedPaymentElement.b(str);
        }
    }
}
