/*
 * Supplies PaymentSheetActivity content as a Compose function of (Composer, changed flags),
 * calling one of three static activity methods with the captured activity. Index 0 calls t, 1
 * calls y, and any other value calls u.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.paymentsheet.PaymentSheetActivity;

import kotlin.jvm.functions.Function2;

public final class PaymentSheetContentFunction implements Function2 {
public final int caseIndex;
public final PaymentSheetActivity activity;

public PaymentSheetContentFunction(PaymentSheetActivity activity, int caseIndex) {
this.caseIndex = caseIndex;
this.activity = activity;
}

@Override
public final Object invoke(Object composerArg, Object changedArg) {
int caseIndex = this.caseIndex;
PaymentSheetActivity activity = this.activity;
// Both runtime arguments are cast before the switch. A wrong type, or a null changed value,
// therefore fails for every index before any target runs.
Composer composer = (Composer)composerArg;
int changed = (Integer)changedArg;
Object result;
switch(caseIndex) {
case 0:
result = PaymentSheetActivity.t(activity, composer, changed);
break;
case 1:
result = PaymentSheetActivity.y(activity, composer, changed);
break;
default:
result = PaymentSheetActivity.u(activity, composer, changed);
}

return result;
}
}
