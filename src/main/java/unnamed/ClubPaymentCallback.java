/*
 * Acts as both the success and the failure callback of a CatchingHandle for the review order
 * activity. A successful result is cast to InitiatedClubPayment and sent to the activity's
 * initiated handler, while a thrown error goes to its error handler.
 */
package unnamed;

import com.bellenor.sdk.domain.model.payment.InitiatedClubPayment;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.ClubPaymentReviewOrderActivity;

public final class ClubPaymentCallback implements CatchingHandle.SuccessCallback, CatchingHandle.FailureCallback {
    public final ClubPaymentReviewOrderActivity activity;

    public ClubPaymentCallback(ClubPaymentReviewOrderActivity activity) {
        this.activity = activity;
    }

    @Override // com.bellenor.utils.CatchingHandle.SuccessCallback
    public final void invoke(Object obj) {
        ClubPaymentReviewOrderActivity.handlePaymentInitiated(this.activity, (InitiatedClubPayment) obj);
    }

    @Override // com.bellenor.utils.CatchingHandle.FailureCallback
    public final void invoke(Throwable error) {
        ClubPaymentReviewOrderActivity.handlePaymentInitialError(this.activity, error);
    }
}
