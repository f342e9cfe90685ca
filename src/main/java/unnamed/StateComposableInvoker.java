/*
 * Wraps a MutableState as a two-argument Kotlin function; each invoke casts the Composer, unboxes
 * the Integer and forwards both with the state to one of two screen content functions picked by
 * the selector.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.SetNewPasswordScreenKt;
import com.bellenor.compose.screens.TipMembersStep2ScreenKt;

import kotlin.jvm.functions.Function2;

public final class StateComposableInvoker implements Function2 {
    public final int index;
    public final MutableState state;

    public StateComposableInvoker(MutableState state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int index = this.index;
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        MutableState mutableState = this.state;
        // Selector 0 draws the new-password state content; every other value draws the tip-members
        // step 2 state content.
        switch (index) {
            case 0:
                return SetNewPasswordScreenKt.setNewPasswordStateContent(mutableState, composer, intValue);
            default:
                return TipMembersStep2ScreenKt.tipMembersStep2StateContent(mutableState, composer, intValue);
        }
    }
}
