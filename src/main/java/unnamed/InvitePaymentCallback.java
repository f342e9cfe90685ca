/*
 * Adapts CatchingHandle callbacks for the member invite flow to static handlers on the activity.
 * The selector only chooses between the two failure handlers. Success always goes to
 * handleMembersInvited, with the result cast to Unit.
 */
package unnamed;

import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.InvitePaymentFlowSelectMembersActivity;

import kotlin.Unit;

public final class InvitePaymentCallback implements CatchingHandle.FailureCallback, CatchingHandle.SuccessCallback {
    public final int selector;
    public final InvitePaymentFlowSelectMembersActivity activity;

    public InvitePaymentCallback(InvitePaymentFlowSelectMembersActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    // Failure callback
    @Override
    public void invoke(Throwable t) {
        InvitePaymentFlowSelectMembersActivity activity = this.activity;
        // Selector 0 picks handleInviteFailed; every other value picks handleInviteMembersFailed.
        switch (selector) {
            case 0:
                InvitePaymentFlowSelectMembersActivity.handleInviteFailed(activity, t);
                return;
            default:
                InvitePaymentFlowSelectMembersActivity.handleInviteMembersFailed(activity, t);
                return;
        }
    }

    // Success callback
    @Override
    public void invoke(Object result) {
        // The selector is not checked here, so instances built for either failure path share this
        // handler. A non-Unit, non-null result fails the cast.
        InvitePaymentFlowSelectMembersActivity.handleMembersInvited(this.activity, (Unit) result);
    }
}
