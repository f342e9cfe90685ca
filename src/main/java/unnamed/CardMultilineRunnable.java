/*
 * Runs one of three static helpers on a stored CardMultilineWidget as a Runnable. classId 0 calls
 * r, 1 calls c, and any other id calls m.
 */
package unnamed;

import com.stripe.android.view.CardMultilineWidget;

public final class CardMultilineRunnable implements Runnable {
    public final int classId;
    public final CardMultilineWidget widget;

    /**
     * The id comes before the widget here, unlike the other single-target callback holders, which
     * take the target first.
     */
    public CardMultilineRunnable(int classId, CardMultilineWidget widget) {
        this.classId = classId;
        this.widget = widget;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                CardMultilineWidget.r(this.widget);
                return;
            case 1:
                CardMultilineWidget.c(this.widget);
                return;
            default:
                CardMultilineWidget.m(this.widget);
                return;
        }
    }
}
