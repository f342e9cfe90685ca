/*
 * Wraps a Stripe 3DS2 ChallengeActivity in a no-argument function that calls one of eleven static
 * helpers on it and returns that helper's result. The selector given at construction picks the
 * helper.
 */
package unnamed;

import com.stripe.android.stripe3ds2.views.ChallengeActivity;

import kotlin.jvm.functions.Function0;

public final class ChallengeActivityCallback implements Function0 {
    public final int switching_field;
    public final ChallengeActivity activity;

    public ChallengeActivityCallback(ChallengeActivity challengeActivity, int i) {
        this.switching_field = i;
        this.activity = challengeActivity;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 through 9 map one-to-one onto named helpers, and 10 or any value outside
        // that range, negatives too, falls to D. The mapping is by case position, so reordering
        // cases changes which helper a stored selector reaches.
        switch (this.switching_field) {
            case 0:
                return ChallengeActivity.y(this.activity);
            case 1:
                return ChallengeActivity.w(this.activity);
            case 2:
                return ChallengeActivity.v(this.activity);
            case 3:
                return ChallengeActivity.u(this.activity);
            case 4:
                return ChallengeActivity.A(this.activity);
            case 5:
                return ChallengeActivity.t(this.activity);
            case 6:
                return ChallengeActivity.E(this.activity);
            case 7:
                return ChallengeActivity.B(this.activity);
            case 8:
                return ChallengeActivity.C(this.activity);
            case 9:
                return ChallengeActivity.z(this.activity);
            default:
                return ChallengeActivity.D(this.activity);
        }
    }
}
