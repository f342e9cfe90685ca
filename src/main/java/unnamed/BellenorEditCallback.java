/*
 * Adapts CatchingHandle success and failure callbacks to static handlers on the edit activity. On
 * success, the selector routes the result to the create or update handler, and the result is cast
 * to the type that handler takes. On failure, the same error handler is called whatever the
 * selector is.
 */
package unnamed;

import com.bellenor.sdk.domain.model.bellenor.CreateBellenorResult;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.BellenorEditActivity;

public final class BellenorEditCallback implements CatchingHandle.SuccessCallback, CatchingHandle.FailureCallback {
    public final int selector;
    public final BellenorEditActivity activity;

    public BellenorEditCallback(BellenorEditActivity bellenorEditActivity, int i) {
        this.selector = i;
        this.activity = bellenorEditActivity;
    }

    @Override // com.bellenor.utils.CatchingHandle.FailureCallback
    public final void invoke(Throwable th) {
        // The selector is not consulted here, so instances built for either the create or the
        // update path report errors through this one handler.
        BellenorEditActivity.onCreateError(this.activity, th);
    }

    @Override // com.bellenor.utils.CatchingHandle.SuccessCallback
    public final void invoke(Object obj) {
        BellenorEditActivity bellenorEditActivity = this.activity;
        switch (this.selector) {
            // Selector 0 expects a CreateBellenorResult, and any other value expects an updated
            // Bellenor. A mismatched result type throws ClassCastException.
            case 0:
                BellenorEditActivity.onCreateSuccess(bellenorEditActivity, (CreateBellenorResult) obj);
                return;
            default:
                BellenorEditActivity.onUpdateSuccess(bellenorEditActivity, (Bellenor) obj);
                return;
        }
    }
}
