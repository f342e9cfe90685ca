/*
 * Pairs a no-argument function with a MutableState so one of four routines can later run with
 * both, returning that routine's result. Kind 0 selects the camera input button routine, kind 1
 * the payouts export dialog dismissal, kind 2 the Me screen, and any other value the password
 * validation alert reset.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.bellenor.compose.components.verifycode.PasswordValidationAlertKt;
import com.bellenor.compose.screens.ExportPayoutsScreenKt;
import com.bellenor.compose.screens.MeScreenKt;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt;

import kotlin.jvm.functions.Function0;

public final class StateBoundSupplier implements Function0 {
    public final Function0 function;
    public final MutableState state;
    public final int kind;

    public StateBoundSupplier(Function0 function, MutableState state, int kind) {
        this.kind = kind;
        this.function = function;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch(this.kind){
            case 0: return CameraInputButtonKt.h(this.function, this.state);
            case 1: return ExportPayoutsScreenKt.onDialogDismiss(this.function, this.state);
            case 2: return MeScreenKt.runWithState(this.function, this.state);
            default: return PasswordValidationAlertKt.resetAndDismiss(this.function, this.state);
        }
    }

}
