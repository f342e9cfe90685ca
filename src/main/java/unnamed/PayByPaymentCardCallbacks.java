/*
 * Serves as either the success or the failure callback of a CatchingHandle for
 * PayByPaymentCardActivity, with the index deciding which activity handler a call reaches. The two
 * sides use separate index sets: success maps 0 and 2, failure maps 1 and 3. Each side sends any
 * other index to its payment handler.
 */
package unnamed;

import com.bellenor.sdk.domain.model.bellenor.BellenorRequiredPayment;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.PayByPaymentCardActivity;

import kotlin.Unit;

public final class PayByPaymentCardCallbacks implements CatchingHandle.SuccessCallback, CatchingHandle.FailureCallback {
    public final int index;
    public final PayByPaymentCardActivity activity;

    public PayByPaymentCardCallbacks(PayByPaymentCardActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // com.bellenor.utils.CatchingHandle.SuccessCallback
    public void invoke(Object obj) {
        int index = this.index;
        PayByPaymentCardActivity activity = this.activity;
        // Any index other than 0 and 2 reaches onPaymentCompleted, which casts the result to Unit.
        // An index meant for failure therefore lands here if the object is used as a success
        // callback.
        switch (index) {
            case 0:
                PayByPaymentCardActivity.onJoinSucceeded(activity, (BellenorRequiredPayment) obj);
                return;
            case 2:
                PayByPaymentCardActivity.storeClubCodeHandleSuccess(activity, (Unit) obj);
                return;
            default:
                PayByPaymentCardActivity.onPaymentCompleted(activity, (Unit) obj);
                return;
        }
    }

    @Override // com.bellenor.utils.CatchingHandle.FailureCallback
    public void invoke(Throwable th) {
        int index = this.index;
        PayByPaymentCardActivity activity = this.activity;
        // Any index other than 1 and 3, including the success indices 0 and 2, reaches
        // onPaymentFailed.
        switch (index) {
            case 1:
                PayByPaymentCardActivity.onJoinFailed(activity, th);
                return;
            case 3:
                PayByPaymentCardActivity.storeClubCodeHandleFailed(activity, th);
                return;
            default:
                PayByPaymentCardActivity.onPaymentFailed(activity, th);
                return;
        }
    }
}
