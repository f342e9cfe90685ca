/*
 * Wraps two static PhoneNumberController callbacks that each take an Integer into one function.
 * caseIndex 0 chooses h and any other index chooses l.
 */
package unnamed;

import com.stripe.android.uicore.elements.PhoneNumberController;

import kotlin.jvm.functions.Function1;

public final class PhoneNumberFunction implements Function1 {
public final int caseIndex;
public final PhoneNumberController controller;

public PhoneNumberFunction(PhoneNumberController controller, int caseIndex) {
this.caseIndex = caseIndex;
this.controller = controller;
}

@Override
public final Object invoke(Object argument) {
int caseIndex = this.caseIndex;
PhoneNumberController controller = this.controller;
// This is only cast, not unboxed, so a null argument reaches the target as null instead of failing
// here.
Integer value = (Integer)argument;
Object result;
switch(caseIndex) {
case 0:
result = PhoneNumberController.h(controller, value);
break;
default:
result = PhoneNumberController.l(controller, value);
}

return result;
}
}
