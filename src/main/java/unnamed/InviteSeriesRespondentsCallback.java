/*
 * Lets the activity read one of two values, the series gid or the series ordinal, through the
 * Kotlin no-argument function type. invoke calls the matching static reader on
 * InviteSeriesRespondentsActivity with the held activity.
 */
package unnamed;

import com.bellenor.view.activities.InviteSeriesRespondentsActivity;

import kotlin.jvm.functions.Function0;

public final class InviteSeriesRespondentsCallback implements Function0 {

    /** Selects which activity value {@link #invoke()} reads. */
    public final int lambdaId;

    public final InviteSeriesRespondentsActivity activity;

    /**
     * The activity reference is kept for the life of this object.
     */
    public InviteSeriesRespondentsCallback(InviteSeriesRespondentsActivity inviteSeriesRespondentsActivity, int i) {
        this.lambdaId = i;
        this.activity = inviteSeriesRespondentsActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return InviteSeriesRespondentsActivity.readSeriesGid(this.activity);
            // Every id other than 0 reads the ordinal.
            default:
                return InviteSeriesRespondentsActivity.readSeriesOrdinal(this.activity);
        }
    }
}
