/*
 * Stores a payment element and an int, and on each call forwards them with a Composer and an
 * Integer to one of two static functions on EmbeddedPaymentElement. Id 0 selects function c and
 * every other id selects function a.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.paymentelement.EmbeddedPaymentElement;

import kotlin.jvm.functions.Function2;

public final class EmbeddedElementComposable implements Function2 {
    // Selects the delegate called by invoke.
    public final int classId;
    public final EmbeddedPaymentElement element;
    public final int flags;

    /**
     * Argument order: element, then flags, then the id that chooses the target.
     */
    public EmbeddedElementComposable(EmbeddedPaymentElement embeddedPaymentElement, int i, int i2) {
        this.classId = i2;
        this.element = embeddedPaymentElement;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The fields and casts are resolved before the switch, so a wrong argument type fails even
        // when the target would ignore it.
        int i = this.flags;
        EmbeddedPaymentElement embeddedPaymentElement = this.element;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.classId) {
            case 0:
                return EmbeddedPaymentElement.c(embeddedPaymentElement, i, composer, intValue);
            default:
                return EmbeddedPaymentElement.a(embeddedPaymentElement, i, composer, intValue);
        }
    }
}
