/*
 * Passes four captured strings, an int and the Composer to one of two composable form functions:
 * selector 0 uses BacsMandateConfirmationFormKt.a and every other value uses
 * UpdatePaymentMethodUIKt.d.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationFormKt;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;

import kotlin.jvm.functions.Function2;

public final class PaymentFormFunction2 implements Function2 {
    // Chooses which composable is invoked
    public final int selector;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final int changed;

    /**
     * The first int becomes changed and the second becomes the selector, which is the reverse of
     * the order the fields are declared in. Swapping these two arguments when constructing
     * silently picks a different branch.
     */
    public PaymentFormFunction2(int n, int n2, String string, String string2, String string3, String string4) {
        this.selector = n2;
        this.firstText = string;
        this.secondText = string2;
        this.thirdText = string3;
        this.fourthText = string4;
        this.changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.selector) {
            default: {
                Composer composer = (Composer)object;
                return UpdatePaymentMethodUIKt.d(this.firstText, this.secondText, this.thirdText, this.fourthText, this.changed, composer, (Integer)object2);
            }
            case 0: 
        }
        Composer composer = (Composer)object;
        return BacsMandateConfirmationFormKt.a(this.firstText, this.secondText, this.thirdText, this.fourthText, this.changed, composer, (Integer)object2);
    }
}
