/*
 * Defers one of five static StripeActivity helpers, chosen by id, on the activity captured at
 * construction, and returns the helper's result on each invoke.
 */
package unnamed;

import com.stripe.android.view.StripeActivity;

import kotlin.jvm.functions.Function0;

public final class StripeActivityFunction implements Function0 {
    public final int id;
    public final StripeActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return StripeActivity.t(this.activity);
            case 1:
                return StripeActivity.s(this.activity);
            case 2:
                return StripeActivity.v(this.activity);
            case 3:
                return StripeActivity.u(this.activity);
            // Reached by id 4 and by any other id outside 0 to 3.
            default:
                return StripeActivity.r(this.activity);
        }
    }

    public StripeActivityFunction(StripeActivity stripeActivity, int id) {
        this.id = id;
        this.activity = stripeActivity;
    }
}
