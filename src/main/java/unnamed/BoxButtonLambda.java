/*
 * Wraps one of two PrimaryButtonNewKt composables as a Function2 of a Composer and an Integer. It
 * binds the BoxScope, the callback and the index at construction, so the caller supplies only
 * those two call-time values.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BoxButtonLambda implements Function2 {
    public final int kind;
    public final BoxScope scope;
    public final Function0 function;
    public final int index;

    /**
     * The last parameter is the selector and the third is the index passed through. Mixing them up
     * silently picks the other target: kind 0 calls u and every other value calls t.
     */
    public BoxButtonLambda(BoxScope boxScope, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.scope = boxScope;
        this.function = function0;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // Unboxing obj2 throws NullPointerException if it is null, before either target runs.
        int i2 = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return PrimaryButtonNewKt.u(this.scope, this.function, this.index, composer, i2);
            default:
                return PrimaryButtonNewKt.t(this.scope, this.function, this.index, composer, i2);
        }
    }
}
