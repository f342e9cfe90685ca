package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.bellenor.compose.screens.BindPhoneNumberScreenKt;
import com.bellenor.compose.screens.EditProfileScreenKt;
import com.bellenor.compose.screens.EnterGroupCodeScreenKt;
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupLookupViewModel;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.vm.EditProfileViewModel;
import com.bellenor.vm.VerifyPhoneViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * Carries the state and callbacks for the box content of one of three screens and replays them as
 * a Function4 of BoxScope, StartStopCallback, Composer and int. Each constructor sets its selector
 * and packs its arguments into shared fields, so the same field holds different types per screen.
 * invoke casts them back according to the selector. Selector 0 feeds the phone-number binding
 * screen, 1 the profile edit screen, and any other value the group code screen; its constructor
 * sets 2.
 */
public final class ScreenComposableLambda implements Function4 {
    public final int selector;
    /**
     * stateOne and sharedState are the only fields with the same type for all three screens, so
     * invoke uses them without a cast.
     */
    public final MutableState stateOne;
    /**
     * Holds a MutableState for selectors 0 and 2 but the EditProfileViewModel for selector 1.
     */
    public final Object stateTwo;
    /**
     * Holds the VerifyPhoneViewModel for 0, a Function0 for 1 and the SoftwareKeyboardController
     * for 2.
     */
    public final Object model;
    public final State sharedState;
    /**
     * Holds a Function0 for 0 and 1 but the FocusRequester for 2.
     */
    public final Object callback;
    public final Object stateThree;
    public final Object stateFour;
    /**
     * Holds a MutableState for 0, a Function0 for 1 and the SignupGroupLookupViewModel for 2.
     */
    public final Object stateFive;

    public ScreenComposableLambda(MutableState stateOne, MutableState stateTwo, VerifyPhoneViewModel verifyPhoneViewModel, State sharedState, Function0 function0, MutableState stateThree, MutableState stateFour, MutableState stateFive) {
        selector = 0;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.model = verifyPhoneViewModel;
        this.sharedState = sharedState;
        this.callback = function0;
        this.stateThree = stateThree;
        this.stateFour = stateFour;
        this.stateFive = stateFive;
    }

    /**
     * Sets selector 2 although it is declared second. It stores the view model in stateFive and
     * moves the remaining three states into stateTwo to stateFour, and the default branch reads
     * them back from those same fields.
     */
    public ScreenComposableLambda(MutableState stateOne, SignupGroupLookupViewModel groupLookupViewModel, SoftwareKeyboardController softwareKeyboardController, State sharedState, FocusRequester focusRequester, MutableState stateTwo, MutableState stateThree, MutableState stateFour) {
        selector = 2;
        this.stateOne = stateOne;
        this.stateFive = groupLookupViewModel;
        this.model = softwareKeyboardController;
        this.sharedState = sharedState;
        this.callback = focusRequester;
        this.stateTwo = stateTwo;
        this.stateThree = stateThree;
        this.stateFour = stateFour;
    }

    /**
     * The five callbacks go to callback, stateThree, stateFour, stateFive and model in that order.
     * The case 1 branch reads them back in the same order, so the target receives them in
     * constructor order.
     */
    public ScreenComposableLambda(EditProfileViewModel editProfileViewModel, State sharedState, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, MutableState stateOne) {
        selector = 1;
        this.stateTwo = editProfileViewModel;
        this.sharedState = sharedState;
        this.callback = function0;
        this.stateThree = function02;
        this.stateFour = function03;
        this.stateFive = function04;
        this.model = function05;
        this.stateOne = stateOne;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each branch's casts must mirror the constructor that set the selector; reading a field
        // as another screen's type throws ClassCastException.
        switch (selector) {
            case 0:
                MutableState stateTwo = (MutableState) this.stateTwo;
                VerifyPhoneViewModel verifyPhoneViewModel = (VerifyPhoneViewModel) this.model;
                Function0 function0 = (Function0) this.callback;
                MutableState stateThree2 = (MutableState) this.stateThree;
                MutableState stateFour2 = (MutableState) this.stateFour;
                MutableState stateFive2 = (MutableState) this.stateFive;
                // The four call-time arguments are cast the same way in every branch and passed
                // after the captured values.
                BoxScope boxScope = (BoxScope) obj;
                StartStopCallback startStopCallback = (StartStopCallback) obj2;
                Composer composer = (Composer) obj3;
                int intValue = ((Integer) obj4).intValue();
                return BindPhoneNumberScreenKt.a(stateOne, stateTwo, verifyPhoneViewModel, sharedState, function0, stateThree2, stateFour2, stateFive2, boxScope, startStopCallback, composer, intValue);
            case 1:
                EditProfileViewModel editProfileViewModel = (EditProfileViewModel) this.stateTwo;
                Function0 function02 = (Function0) this.callback;
                Function0 function03 = (Function0) this.stateThree;
                Function0 function04 = (Function0) this.stateFour;
                Function0 function05 = (Function0) this.stateFive;
                Function0 function06 = (Function0) this.model;
                BoxScope boxScope2 = (BoxScope) obj;
                StartStopCallback startStopCallback2 = (StartStopCallback) obj2;
                Composer composer2 = (Composer) obj3;
                int intValue2 = ((Integer) obj4).intValue();
                return EditProfileScreenKt.b(editProfileViewModel, sharedState, function02, function03, function04, function05, function06, stateOne, boxScope2, startStopCallback2, composer2, intValue2);
            default:
                SignupGroupLookupViewModel groupLookupViewModel = (SignupGroupLookupViewModel) this.stateFive;
                SoftwareKeyboardController softwareKeyboardController = (SoftwareKeyboardController) this.model;
                FocusRequester focusRequester = (FocusRequester) this.callback;
                MutableState stateTwo2 = (MutableState) this.stateTwo;
                MutableState stateThree3 = (MutableState) this.stateThree;
                MutableState stateFour3 = (MutableState) this.stateFour;
                BoxScope boxScope3 = (BoxScope) obj;
                StartStopCallback startStopCallback3 = (StartStopCallback) obj2;
                Composer composer3 = (Composer) obj3;
                int intValue3 = ((Integer) obj4).intValue();
                return EnterGroupCodeScreenKt.i(stateOne, groupLookupViewModel, softwareKeyboardController, sharedState, focusRequester, stateTwo2, stateThree3, stateFour3, boxScope3, startStopCallback3, composer3, intValue3);
        }
    }
}
