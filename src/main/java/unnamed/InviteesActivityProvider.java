/*
 * Defers a call on the invitees activity to one of its two static helpers, passing the stored
 * activity each time invoke runs.
 */
package unnamed;

import com.bellenor.view.activities.BellenorInviteesActivity;

import kotlin.jvm.functions.Function0;

public final class InviteesActivityProvider implements Function0 {
    public final BellenorInviteesActivity activity;
    public final int kind;

    public InviteesActivityProvider(BellenorInviteesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls L, and any other value calls M.
        return kind != 0
                ? BellenorInviteesActivity.M(activity)
                : BellenorInviteesActivity.L(activity);
    }
}
