/*
 * Implements Function1 for the signup group flow screens, holding one SignupGroupFlowViewModel and
 * one Compose State fixed at construction. invoke() forwards both, plus the argument cast to the
 * type chosen by id, to one of five static screen handlers and returns the result. Each handler
 * receives the same view model and state, so one instance serves only the handler its id picks.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.State;

import com.bellenor.compose.screens.SignupGroupFlowBasicInfoScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditNameScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowExtraInfoScreenKt;
import com.bellenor.sdk.domain.model.group.GroupSignup;
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel;

import kotlin.jvm.functions.Function1;

public final class SignupGroupFlowCallback1 implements Function1 {
    public final int id;
    /**
     * Declared before input1 but assigned second by the constructor; the declaration order has no
     * effect on which value reaches which handler.
     */
    public final State input2;
    public final SignupGroupFlowViewModel input1;

    public SignupGroupFlowCallback1(SignupGroupFlowViewModel signupGroupFlowViewModel, State state, int id) {
        this.id = id;
        this.input1 = signupGroupFlowViewModel;
        this.input2 = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // Ids 1 and 2 both take a String and differ only in the handler; any id from 4 up, or
        // below 0, expects an Integer, and the cast throws otherwise.
        switch (this.id) {
            case 0:
                return SignupGroupFlowBasicInfoScreenKt.onSignupGroupSaved(this.input1, this.input2, (GroupSignup) argument);
            case 1:
                return SignupGroupFlowEditNameScreenKt.onLastNameChanged(this.input1, this.input2, (String) argument);
            case 2:
                return SignupGroupFlowEditNameScreenKt.onFirstNameChanged(this.input1, this.input2, (String) argument);
            case 3:
                return SignupGroupFlowExtraInfoScreenKt.handleActivityResult(this.input1, this.input2, (ActivityResult) argument);
            default:
                return SignupGroupFlowExtraInfoScreenKt.onOptionSelected(this.input1, this.input2, (Integer) argument);
        }
    }
}
