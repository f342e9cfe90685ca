/*
 * Serves as both the success and the failure callback of a CatchingHandle for one invite activity.
 * Each outcome is forwarded to a static handler on that activity's class.
 */
package unnamed;

import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.InviteSeriesRespondentsActivity;

import kotlin.Unit;

public final class InviteSeriesRespondentsCallbacks implements CatchingHandle.SuccessCallback, CatchingHandle.FailureCallback {
    public final InviteSeriesRespondentsActivity activity;

    public InviteSeriesRespondentsCallbacks(InviteSeriesRespondentsActivity activity) {
        this.activity = activity;
    }

    @Override // com.bellenor.utils.CatchingHandle.SuccessCallback
    public void invoke(Object obj) {
        // The success value is cast to Unit, so a result of any other type throws
        // ClassCastException here.
        InviteSeriesRespondentsActivity.onInvitesSaved(this.activity, (Unit) obj);
    }

    @Override // com.bellenor.utils.CatchingHandle.FailureCallback
    public void invoke(Throwable e) {
        InviteSeriesRespondentsActivity.onInvitesFailed(this.activity, e);
    }
}
