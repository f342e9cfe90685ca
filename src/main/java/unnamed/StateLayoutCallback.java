/*
 * Holds three MutableState references and forwards them, plus the single argument, to one of two
 * targets. Variant 0 treats the argument as a Throwable and calls the ForgotPasswordScreenKt
 * handler. Any other value treats it as LayoutCoordinates and calls TimePickerKt.x.
 */
package unnamed;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.bellenor.compose.screens.ForgotPasswordScreenKt;

import kotlin.jvm.functions.Function1;

public final class StateLayoutCallback implements Function1 {
    public final int variant;
    /**
     * The three states are passed to both targets in constructor order, so swapping constructor
     * arguments changes which state each target receives.
     */
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    public StateLayoutCallback(MutableState firstState, MutableState secondState, MutableState thirdState, int variant) {
        this.variant = variant;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument type depends on variant, so the same instance cannot accept both a
        // Throwable and layout coordinates.
        switch (this.variant) {
            case 0:
                return ForgotPasswordScreenKt.lambda$ForgotPasswordScreen$lambda$7$lambda$0$lambda$1$lambda$0(this.firstState, this.secondState, this.thirdState, (Throwable) obj);
            default:
                return TimePickerKt.x(this.firstState, this.secondState, this.thirdState, (LayoutCoordinates) obj);
        }
    }
}
