/*
 * Relays error messages from a StripeEditText to a CardFormView through one of four static
 * handlers. The variant fixed at construction decides which handler gets the captured form and the
 * message string.
 */
package unnamed;

import com.stripe.android.view.CardFormView;
import com.stripe.android.view.StripeEditText;

public final class CardFormErrorListener implements StripeEditText.ErrorMessageListener {

    public final int variant;

    public final CardFormView cardFormView;

    public CardFormErrorListener(CardFormView cardFormView, int variant) {
        this.variant = variant;
        this.cardFormView = cardFormView;
    }

    @Override // com.stripe.android.view.StripeEditText.ErrorMessageListener
    public final void displayErrorMessage(String str) {
        int variant = this.variant;
        CardFormView cardFormView = this.cardFormView;
        // Variants 0, 1 and 2 call d, f and h. Any other value calls g.
        switch (variant) {
            case 0:
                CardFormView.d(cardFormView, str);
                break;
            case 1:
                CardFormView.f(cardFormView, str);
                break;
            case 2:
                CardFormView.h(cardFormView, str);
                break;
            default:
                CardFormView.g(cardFormView, str);
                break;
        }
    }
}
