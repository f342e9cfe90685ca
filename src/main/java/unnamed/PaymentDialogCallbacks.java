/*
 * Implements both CatchingHandle success and failure callbacks on one PaymentDialogActivity-bound
 * object, so one instance can be registered for either outcome and route it to the matching static
 * forwarder on the activity. The same kind value selects the route in both methods, but the two
 * mappings differ. On failure, kind 0 goes to forwardPaymentErrorFromSuccess, 2 to
 * forwardPaymentErrorFromValidation and any other value to forwardPaymentErrorFromAccounts.
 */
package unnamed;

import com.bellenor.sdk.domain.model.bellenor.BellenorRequiredPayment;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.PaymentDialogActivity;

import kotlin.Unit;

public final class PaymentDialogCallbacks
implements CatchingHandle.FailureCallback,
CatchingHandle.SuccessCallback {
    public final int kind;
    public final PaymentDialogActivity activity;

    public PaymentDialogCallbacks(PaymentDialogActivity paymentDialogActivity, int kind) {
        this.kind = kind;
        this.activity = paymentDialogActivity;
    }

    /**
     * Kind 1 passes a Unit to forwardPaymentUnitResult and kind 3 a Unit to
     * forwardPaymentUnitFinish. Any other kind casts result to BellenorRequiredPayment.
     */
    @Override
    public void invoke(Object result) {
        switch (this.kind) {
            default: {
                PaymentDialogActivity.forwardRequiredPayment(this.activity, (BellenorRequiredPayment)result);
                return;
            }
            case 3: {
                PaymentDialogActivity.forwardPaymentUnitFinish(this.activity, (Unit)result);
                return;
            }
            case 1: 
        }
        PaymentDialogActivity.forwardPaymentUnitResult(this.activity, (Unit)result);
    }

    @Override
    public void invoke(Throwable throwable) {
        // Unlike the success path, kinds 1 and 3 both land in default here, sending their errors
        // to forwardPaymentErrorFromAccounts.
        switch (this.kind) {
            default: {
                PaymentDialogActivity.forwardPaymentErrorFromAccounts(this.activity, throwable);
                return;
            }
            case 0: {
                PaymentDialogActivity.forwardPaymentErrorFromSuccess(this.activity, throwable);
                return;
            }
            case 2: 
        }
        PaymentDialogActivity.forwardPaymentErrorFromValidation(this.activity, throwable);
    }
}
