/*
 * Wraps a composable content call in a Compose Function2 that is invoked with a Composer and an
 * Integer of change flags. The stored color, alpha and content lambda are always passed through
 * unchanged, and the variant picks one of four static helpers, two in CompatTextFieldKt and two in
 * TextFieldImplKt.
 */
package unnamed;

import androidx.compose.material.TextFieldImplKt;
import androidx.compose.runtime.Composer;

import com.stripe.android.uicore.elements.compat.CompatTextFieldKt;

import kotlin.jvm.functions.Function2;

public final class CompatTextFieldComposable implements Function2 {
    public final int variant;
    public final long contentColor;
    public final Float contentAlpha;
    public final Function2 content;

    /**
     * Both constructors set all four fields and differ only in parameter order, so either one can
     * capture the same values.
     */
    public CompatTextFieldComposable(long j, Float f, Function2 function2, int i) {
        this.variant = i;
        this.contentColor = j;
        this.contentAlpha = f;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        // The second argument must be a non-null Integer; unboxing null would throw
        // NullPointerException before any helper runs.
        int intValue = ((Integer) obj2).intValue();
        long j = this.contentColor;
        Float f = this.contentAlpha;
        Function2 function2 = this.content;
        switch (i) {
            case 0:
                return CompatTextFieldKt.f(j, f, function2, composer, intValue);
            case 1:
                return CompatTextFieldKt.n(j, f, function2, composer, intValue);
            case 2:
                return TextFieldImplKt.b(j, f, function2, composer, intValue);
            // Any variant other than 0, 1 or 2 uses this helper.
            default:
                return TextFieldImplKt.c(j, f, function2, composer, intValue);
        }
    }

    /**
     * Same fields as the first constructor, taken in the order alpha, content, color, variant.
     */
    public CompatTextFieldComposable(Float f, Function2 function2, long j, int i) {
        this.variant = i;
        this.contentAlpha = f;
        this.content = function2;
        this.contentColor = j;
    }
}
