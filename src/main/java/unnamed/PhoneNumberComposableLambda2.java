/*
 * Captures a PhoneNumberController and an enabled flag and exposes them as a two-argument function
 * taking a Composer and Integer flags. Id chooses between two PhoneNumberElementUIKt helpers, and
 * both receive the same four values in the same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.PhoneNumberElementUIKt;

import kotlin.jvm.functions.Function2;

public final class PhoneNumberComposableLambda2 implements Function2 {
    public final int id;
    public final PhoneNumberController controller;
    public final boolean enabled;

    public PhoneNumberComposableLambda2(PhoneNumberController phoneNumberController, boolean enabled, int i) {
        this.id = i;
        this.controller = phoneNumberController;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // Id 0 calls p and any other id calls o. The flags must be a boxed Integer or the cast
        // throws ClassCastException.
        switch (this.id) {
            case 0:
                return PhoneNumberElementUIKt.p(this.controller, this.enabled, (Composer) composer, ((Integer) flags).intValue());
            default:
                return PhoneNumberElementUIKt.o(this.controller, this.enabled, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
