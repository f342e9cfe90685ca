/*
 * Stores the captured values for one of two screen actions and runs that action when invoked with
 * no arguments. The constructor taking two FocusRequesters sets mode 0 and leads to
 * ForgotPasswordScreenKt.submitForm. The one taking SharedGroupInfo, Context, view model and
 * callback sets mode 1 and leads to SignupGroupFlowBasicInfoScreenKt.onNextClicked. Loosely typed
 * fields are shared between the two modes and cast back in invoke.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;

import com.bellenor.compose.screens.ForgotPasswordScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowBasicInfoScreenKt;
import com.bellenor.sdk.domain.model.group.SharedGroupInfo;
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel;
import com.bellenor.sdk.util.StartStopCallback;

import kotlin.jvm.functions.Function0;

public final class SignupScreenLambda implements Function0 {
    public final int mode;
    /**
     * Holds a FocusRequester in mode 0 and the SharedGroupInfo in mode 1. The field second
     * likewise holds a FocusRequester or the Context.
     */
    public final Object first;
    public final Object second;
    public final MutableState state;
    /**
     * Holds a MutableState in mode 0 and the SignupGroupFlowViewModel in mode 1. The field
     * callback holds a MutableState or the StartStopCallback.
     */
    public final Object holder;
    public final Object callback;
    /**
     * Declared as State so that mode 1 can store read-only states. Mode 0 stores MutableState
     * values in these five fields, and invoke casts them back.
     */
    public final State stateOne;
    public final State stateTwo;
    public final State stateThree;
    public final State stateFour;
    public final State stateFive;

    /**
     * Sets mode 1. The arguments are stored so that invoke passes them in this same order, with
     * stateOne ahead of state.
     */
    public SignupScreenLambda(SharedGroupInfo sharedGroupInfo, Context context, SignupGroupFlowViewModel viewModel, StartStopCallback startStopCallback, State stateOne, MutableState state, State stateTwo, State stateThree, State stateFour, State stateFive) {
        this.mode = 1;
        this.first = sharedGroupInfo;
        this.second = context;
        this.holder = viewModel;
        this.callback = startStopCallback;
        this.stateOne = stateOne;
        this.state = state;
        this.stateTwo = stateTwo;
        this.stateThree = stateThree;
        this.stateFour = stateFour;
        this.stateFive = stateFive;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            // Only mode 1 reaches the default branch, because the constructors set nothing but 0
            // or 1.
            default: {
                SharedGroupInfo sharedGroupInfo = (SharedGroupInfo)this.first;
                Context context = (Context)this.second;
                SignupGroupFlowViewModel viewModel = (SignupGroupFlowViewModel)this.holder;
                StartStopCallback startStopCallback = (StartStopCallback)this.callback;
                return SignupGroupFlowBasicInfoScreenKt.onNextClicked(sharedGroupInfo, context, viewModel, startStopCallback, this.stateOne, this.state, this.stateTwo, this.stateThree, this.stateFour, this.stateFive);
            }
            // Mode 0 drops out of the switch to the form submission below.
            case 0: 
        }
        FocusRequester firstRequester = (FocusRequester)this.first;
        FocusRequester secondRequester = (FocusRequester)this.second;
        return ForgotPasswordScreenKt.submitForm(firstRequester, secondRequester, this.state, (MutableState)this.holder, (MutableState)this.callback, (MutableState)this.stateOne, (MutableState)this.stateTwo, (MutableState)this.stateThree, (MutableState)this.stateFour, (MutableState)this.stateFive);
    }

    public SignupScreenLambda(FocusRequester firstRequester, FocusRequester secondRequester, MutableState state, MutableState holder, MutableState callback, MutableState stateOne, MutableState stateTwo, MutableState stateThree, MutableState stateFour, MutableState stateFive) {
        this.mode = 0;
        this.first = firstRequester;
        this.second = secondRequester;
        this.state = state;
        this.holder = holder;
        this.callback = callback;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.stateThree = stateThree;
        this.stateFour = stateFour;
        this.stateFive = stateFive;
    }
}
