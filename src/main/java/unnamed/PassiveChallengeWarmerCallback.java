/*
 * Receives an activity result and hands it to a handler chosen by the variant fixed at
 * construction; the variant is the only state held.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.stripe.android.challenge.passive.warmer.DefaultPassiveChallengeWarmer;
import com.stripe.android.challenge.passive.warmer.activity.PassiveChallengeWarmerCompleted;
import com.stripe.android.connect.manager.EmbeddedComponentCoordinator;

public final class PassiveChallengeWarmerCallback implements ActivityResultCallback {
    public final int variant;

    public PassiveChallengeWarmerCallback(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.variant) {
            // Variant 0 requires the result to be a PassiveChallengeWarmerCompleted; any other
            // result type throws ClassCastException at this cast.
            case 0:
                DefaultPassiveChallengeWarmer.a((PassiveChallengeWarmerCompleted) obj);
                return;
            default:
                ((EmbeddedComponentCoordinator.Companion) null).c((Boolean) obj);
                return;
        }
    }
}
