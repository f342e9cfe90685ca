/*
 * Stores a form state and an int so a form composable can be called later as a Function2 with a
 * Composer and an int. Kind 0 calls FormActivityUIKt.g, and any other kind calls
 * FormActivityUIKt.e.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.paymentelement.embedded.form.FormActivityStateHelper;
import com.stripe.android.paymentelement.embedded.form.FormActivityUIKt;

import kotlin.jvm.functions.Function2;

public final class FormActivityContent implements Function2 {
    // Selects which form composable invoke() calls.
    public final int kind;
    public final FormActivityStateHelper.State state;
    public final int value;

    /**
     * Both trailing parameters are ints: the middle one is the forwarded value and the last one is
     * kind.
     */
    public FormActivityContent(FormActivityStateHelper.State state, int i, int i2) {
        this.kind = i2;
        this.state = state;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return FormActivityUIKt.g(this.state, this.value, composer, intValue);
            default:
                return FormActivityUIKt.e(this.state, this.value, composer, intValue);
        }
    }
}
