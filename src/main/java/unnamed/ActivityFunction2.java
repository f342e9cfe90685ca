/*
 * Supplies one value read from a PollPostEditActivity on demand: kind 0 returns the result of
 * isPollExpiredFromIntent, and any other kind returns readPollType.
 */
package unnamed;

import com.bellenor.view.activities.PollPostEditActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityFunction2 implements Function0 {

    public final int kind;
    public final PollPostEditActivity activity;

    public ActivityFunction2(PollPostEditActivity pollPostEditActivity, int kind) {
        this.kind = kind;
        this.activity = pollPostEditActivity;
    }

    @Override
    public final Object invoke() {
        PollPostEditActivity pollPostEditActivity = this.activity;
        switch (this.kind) {
            default: {
                return PollPostEditActivity.readPollType(pollPostEditActivity);
            }
            // The empty case 0 exits the switch, so only kind 0 reaches the expiry check below.
            case 0:
        }
        return PollPostEditActivity.isPollExpiredFromIntent(pollPostEditActivity);
    }
}
