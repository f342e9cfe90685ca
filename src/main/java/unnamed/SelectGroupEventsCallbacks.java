/*
 * One object implementing three callback interfaces for a SelectGroupSpondsActivity: a
 * section-header check click goes to onSectionCheckClicked, a success value to onSaveSuccess and a
 * failure to onSaveFailed. There is no selector; the interface method that is called decides the
 * target.
 */
package unnamed;

import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.SelectGroupSpondsActivity;
import com.bellenor.view.widgets.ListSectionHeaderView;

import kotlin.Unit;

public final class SelectGroupEventsCallbacks implements ListSectionHeaderView.OnCheckClickListener, CatchingHandle.SuccessCallback, CatchingHandle.FailureCallback {
    public final SelectGroupSpondsActivity activity;

    public SelectGroupEventsCallbacks(SelectGroupSpondsActivity activity) {
        this.activity = activity;
    }

    /**
     * This Object overload serves SuccessCallback and casts its value to Unit; the Throwable
     * overload below serves FailureCallback.
     */
    @Override
    public final void invoke(Object obj) {
        SelectGroupSpondsActivity.onSaveSuccess(this.activity, (Unit) obj);
    }

    @Override
    public final void onSectionCheckClick(String str) {
        SelectGroupSpondsActivity.onSectionCheckClicked(this.activity, str);
    }

    @Override
    public final void invoke(Throwable th) {
        SelectGroupSpondsActivity.onSaveFailed(this.activity, th);
    }
}
