/*
 * Binds a CardInputWidget to a no-argument function that returns the result of one of four static
 * CardInputWidget helpers, chosen by kind.
 */
package unnamed;

import com.stripe.android.view.CardInputWidget;

import kotlin.jvm.functions.Function0;

public final class CardInputWidgetSupplier implements Function0 {
    public final int kind;
    public final CardInputWidget widget;

    public CardInputWidgetSupplier(CardInputWidget widget, int kind) {
        this.kind = kind;
        this.widget = widget;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 2 map to distinct helpers, and any other kind uses the last one.
        switch(this.kind){
            case 0: return CardInputWidget.o(this.widget);
            case 1: return CardInputWidget.a(this.widget);
            case 2: return CardInputWidget.p(this.widget);
            default: return CardInputWidget.j(this.widget);
        }
    }

}
