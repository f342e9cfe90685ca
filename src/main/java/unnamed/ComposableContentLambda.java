/*
 * Captures the values of one of six composable calls. When invoked with a Composer and an Integer,
 * it unpacks them and calls the matching top-level function, returning its result. Four
 * constructors fix kind to 1, 2, 4 or 5 and lay each value into the slot its branch reads. The
 * general constructor takes kind and every slot directly, and is the only way to build kinds 0 and
 * 3. Slots are reused with different meanings per kind, so the same field is cast to different
 * types depending on kind.
 */
package unnamed;

import androidx.compose.material3.SwitchColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.bellenor.compose.components.PreferenceViewKt;
import com.stripe.android.financialconnections.features.common.AccountItemKt;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.features.success.SuccessContentKt;
import com.stripe.android.financialconnections.model.FinancialConnectionsInstitution;
import com.stripe.android.financialconnections.model.NetworkedAccount;
import com.stripe.android.financialconnections.model.PartnerAccount;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpState;
import com.stripe.android.uicore.elements.TextFieldController;

import io.intercom.android.sdk.m5.navigation.TicketDetailDestinationKt;
import io.intercom.android.sdk.tickets.TicketDetailState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    /**
     * Slot whose type depends on kind: a Function1 for kinds 0–2, a TextFieldController for 3, a
     * Modifier for 4, and a TicketDetailState otherwise.
     */
    public final Object content;
    /**
     * Slot read as PartnerAccount for 0, Modifier for 1 and 2, SignUpState for 3, String for 4,
     * and Function0 for any other kind.
     */
    public final Object first;
    /**
     * Passed through unchanged; its position in the target call varies, for example first for kind
     * 2 but third for kind 1.
     */
    public final boolean firstFlag;
    public final int kind;
    /**
     * Slot read as NetworkedAccount for 0, institution for 1, SwitchColors for 2, FocusRequester
     * for 3, Function0 for 4, and Function2 otherwise.
     */
    public final Object second;
    public final boolean secondFlag;
    /**
     * These two ints are captured at construction and forwarded untouched just before the
     * composer. They are separate from the Integer that arrives as arg2 at invoke time.
     */
    public final int changed;
    public final int changed1;

    /**
     * Fixes kind 5, which the switch reaches through its default branch: the state goes in
     * content, the Function0 in first and the Function2 in second.
     */
    public ComposableContentLambda(TicketDetailState ticketDetailState, Function0 function0, Function2 function2, boolean firstFlag, boolean secondFlag, int changed, int changed1) {
        this.kind = 5;
        this.content = ticketDetailState;
        this.first = function0;
        this.second = function2;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * The caller chooses kind and must put values of the types that kind's branch casts to into
     * content, first and second, or invoke throws ClassCastException.
     */
    public ComposableContentLambda(boolean firstFlag, boolean secondFlag, Object content, Object first, Object second, int changed, int changed1, int kind) {
        this.kind = kind;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.content = content;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Kind 1: the Modifier goes to first, the institution to second and the Function1 to content,
     * matching the case 1 unpacking.
     */
    public ComposableContentLambda(Modifier modifier, FinancialConnectionsInstitution financialConnectionsInstitution, boolean firstFlag, boolean secondFlag, Function1 function1, int changed, int changed1) {
        this.kind = 1;
        this.first = modifier;
        this.second = financialConnectionsInstitution;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.content = function1;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Kind 4: Modifier in content, the String in first and the Function0 in second.
     */
    public ComposableContentLambda(Modifier modifier, boolean firstFlag, boolean secondFlag, String text, Function0 function0, int changed, int changed1) {
        this.kind = 4;
        this.content = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.first = text;
        this.second = function0;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Kind 2: firstFlag comes before the Modifier here, matching the argument order of
     * PreferenceViewKt.invokeCommonSwitch.
     */
    public ComposableContentLambda(boolean firstFlag, Modifier modifier, boolean secondFlag, SwitchColors switchColors, Function1 function1, int changed, int changed1) {
        this.kind = 2;
        this.firstFlag = firstFlag;
        this.first = modifier;
        this.secondFlag = secondFlag;
        this.second = switchColors;
        this.content = function1;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * arg1 is cast to Composer and arg2 is unboxed from Integer into an int, so a null arg2 throws
     * NullPointerException before any target runs.
     */
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0:
                {
                    Function1 function1 = (Function1) this.content;
                    PartnerAccount partnerAccount = (PartnerAccount) this.first;
                    NetworkedAccount networkedAccount = (NetworkedAccount) this.second;
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    return AccountItemKt.d(firstFlag, secondFlag, function1, partnerAccount, networkedAccount, changed, changed1, composer, intValue);
                }
            case 1:
                {
                    Modifier modifier = (Modifier) this.first;
                    FinancialConnectionsInstitution institution = (FinancialConnectionsInstitution) this.second;
                    Function1 function1 = (Function1) this.content;
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    return InstitutionPickerScreenKt.d(modifier, institution, firstFlag, secondFlag, function1, changed, changed1, composer, intValue);
                }
            case 2:
                {
                    Modifier modifier = (Modifier) this.first;
                    SwitchColors switchColors = (SwitchColors) this.second;
                    Function1 function1 = (Function1) this.content;
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    return PreferenceViewKt.invokeCommonSwitch(firstFlag, modifier, secondFlag, switchColors, function1, changed, changed1, composer, intValue);
                }
            case 3:
                {
                    TextFieldController controller = (TextFieldController) this.content;
                    SignUpState signUpState = (SignUpState) this.first;
                    FocusRequester focusRequester = (FocusRequester) this.second;
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    return SignUpScreenKt.B(firstFlag, secondFlag, controller, signUpState, focusRequester, changed, changed1, composer, intValue);
                }
            case 4:
                {
                    Modifier modifier = (Modifier) this.content;
                    String text = (String) this.first;
                    Function0 function0 = (Function0) this.second;
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    return SuccessContentKt.n(modifier, firstFlag, secondFlag, text, function0, changed, changed1, composer, intValue);
                }
            // Reached by kind 5 and by every value outside 0–4, all of which need a
            // TicketDetailState in content.
            default:
                {
                    TicketDetailState ticketDetailState = (TicketDetailState) this.content;
                    Function0 function0 = (Function0) this.first;
                    Function2 function2 = (Function2) this.second;
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    return TicketDetailDestinationKt.f(ticketDetailState, function0, function2, firstFlag, secondFlag, changed, changed1, composer, intValue);
                }
        }
    }
}
