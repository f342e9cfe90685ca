/*
 * Captures the arguments of one of two no-argument actions so a screen can trigger it as a plain
 * Function0. Kind 0 calls EnableTfaScreenKt.submitPhoneNumber and kind 1 calls
 * SignupGroupFlowEditChildContactScreenKt.validateAndSaveChildContact. Each constructor fixes its
 * kind. Because invoke takes nothing, every call passes the same captured objects.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.bellenor.compose.screens.EnableTfaScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditChildContactScreenKt;
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.vm.TfaViewModel;

import kotlin.jvm.functions.Function0;

public final class ScreenContentLambda10 implements Function0 {
    public final int kind;
    /**
     * The slot names follow kind 0. In kind 1, model and callback hold the two Strings, stateValue
     * holds the SignupGroupFlowViewModel and state5 holds the SoftwareKeyboardController, so read
     * each slot by kind rather than by name.
     */
    public final Object model;
    public final Object callback;
    public final MutableState state1;
    public final MutableState state2;
    public final MutableState state3;
    public final MutableState state4;
    public final Object stateValue;
    public final Function0 onAction;
    public final Object state5;

    public ScreenContentLambda10(TfaViewModel tfaViewModel, StartStopCallback startStopCallback, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, State state, Function0 function0, MutableState mutableState5) {
        this.kind = 0;
        this.model = tfaViewModel;
        this.callback = startStopCallback;
        this.state1 = mutableState;
        this.state2 = mutableState2;
        this.state3 = mutableState3;
        this.state4 = mutableState4;
        this.stateValue = state;
        this.onAction = function0;
        this.state5 = mutableState5;
    }

    /**
     * Sets kind 1. The four MutableState arguments fill state1 to state4 in order, as in the other
     * constructor.
     */
    public ScreenContentLambda10(String str, String str2, Function0 function0, SoftwareKeyboardController softwareKeyboardController, SignupGroupFlowViewModel signupGroupFlowViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = 1;
        this.model = str;
        this.callback = str2;
        this.onAction = function0;
        this.state5 = softwareKeyboardController;
        this.stateValue = signupGroupFlowViewModel;
        this.state1 = mutableState;
        this.state2 = mutableState2;
        this.state3 = mutableState3;
        this.state4 = mutableState4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.stateValue;
        Object obj2 = this.state5;
        Object obj3 = this.callback;
        Object obj4 = this.model;
        // Only kinds 0 and 1 exist, because each constructor sets one of them and the field is
        // final. The casts in both branches therefore match the stored types.
        switch (i) {
            case 0:
                return EnableTfaScreenKt.submitPhoneNumber((TfaViewModel) obj4, (StartStopCallback) obj3, this.state1, this.state2, this.state3, this.state4, (State) obj, this.onAction, (MutableState) obj2);
            default:
                return SignupGroupFlowEditChildContactScreenKt.validateAndSaveChildContact((String) obj4, (String) obj3, this.onAction, (SoftwareKeyboardController) obj2, (SignupGroupFlowViewModel) obj, this.state1, this.state2, this.state3, this.state4);
        }
    }
}
