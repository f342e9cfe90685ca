/*
 * Turns a CardBillingAddressElement into a one-argument Kotlin function; the selector fixed at
 * construction decides both which static helper receives the element and what type the argument is
 * cast to.
 */
package unnamed;

import com.stripe.android.ui.core.elements.CardBillingAddressElement;
import com.stripe.android.ui.core.elements.CardBillingAddressElement$cardBillingAddressElementSectionErrorController$1;
import com.stripe.android.uicore.elements.AddressController;

import kotlin.jvm.functions.Function1;

public final class CardBillingAddressHandler implements Function1 {
    public final int index;
    public final CardBillingAddressElement element;

    public CardBillingAddressHandler(CardBillingAddressElement element, int index) {
        this.index = index;
        this.element = element;
    }

    @Override
    public final Object invoke(Object p1) {
        // 0 treats the argument as a String and any other selector as an AddressController; a
        // mismatched argument throws ClassCastException before any helper runs.
        switch (index) {
            case 0:
                return CardBillingAddressElement.a(this.element, (String) p1);
            default:
                return CardBillingAddressElement$cardBillingAddressElementSectionErrorController$1.a(this.element, (AddressController) p1);
        }
    }
}
