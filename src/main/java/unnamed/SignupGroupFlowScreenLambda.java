/*
 * Renders one of four signup-group-flow edit screens. When Compose invokes this object with a
 * Composer and an Integer, it passes the stored SignupGroupFlowViewModel, the onDismiss callback,
 * the stored int and those two arguments to the screen function that kind selects. All four screen
 * functions take the same five arguments in the same order, so only the called function varies
 * with kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.SignupGroupFlowEditAddressScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditChildContactScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditDateOfBirthScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditNameScreenKt;
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SignupGroupFlowScreenLambda implements Function2 {
    public final int kind;
    public final SignupGroupFlowViewModel model;
    public final Function0 onDismiss;
    /**
     * step is forwarded as the third argument of every screen function; this class does not read
     * it otherwise.
     */
    public final int step;

    public SignupGroupFlowScreenLambda(SignupGroupFlowViewModel model, Function0 onDismiss, int step, int kind) {
        this.kind = kind;
        this.model = model;
        this.onDismiss = onDismiss;
        this.step = step;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        SignupGroupFlowViewModel signupGroupFlowViewModel = this.model;
        Function0 function0 = this.onDismiss;
        int i2 = this.step;
        // Kinds 0, 1 and 2 select the address, child-contact and date-of-birth screens; 3 and any
        // other value select the name screen.
        switch (i) {
            case 0:
                return SignupGroupFlowEditAddressScreenKt.renderEditAddressScreen(signupGroupFlowViewModel, function0, i2, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return SignupGroupFlowEditChildContactScreenKt.renderEditChildContactScreen(signupGroupFlowViewModel, function0, i2, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return SignupGroupFlowEditDateOfBirthScreenKt.callScreen(signupGroupFlowViewModel, function0, i2, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SignupGroupFlowEditNameScreenKt.renderEditNameScreen(signupGroupFlowViewModel, function0, i2, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
