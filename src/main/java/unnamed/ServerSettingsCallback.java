/*
 * Acts as both the failure and the success callback for a CatchingHandle, forwarding the error or
 * the result to the matching static handler on ServerSettingsActivity.
 */
package unnamed;

import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.ServerSettingsActivity;

import kotlin.Unit;

public final class ServerSettingsCallback implements CatchingHandle.FailureCallback, CatchingHandle.SuccessCallback {
    public final ServerSettingsActivity activity;

    public ServerSettingsCallback(ServerSettingsActivity serverSettingsActivity) {
        this.activity = serverSettingsActivity;
    }

    @Override // com.bellenor.utils.CatchingHandle.FailureCallback
    public final void invoke(Throwable error) {
        ServerSettingsActivity.handleFailure(this.activity, error);
    }

    /**
     * The result is cast to Unit, so a success carrying any other type throws ClassCastException.
     */
    @Override // com.bellenor.utils.CatchingHandle.SuccessCallback
    public final void invoke(Object result) {
        ServerSettingsActivity.handleSuccess(this.activity, (Unit) result);
    }
}
