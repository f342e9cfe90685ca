/*
 * Provides a no-argument function that passes the captured vertical-layout interactor to one of
 * four static functions. Indexes 0 and 1 call into PaymentMethodEmbeddedLayoutUIKt. Index 2 and
 * every other value call into PaymentMethodVerticalLayoutUIKt. The interactor is the only captured
 * object, so repeated calls on one instance always reach the same target.
 */
package unnamed;

import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt;

import kotlin.jvm.functions.Function0;

public final class PaymentMethodLayoutFunction implements Function0 {
public final int caseIndex;
public final PaymentMethodVerticalLayoutInteractor interactor;

public PaymentMethodLayoutFunction(PaymentMethodVerticalLayoutInteractor interactor, int caseIndex) {
this.caseIndex = caseIndex;
this.interactor = interactor;
}

@Override
public final Object invoke() {
int caseIndex = this.caseIndex;
PaymentMethodVerticalLayoutInteractor interactor = this.interactor;
Object result;
// Any index above 2 or below 0 uses c.
switch(caseIndex) {
case 0:
result = PaymentMethodEmbeddedLayoutUIKt.l(interactor);
break;
case 1:
result = PaymentMethodEmbeddedLayoutUIKt.h(interactor);
break;
case 2:
result = PaymentMethodVerticalLayoutUIKt.r(interactor);
break;
default:
result = PaymentMethodVerticalLayoutUIKt.c(interactor);
}

return result;
}
}
