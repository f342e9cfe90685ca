/*
 * Turns a TextFieldValue change into a call on LoginScreenKt with five captured MutableState
 * holders, the selector choosing onPrimaryValueChange or onSecondaryValueChange. Both handlers get
 * the same five states in the same order.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import com.bellenor.compose.screens.onboarding.LoginScreenKt;

import kotlin.jvm.functions.Function1;

public final class LoginScreenValueChange implements Function1 {

    public final int selector;
    public final MutableState stateOne;
    public final MutableState stateTwo;
    public final MutableState stateThree;
    public final MutableState stateFour;
    public final MutableState stateFive;

    public LoginScreenValueChange(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, int i) {
        this.selector = i;
        this.stateOne = mutableState;
        this.stateTwo = mutableState2;
        this.stateThree = mutableState3;
        this.stateFour = mutableState4;
        this.stateFive = mutableState5;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.selector;
        // Only stateFive is copied to a local, but all five states reach the handler in
        // constructor order, one to five; swapping constructor arguments changes which state each
        // handler parameter receives.
        MutableState mutableState = this.stateFive;
        // The argument must be a TextFieldValue; any other type fails here, before either handler
        // runs.
        TextFieldValue textFieldValue = (TextFieldValue) obj;
        switch (i) {
            case 0:
                return LoginScreenKt.onPrimaryValueChange(this.stateOne, this.stateTwo, this.stateThree, this.stateFour, mutableState, textFieldValue);
            default:
                return LoginScreenKt.onSecondaryValueChange(this.stateOne, this.stateTwo, this.stateThree, this.stateFour, mutableState, textFieldValue);
        }
    }
}
