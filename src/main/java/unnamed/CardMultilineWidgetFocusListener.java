/*
 * A focus-change listener that carries a CardMultilineWidget and, on each focus change, passes the
 * widget, the view and the new focus state to one of four static methods on CardMultilineWidget,
 * picked by an integer fixed at construction.
 */
package unnamed;

import android.view.View;

import com.stripe.android.view.CardMultilineWidget;

public final class CardMultilineWidgetFocusListener implements View.OnFocusChangeListener {
    // Selects which target onFocusChange forwards to.
    public final int kind;
    public final CardMultilineWidget widget;

    public CardMultilineWidgetFocusListener(int kind, CardMultilineWidget widget) {
        this.kind = kind;
        this.widget = widget;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Any kind outside 0 to 2 reaches the default branch, so q also receives unexpected
        // values.
        switch (this.kind) {
            case 0:
                CardMultilineWidget.p(this.widget, view, hasFocus);
                return;
            case 1:
                CardMultilineWidget.a(this.widget, view, hasFocus);
                return;
            case 2:
                CardMultilineWidget.g(this.widget, view, hasFocus);
                return;
            default:
                CardMultilineWidget.q(this.widget, view, hasFocus);
                return;
        }
    }
}
