/*
 * Relays text changes from a StripeEditText to a CardMultilineWidget: each callback passes the
 * captured widget and the new text to one of two static widget methods, chosen by the
 * constructor's index.
 */
package unnamed;

import com.stripe.android.view.CardMultilineWidget;
import com.stripe.android.view.StripeEditText;

public final class CardMultilineWidgetTextListener implements StripeEditText.AfterTextChangedListener {

    public final int index;

    public final CardMultilineWidget widget;

    public CardMultilineWidgetTextListener(int index, CardMultilineWidget cardMultilineWidget) {
        this.index = index;
        this.widget = cardMultilineWidget;
    }

    @Override // com.stripe.android.view.StripeEditText.AfterTextChangedListener
    public final void onTextChanged(String text) {
        switch (this.index) {
            case 0:
                CardMultilineWidget.k(this.widget, text);
                return;
            // Any index except 0 reaches the second method.
            default:
                CardMultilineWidget.i(this.widget, text);
                return;
        }
    }
}
