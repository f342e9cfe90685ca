/*
 * Adapts one of three CreateAccountStep1ScreenKt field handlers to a Function1 of the new text: id
 * 0 is first name, 1 is last name and anything else is email. Each handler gets the same callback
 * and the two stored states ahead of the string.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.onboarding.CreateAccountStep1ScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CreateAccountStep1Function implements Function1 {
    public final int id;
    public final MutableState textState;
    public final MutableState errorState;
    public final Function0 onValueChange;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.id) {
            case 0:
                // A null p1 passes the String cast and reaches the handler as null.
                return CreateAccountStep1ScreenKt.onFirstNameChange(this.onValueChange, this.textState, this.errorState, (String) p1);
            case 1:
                return CreateAccountStep1ScreenKt.onLastNameChange(this.onValueChange, this.textState, this.errorState, (String) p1);
            default:
                return CreateAccountStep1ScreenKt.onEmailChange(this.onValueChange, this.textState, this.errorState, (String) p1);
        }
    }

    /**
     * Parameter order differs from field order: the first state becomes textState and the second
     * becomes errorState.
     */
    public CreateAccountStep1Function(int id, MutableState mutableState, MutableState otherState, Function0 function0) {
        this.id = id;
        this.onValueChange = function0;
        this.textState = mutableState;
        this.errorState = otherState;
    }
}
