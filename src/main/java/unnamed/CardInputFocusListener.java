/*
 * Forwards focus changes from card input fields to one of four static methods on the card input
 * widget. Each call passes the widget, the view whose focus changed and the new focus state.
 */
package unnamed;

import android.view.View;

import com.stripe.android.view.CardInputWidget;

public final class CardInputFocusListener implements View.OnFocusChangeListener {
    // Selects which target method onFocusChange() dispatches to.
    public final int type;
    public final CardInputWidget widget;

    public CardInputFocusListener(CardInputWidget cardInputWidget, int i) {
        this.type = i;
        this.widget = cardInputWidget;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Values 0, 1 and 2 select k, m and d. All other values select b.
        switch (this.type) {
            case 0:
                CardInputWidget.k(this.widget, view, z);
                return;
            case 1:
                CardInputWidget.m(this.widget, view, z);
                return;
            case 2:
                CardInputWidget.d(this.widget, view, z);
                return;
            default:
                CardInputWidget.b(this.widget, view, z);
                return;
        }
    }
}
