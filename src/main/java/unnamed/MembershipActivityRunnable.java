/*
 * Runs one of four actions on a stored ComposeMembershipActivity when posted as a Runnable. caseId
 * 0 calls W, 1 calls c0, 2 finishes the activity, and any other value calls X.
 */
package unnamed;

import com.bellenor.view.activities.ComposeMembershipActivity;

public final class MembershipActivityRunnable implements Runnable {

    /**
     * There is no range check, so values above 2 or below 0 all run X.
     */
    public final int caseId;
    public final ComposeMembershipActivity activity;

    public MembershipActivityRunnable(ComposeMembershipActivity composeMembershipActivity, int caseId) {
        this.caseId = caseId;
        this.activity = composeMembershipActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int caseId = this.caseId;
        ComposeMembershipActivity composeMembershipActivity = this.activity;
        switch (caseId) {
            case 0:
                ComposeMembershipActivity.W(composeMembershipActivity);
                break;
            case 1:
                ComposeMembershipActivity.c0(composeMembershipActivity);
                break;
            case 2:
                // The only branch that calls an instance method directly; the others go through
                // static helpers that take the activity.
                composeMembershipActivity.finish();
                break;
            default:
                ComposeMembershipActivity.X(composeMembershipActivity);
                break;
        }
    }
}
