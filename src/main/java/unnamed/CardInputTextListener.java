/*
 * Forwards each text change from a card input field to one of two static methods on
 * CardInputWidget, chosen by the kind given at construction. Kind 0 calls f and any other kind
 * calls g, and each receives the widget and the new text.
 */
package unnamed;

import com.stripe.android.view.CardInputWidget;
import com.stripe.android.view.StripeEditText;

public final class CardInputTextListener implements StripeEditText.AfterTextChangedListener {
    /**
     * Only 0 is told apart, so 1, 2 or -1 all reach g.
     */
    public final int kind;
    public final CardInputWidget widget;

    public CardInputTextListener(CardInputWidget widget, int kind) {
        this.kind = kind;
        this.widget = widget;
    }

    @Override
    public final void onTextChanged(String str) {
        int kind = this.kind;
        CardInputWidget widget = this.widget;
        switch (kind) {
            case 0:
                CardInputWidget.f(widget, str);
                return;
            default:
                CardInputWidget.g(widget, str);
                return;
        }
    }
}
