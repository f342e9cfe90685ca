/*
 * Captures the arguments of one of two signup-flow screens so Compose can call it later with a
 * Composer and an Integer. Each constructor fixes the selector itself: the first builds the
 * basic-info case 0 and the second the date-of-birth case 1. Three Object fields are reused with
 * different types per case. In case 0 they hold the flow state, the field definition and the
 * label, and in case 1 they hold three Function0 callbacks.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.SignupGroupFlowBasicInfoScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditDateOfBirthScreenKt;
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef;
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SignupGroupFlowComposable implements Function2 {
    public final Object buttonLabel;
    public final Object currentValue;
    public final boolean currentYearEditable;
    public final int flags;
    public final long formTopMargin;
    public final Object memberFieldDef;
    public final Function1 onChange;
    public final int switching_field;

    public SignupGroupFlowComposable(SignupGroupFlowState signupGroupFlowState, CustomMemberFieldDef customMemberFieldDef, boolean z, String str, long j, Function1 function1, int i) {
        // The selector is hard-coded to 0, so invoke casts currentValue, memberFieldDef and
        // buttonLabel back to SignupGroupFlowState, CustomMemberFieldDef and String.
        this.switching_field = 0;
        this.currentValue = signupGroupFlowState;
        this.memberFieldDef = customMemberFieldDef;
        this.currentYearEditable = z;
        this.buttonLabel = str;
        this.formTopMargin = j;
        this.onChange = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                return SignupGroupFlowBasicInfoScreenKt.b((SignupGroupFlowState) this.currentValue, (CustomMemberFieldDef) this.memberFieldDef, this.currentYearEditable, (String) this.buttonLabel, this.formTopMargin, this.onChange, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SignupGroupFlowEditDateOfBirthScreenKt.a(this.currentYearEditable, this.formTopMargin, this.onChange, (Function0) this.currentValue, (Function0) this.memberFieldDef, (Function0) this.buttonLabel, this.flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Sets the selector to 1, the default branch, which reads the three Object fields as the
     * first, second and third Function0 in constructor order.
     */
    public SignupGroupFlowComposable(boolean z, long j, Function1 function1, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.currentYearEditable = z;
        this.formTopMargin = j;
        this.onChange = function1;
        this.currentValue = function0;
        this.memberFieldDef = function02;
        this.buttonLabel = function03;
        this.flags = i;
        this.switching_field = 1;
    }
}
