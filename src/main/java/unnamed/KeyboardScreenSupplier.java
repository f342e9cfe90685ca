/*
 * Pairs a SoftwareKeyboardController with a follow-up action as a no-argument function. On invoke,
 * id picks one of six static helpers and passes both captured values to it. Four of those helpers
 * are the hideKeyboardAndInvoke methods of the signup group screens, and the other two sit on the
 * payment-sheet top bar and the link sign-up screen. The helper's result is returned unchanged.
 */
package unnamed;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.bellenor.compose.screens.SignupGroupFlowEditAddressScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditChildContactScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditCustomFieldScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditNameScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.paymentsheet.ui.PaymentSheetTopBarKt;

import kotlin.jvm.functions.Function0;

public final class KeyboardScreenSupplier implements Function0 {
    public final int id;
    public final Function0 action;
    public final SoftwareKeyboardController keyboardController;

    /**
     * This two-argument form fixes id to 1, the link sign-up screen branch.
     */
    public KeyboardScreenSupplier(SoftwareKeyboardController softwareKeyboardController, Function0 function0) {
        this.id = 1;
        this.action = function0;
        this.keyboardController = softwareKeyboardController;
    }

    /**
     * Takes the keyboard controller first, the action second and the selector last; assignment
     * order does not matter because all fields are final values.
     */
    public KeyboardScreenSupplier(SoftwareKeyboardController softwareKeyboardController, Function0 function0, int i) {
        this.id = i;
        this.keyboardController = softwareKeyboardController;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 4 map one-to-one onto the branches, while 5 and any larger or negative id reach
        // the name-screen helper.
        switch (this.id) {
            case 0:
                return PaymentSheetTopBarKt.a(this.keyboardController, this.action);
            case 1:
                return SignUpScreenKt.p(this.keyboardController, this.action);
            case 2:
                return SignupGroupFlowEditAddressScreenKt.hideKeyboardAndInvoke(this.keyboardController, this.action);
            case 3:
                return SignupGroupFlowEditChildContactScreenKt.hideKeyboardAndInvoke(this.keyboardController, this.action);
            case 4:
                return SignupGroupFlowEditCustomFieldScreenKt.hideKeyboardAndInvoke(this.keyboardController, this.action);
            default:
                return SignupGroupFlowEditNameScreenKt.hideKeyboardAndInvoke(this.keyboardController, this.action);
        }
    }
}
