/*
 * Exposes two static callbacks of DefaultCardNumberController as one two-argument function, with
 * the controller captured at construction and caseIndex choosing the callback. Index 0 takes a
 * String and an Integer and forwards them to j. Any other index takes a CardBrand and a List and
 * forwards them to d.
 */
package unnamed;

import com.stripe.android.model.CardBrand;
import com.stripe.android.ui.core.elements.DefaultCardNumberController;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class CardNumberControllerFunction implements Function2 {
public final int caseIndex;
public final DefaultCardNumberController controller;

public CardNumberControllerFunction(DefaultCardNumberController controller, int caseIndex) {
this.caseIndex = caseIndex;
this.controller = controller;
}

@Override
public final Object invoke(Object first, Object second) {
int caseIndex = this.caseIndex;
DefaultCardNumberController controller = this.controller;
Object result;
switch(caseIndex) {
case 0:
// Argument types are fixed per branch. Passing the other branch's types throws ClassCastException.
String text = (String)first;
Integer value = (Integer)second;
result = DefaultCardNumberController.j(controller, text, value);
break;
default:
CardBrand brand = (CardBrand)first;
List brands = (List)second;
result = DefaultCardNumberController.d(controller, brand, brands);
}

return result;
}
}
