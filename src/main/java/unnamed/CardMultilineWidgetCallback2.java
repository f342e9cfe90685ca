/*
 * Forwards single-argument callbacks to one of four static methods on a Stripe
 * CardMultilineWidget, with the index set at construction choosing both the method and the
 * argument's cast.
 */
package unnamed;

import com.stripe.android.model.CardBrand;
import com.stripe.android.view.CardMultilineWidget;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CardMultilineWidgetCallback2 implements Function1 {
    public final int index;
    public final CardMultilineWidget widget;

    public CardMultilineWidgetCallback2(int i, CardMultilineWidget cardMultilineWidget) {
        this.index = i;
        this.widget = cardMultilineWidget;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        CardMultilineWidget cardMultilineWidget = this.widget;
        // Cases 0 and 1 both take a CardBrand, case 2 a List and every other index a Boolean, so
        // the index must match what the caller passes or the cast throws.
        switch (i) {
            case 0:
                return CardMultilineWidget.f(cardMultilineWidget, (CardBrand) obj);
            case 1:
                return CardMultilineWidget.h(cardMultilineWidget, (CardBrand) obj);
            case 2:
                return CardMultilineWidget.e(cardMultilineWidget, (List) obj);
            default:
                return CardMultilineWidget.d(cardMultilineWidget, (Boolean) obj);
        }
    }
}
