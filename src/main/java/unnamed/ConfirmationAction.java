/*
 * Wraps a TapToAddNavigator.Screen.Confirmation as a no-argument Kotlin function, with an integer
 * kind choosing which static Confirmation method the call forwards to.
 */
package unnamed;

import com.stripe.android.common.taptoadd.ui.TapToAddNavigator;

import kotlin.jvm.functions.Function0;

public final class ConfirmationAction implements Function0 {
    /**
     * Chosen at construction and read in invoke: 0 calls b, and any other value, negatives
     * included, calls c.
     */
    public final int kind;
    public final TapToAddNavigator.Screen.Confirmation confirmation;

    public ConfirmationAction(TapToAddNavigator.Screen.Confirmation confirmation, int i) {
        this.kind = i;
        this.confirmation = confirmation;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        TapToAddNavigator.Screen.Confirmation confirmation = this.confirmation;
        switch (i) {
            case 0:
                return TapToAddNavigator.Screen.Confirmation.b(confirmation);
            default:
                return TapToAddNavigator.Screen.Confirmation.c(confirmation);
        }
    }
}
