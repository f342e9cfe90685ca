/*
 * Adapts one Function1 into a no-argument Function0. The int given at construction picks which of
 * seven static helpers invoke() hands the stored function to, and the helper's return value is
 * passed back unchanged.
 */
package unnamed;

import com.bellenor.compose.components.verifycode.ValidateCodeAlertKt;
import com.bellenor.compose.screens.SelectCalendarAlertScreenKt;
import com.stripe.android.link.ui.wallet.WalletScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackThunk implements Function0 {
    /**
     * The selector is fixed at construction. Values 0 to 5 each pick their own case, and any other
     * value, negative ones included, falls through to the default branch.
     */
    public final int classId;
    public final Function1 function;

    public CallbackThunk(Function1 function1, int i) {
        this.classId = i;
        this.function = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The stored function is handed to the helper on every call rather than being invoked
        // here, so whether and when it runs is up to the helper.
        switch (classId) {
            case 0:
                return SelectCalendarAlertScreenKt.onNoneClicked(this.function);
            case 1:
                return ValidateCodeAlertKt.onWrongCode(this.function);
            case 2:
                return ValidateCodeAlertKt.onTfaError(this.function);
            case 3:
                return ValidateCodeAlertKt.onInvalidPromptToken(this.function);
            case 4:
                return ValidateCodeAlertKt.onOutOfLoginAttempts(this.function);
            case 5:
                return WalletScreenKt.k(this.function);
            default:
                return WalletScreenKt.n(this.function);
        }
    }
}
