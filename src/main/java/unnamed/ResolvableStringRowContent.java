/*
 * Captures a ResolvableString and, as a three-argument function, passes it with the incoming
 * scope, the Composer and the unboxed Integer to one of two UI functions. Variant 0 casts the
 * first argument to RowScope for RemoveButtonKt.a, and any other variant casts it to
 * AnimatedVisibilityScope for WalletScreenKt.r.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.paymentsheet.ui.RemoveButtonKt;

import kotlin.jvm.functions.Function3;

public final class ResolvableStringRowContent implements Function3 {
    public final int variant;
    public final ResolvableString label;

    public ResolvableStringRowContent(ResolvableString resolvableString, int i) {
        this.variant = i;
        this.label = resolvableString;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i2 = this.variant;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        ResolvableString resolvableString = this.label;
        switch (i2) {
            case 0:
                // The scope cast sits inside each branch, so the required type of the first
                // argument depends on variant, and a mismatch throws ClassCastException.
                return RemoveButtonKt.a(resolvableString, (RowScope) obj, composer, intValue);
            default:
                return WalletScreenKt.r(resolvableString, (AnimatedVisibilityScope) obj, composer, intValue);
        }
    }
}
