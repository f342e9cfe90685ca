/*
 * Adapts one ApproveMemberRequestToSubgroupsActivity to both CatchingHandle callback interfaces,
 * so a single object can be registered for both success and failure. The kind value picks which
 * static activity handler gets a success result.
 */
package unnamed;

import com.bellenor.sdk.domain.model.group.MembershipAndMissingSponds;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.ApproveMemberRequestToSubgroupsActivity;

import kotlin.Unit;

public final class ApproveMemberRequestCallbacks implements CatchingHandle.SuccessCallback, CatchingHandle.FailureCallback {
    public final ApproveMemberRequestToSubgroupsActivity activity;
    public final int kind;

    public ApproveMemberRequestCallbacks(ApproveMemberRequestToSubgroupsActivity approveMemberRequestToSubgroupsActivity, int i) {
        this.kind = i;
        this.activity = approveMemberRequestToSubgroupsActivity;
    }

    @Override // com.bellenor.utils.CatchingHandle.SuccessCallback
    public void invoke(Object obj) {
        // Kind 0 expects a MembershipAndMissingSponds result. Any other kind treats the result as
        // Unit, so a kind that does not match its payload throws ClassCastException.
        int i = this.kind;
        ApproveMemberRequestToSubgroupsActivity approveMemberRequestToSubgroupsActivity = this.activity;
        switch (i) {
            case 0:
                ApproveMemberRequestToSubgroupsActivity.onMembershipLoaded(approveMemberRequestToSubgroupsActivity, (MembershipAndMissingSponds) obj);
                return;
            default:
                ApproveMemberRequestToSubgroupsActivity.onRequestApproved(approveMemberRequestToSubgroupsActivity, (Unit) obj);
                return;
        }
    }

    /**
     * Failure handling ignores kind, so instances built for either success path report errors the
     * same way.
     */
    @Override // com.bellenor.utils.CatchingHandle.FailureCallback
    public void invoke(Throwable th) {
        ApproveMemberRequestToSubgroupsActivity.onRequestFailed(this.activity, th);
    }
}
