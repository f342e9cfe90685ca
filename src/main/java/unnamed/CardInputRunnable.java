/*
 * Wraps one of two static calls on a card input widget as a Runnable, so either can be passed
 * wherever a Runnable is expected; the kind fixed at construction picks the call.
 */
package unnamed;

import com.stripe.android.view.CardInputWidget;

public final class CardInputRunnable implements Runnable {
    // Selects which of the bundled lambda bodies this instance runs.
    public final int switchingField;
    public final CardInputWidget widget;

    public CardInputRunnable(CardInputWidget cardInputWidget, int i) {
        this.switchingField = i;
        this.widget = cardInputWidget;
    }

    @Override
    public final void run() {
        int i = this.switchingField;
        CardInputWidget cardInputWidget = this.widget;
        switch (i) {
            // Only kind 0 calls i; every other value, negative ones included, falls to the default
            // branch and calls e.
            case 0:
                CardInputWidget.i(cardInputWidget);
                return;
            default:
                CardInputWidget.e(cardInputWidget);
                return;
        }
    }
}
