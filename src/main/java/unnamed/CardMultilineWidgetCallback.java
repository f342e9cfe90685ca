/*
 * Zero-argument callback bound to one CardMultilineWidget; invoke passes that widget to
 * CardMultilineWidget.b when id is 0 and to CardMultilineWidget.o for every other id, returning
 * its result, with the id never range-checked.
 */
package unnamed;

import com.stripe.android.view.CardMultilineWidget;

import kotlin.jvm.functions.Function0;

public final class CardMultilineWidgetCallback implements Function0 {
    public final CardMultilineWidget widget;
    public final int id;

    public CardMultilineWidgetCallback(int id, CardMultilineWidget widget) {
        this.id = id;
        this.widget = widget;
    }

    @Override
    public final Object invoke() {
        var lambda = this;
        final var id = lambda.id;
        final var widget = lambda.widget;
        switch (id) {
            case 0:
                return CardMultilineWidget.b(widget);
            default:
                return CardMultilineWidget.o(widget);
        }
    }
}
