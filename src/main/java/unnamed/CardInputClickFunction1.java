/*
 * Single-argument callback that holds a CardInputWidget. invoke casts its argument to CardBrand
 * and forwards the widget and the brand to one of two static CardInputWidget methods, returning
 * that method's result.
 */
package unnamed;

import com.stripe.android.model.CardBrand;
import com.stripe.android.view.CardInputWidget;

import kotlin.jvm.functions.Function1;

public final class CardInputClickFunction1 implements Function1 {
    /**
     * 0 selects CardInputWidget.c, and any other value selects CardInputWidget.n.
     */
    public final int switching_field;
    public final CardInputWidget widget;

    public CardInputClickFunction1(CardInputWidget cardInputWidget, int i) {
        this.switching_field = i;
        this.widget = cardInputWidget;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                return CardInputWidget.c(this.widget, (CardBrand) obj);
            default:
                return CardInputWidget.n(this.widget, (CardBrand) obj);
        }
    }
}
