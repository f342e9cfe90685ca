/*
 * Turns a text change into one call on two captured MutableState holders, so one Function1 class
 * can serve as the String callback for the verify code, password change, account step 1 and three
 * payout account flow screens. The index fixed at construction picks the screen helper. Each
 * helper gets both states and the new String in the same order, and its result is returned.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.ChangePasswordScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow1ScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow2ScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow3ScreenKt;
import com.bellenor.compose.screens.onboarding.CreateAccountStep1ScreenKt;
import com.bellenor.compose.screens.verify.BaseVerifyCodeScreenKt;

import kotlin.jvm.functions.Function1;

public final class ScreenStringDispatcher implements Function1 {
    public final int index;
    /**
     * Both states are handed to every helper, valueState first; the class itself never reads or
     * writes either one.
     */
    public final MutableState valueState;
    public final MutableState errorState;

    /**
     * Both states are stored as given. The index must be 0 to 28 to reach a named case; otherwise
     * the default branch runs.
     */
    public ScreenStringDispatcher(MutableState state1, MutableState state2, int n) {
        this.index = n;
        this.valueState = state1;
        this.errorState = state2;
    }

    @Override
    public final Object invoke(Object input) {
        MutableState state1 = this.valueState;
        MutableState state2 = this.errorState;
        // The cast happens before the switch, so a non-String input throws ClassCastException
        // whichever helper the index selects. A null input passes the cast and reaches the helper.
        String value = (String)input;
        switch (this.index) {
            // Indexes 27, 28 and the default go to the third payout flow screen, 6 to 26 go to the
            // second, and 5 goes to the first.
            case 28: 
                return CreatePayoutAccountFlow3ScreenKt.onIbanChanged(state1, state2, value);
            case 27: 
                return CreatePayoutAccountFlow3ScreenKt.onTaxIdChanged(state1, state2, value);
            case 26: 
                return CreatePayoutAccountFlow2ScreenKt.updateDescription(state1, state2, value);
            case 25: 
                return CreatePayoutAccountFlow2ScreenKt.updateRoutingNumber(state1, state2, value);
            case 24: 
                return CreatePayoutAccountFlow2ScreenKt.updateFirstName(state1, state2, value);
            case 23: 
                return CreatePayoutAccountFlow2ScreenKt.updateTaxField(state1, state2, value);
            case 22: 
                return CreatePayoutAccountFlow2ScreenKt.updateSelectedCountry(state1, state2, value);
            case 21: 
                return CreatePayoutAccountFlow2ScreenKt.onSecondaryFieldTextChanged(state1, state2, value);
            case 20: 
                return CreatePayoutAccountFlow2ScreenKt.onTextFieldChanged(state1, state2, value);
            case 19: 
                return CreatePayoutAccountFlow2ScreenKt.updateSecondaryField(state1, state2, value);
            case 18: 
                return CreatePayoutAccountFlow2ScreenKt.updateCompanyName(state1, state2, value);
            case 17: 
                return CreatePayoutAccountFlow2ScreenKt.updateLastName(state1, state2, value);
            case 16: 
                return CreatePayoutAccountFlow2ScreenKt.updateAccountNumber(state1, state2, value);
            case 15: 
                return CreatePayoutAccountFlow2ScreenKt.setFieldValue(state1, state2, value);
            case 14: 
                return CreatePayoutAccountFlow2ScreenKt.onAlternateFieldTextChanged(state1, state2, value);
            case 13: 
                return CreatePayoutAccountFlow2ScreenKt.updateCityField(state1, state2, value);
            case 12: 
                return CreatePayoutAccountFlow2ScreenKt.updateSecondPhone(state1, state2, value);
            case 11: 
                return CreatePayoutAccountFlow2ScreenKt.updateStreetField(state1, state2, value);
            case 10: 
                return CreatePayoutAccountFlow2ScreenKt.updateOwnerName(state1, state2, value);
            case 9: 
                return CreatePayoutAccountFlow2ScreenKt.updateBirthDate(state1, state2, value);
            case 8: 
                return CreatePayoutAccountFlow2ScreenKt.onFieldTextChangedClearError(state1, state2, value);
            case 7: 
                return CreatePayoutAccountFlow2ScreenKt.updateFieldAndSync(state1, state2, value);
            case 6: 
                return CreatePayoutAccountFlow2ScreenKt.updateBankName(state1, state2, value);
            case 5: 
                return CreatePayoutAccountFlow1ScreenKt.onInputChanged(state1, state2, value);
            case 4: 
                return CreateAccountStep1ScreenKt.onInputChanged(state1, state2, value);
            // Indexes 1 to 3 cover the current, new and repeated password fields of the password
            // change screen.
            case 3: 
                return ChangePasswordScreenKt.onRepeatPasswordChanged(state1, state2, value);
            case 2: 
                return ChangePasswordScreenKt.onNewPasswordChanged(state1, state2, value);
            case 1: 
                return ChangePasswordScreenKt.onCurrentPasswordChanged(state1, state2, value);
            case 0: 
                return BaseVerifyCodeScreenKt.onCodeChanged(state1, state2, value);
        }
        // Any index with no case, for example 29 or -1, reaches onRoutingNumberChanged on the
        // third payout flow screen.
        return CreatePayoutAccountFlow3ScreenKt.onRoutingNumberChanged(state1, state2, value);
    }
}
