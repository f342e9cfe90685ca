/*
 * Wraps a no-argument call on the captured IntentConfirmationChallengeActivity, returning whatever
 * the chosen static method returns.
 */
package unnamed;

import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity;

import kotlin.jvm.functions.Function0;

public final class ChallengeActivityFunction implements Function0 {
    // Chooses which activity function is run.
    public final int lambdaId;
    public final IntentConfirmationChallengeActivity activity;

    public ChallengeActivityFunction(IntentConfirmationChallengeActivity intentConfirmationChallengeActivity, int i) {
        this.lambdaId = i;
        this.activity = intentConfirmationChallengeActivity;
    }

    @Override
    public final Object invoke() {
        // Id 0 calls IntentConfirmationChallengeActivity.w; any other id calls r, both with the
        // captured activity.
        switch (this.lambdaId) {
            case 0:
                return IntentConfirmationChallengeActivity.w(this.activity);
            default:
                return IntentConfirmationChallengeActivity.r(this.activity);
        }
    }
}
