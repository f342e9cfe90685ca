/*
 * Zero-argument function bound to a mandate activity that returns the result of one of two static
 * activity methods.
 */
package unnamed;

import com.stripe.android.paymentsheet.ui.SepaMandateActivity;

import kotlin.jvm.functions.Function0;

public final class SepaMandateAction implements Function0 {
    // Selects which target method invoke() dispatches to.
    public final int type;
    public final SepaMandateActivity activity;

    public SepaMandateAction(SepaMandateActivity sepaMandateActivity, int i) {
        this.type = i;
        this.activity = sepaMandateActivity;
    }

    @Override
    public final Object invoke() {
        // Only type 0 reaches s. Every nonzero type, negatives included, calls v.
        if (this.type != 0) {
            return SepaMandateActivity.v(this.activity);
        }
        return SepaMandateActivity.s(this.activity);
    }
}
