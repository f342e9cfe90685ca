/*
 * Carries a PhoneNumberController, a boolean and an int into one of two composable functions,
 * called as a Kotlin Function2 with a Composer and an Integer. The kind is not a parameter. It is
 * set by which constructor is used, and the two constructors differ only in the order of their
 * first two parameters.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.PhoneNumberElementUIKt;

import kotlin.jvm.functions.Function2;

public final class PhoneNumberComposableLambda implements Function2 {
    public final PhoneNumberController controller;

    public final boolean flag;

    public final int arg;

    /** Selects which composable this lambda forwards to. */
    public final int kind;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return PhoneNumberElementUIKt.b(this.controller, this.flag, this.arg, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return USBankAccountFormKt.p(this.controller, this.flag, this.arg, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Putting the boolean first selects kind 1, which forwards to USBankAccountFormKt.p.
     */
    public PhoneNumberComposableLambda(boolean flag, PhoneNumberController phoneNumberController, int arg) {
        this.kind = 1;
        this.flag = flag;
        this.controller = phoneNumberController;
        this.arg = arg;
    }

    /**
     * Putting the controller first selects kind 0, which forwards to PhoneNumberElementUIKt.b;
     * swapping the argument order silently changes the target.
     */
    public PhoneNumberComposableLambda(PhoneNumberController phoneNumberController, boolean flag, int arg) {
        this.kind = 0;
        this.controller = phoneNumberController;
        this.flag = flag;
        this.arg = arg;
    }
}
