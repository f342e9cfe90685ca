/*
 * Serves as both the success and the failure callback for CatchingHandle payment steps, forwarding
 * to static PayActivity methods. The two switches recognize different indexes: success uses 0 and
 * 2, failure uses 1 and 3. So an instance built with 0 sends success to handleStartPaymentAction,
 * but its failure falls through to reportMethodCreationError.
 */
package unnamed;

import com.bellenor.sdk.domain.model.payment.PaymentNextAction;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.PayActivity;

public final class PayActivityCallbacks implements CatchingHandle.SuccessCallback, CatchingHandle.FailureCallback {
public final int caseIndex;
public final PayActivity activity;

public PayActivityCallbacks(PayActivity activity, int caseIndex) {
this.caseIndex = caseIndex;
this.activity = activity;
}

@Override
public void invoke(Throwable error) {
int caseIndex = this.caseIndex;
PayActivity activity = this.activity;
// Only 1 and 3 are matched here. Every other index, including 0 and 2, reports a method-creation
// error.
switch(caseIndex) {
case 1:
PayActivity.reportStartPaymentError(activity, error);
break;
case 3:
PayActivity.reportAuthenticationError(activity, error);
break;
default:
PayActivity.reportMethodCreationError(activity, error);
}

}

@Override
public void invoke(Object value) {
int caseIndex = this.caseIndex;
PayActivity activity = this.activity;
// The cast runs before the switch, so a value that is not a PaymentNextAction throws
// ClassCastException for every index.
PaymentNextAction action = (PaymentNextAction)value;
switch(caseIndex) {
case 0:
PayActivity.handleStartPaymentAction(activity, action);
break;
case 2:
PayActivity.handleAuthenticatedAction(activity, action);
break;
default:
PayActivity.handleMethodCreatedAction(activity, action);
}

}
}
