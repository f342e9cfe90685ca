/*
 * Serves as both the success and failure callback of a CatchingHandle for one invite activity: a
 * success value is cast to Series and sent to onInviteSucceeded, while a Throwable goes to
 * onInviteFailed.
 */
package unnamed;

import com.bellenor.sdk.domain.model.series.Series;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.InviteSeriesFlowSelectGroupMembersActivity;

public final class InviteSeriesCallbacks
implements CatchingHandle.SuccessCallback,
CatchingHandle.FailureCallback {
    public final InviteSeriesFlowSelectGroupMembersActivity activity;

    public InviteSeriesCallbacks(InviteSeriesFlowSelectGroupMembersActivity inviteSeriesFlowSelectGroupMembersActivity) {
        this.activity = inviteSeriesFlowSelectGroupMembersActivity;
    }

    /**
     * The success value must be a Series, or the cast throws before the activity is notified.
     */
    @Override
    public void invoke(Object series) {
        InviteSeriesFlowSelectGroupMembersActivity.onInviteSucceeded(this.activity, (Series)series);
    }

    /**
     * The failure path hands the throwable over as is, with no cast or wrapping.
     */
    @Override
    public void invoke(Throwable throwable) {
        InviteSeriesFlowSelectGroupMembersActivity.onInviteFailed(this.activity, throwable);
    }
}
