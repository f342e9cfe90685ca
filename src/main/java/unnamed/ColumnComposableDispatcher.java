/*
 * Packages a ColumnScope and an int into a callback taking a Composer and an Integer, then
 * forwards all four to one of two Stripe composable functions chosen by kind.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.stripe.android.common.taptoadd.ui.TapToAddCollectingScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenKt;

import kotlin.jvm.functions.Function2;

public final class ColumnComposableDispatcher implements Function2 {
    public final int kind;
    public final int number;
    public final ColumnScope scope;

    public ColumnComposableDispatcher(ColumnScope scope, int number, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.number = number;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Kind 0 selects the SignUpScreenKt target; every other kind, not only 1, falls to the
        // TapToAddCollectingScreenKt target.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) first;
                // Unboxing throws NullPointerException if the caller passes a null Integer.
                int intValue = ((Integer) second).intValue();
                return SignUpScreenKt.h(this.scope, this.number, composer, intValue);
            }
            default: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return TapToAddCollectingScreenKt.a(this.scope, this.number, composer, intValue);
            }
        }
    }
}
