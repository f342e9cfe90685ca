/*
 * Zero-argument callback bound to one InvitePaymentFlowSelectMembersActivity that runs either its
 * back handler or its next handler.
 */
package unnamed;

import com.bellenor.view.activities.InvitePaymentFlowSelectMembersActivity;

import kotlin.jvm.functions.Function0;

public final class InvitePaymentSelectMembersLambda implements Function0 {

    public final int caseIndex;
    /**
     * Passed as the only argument to whichever static handler invoke selects.
     */
    public final com.bellenor.view.activities.InvitePaymentFlowSelectMembersActivity activity;

    public InvitePaymentSelectMembersLambda(com.bellenor.view.activities.InvitePaymentFlowSelectMembersActivity activitynew, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activitynew;
    }

    @Override
    public Object invoke() {
        // 0 calls onBackClicked and every other index calls onNextClicked; the handler's return
        // value is passed back from invoke.
        switch (this.caseIndex) {
            case 0:
                return InvitePaymentFlowSelectMembersActivity.onBackClicked(this.activity);
            default:
                return InvitePaymentFlowSelectMembersActivity.onNextClicked(this.activity);
        }
    }
}
