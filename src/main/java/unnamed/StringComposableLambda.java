/*
 * Binds a String label and a Function0 action into a Function2 over a Composer and an int, so that
 * one of fifteen composables can be passed where a two-argument lambda is expected. The
 * constructor fixes the label, action and $id. invoke casts the Composer, unboxes the int and
 * forwards all four values to the call for $id. Cases 0 to 12 and the default reach a screen's
 * topBarContent, while case 13 reaches SimpleDialogElementUIKt instead. No field is reassigned, so
 * every invoke on one instance uses the same label and action.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.EventVisibilitySelectionScreenKt;
import com.bellenor.compose.screens.GroupOverallContactInfoSettingsScreenKt;
import com.bellenor.compose.screens.GroupPersonalContactInfoSettingsScreenKt;
import com.bellenor.compose.screens.GroupPushSettingsDetailScreenKt;
import com.bellenor.compose.screens.ManageMemberFieldsScreenKt;
import com.bellenor.compose.screens.SelectCountryScreenKt;
import com.bellenor.compose.screens.SelectGenderForResultScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditAddressScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditCustomFieldScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditDateOfBirthScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditNameScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowExistingMembersScreenKt;
import com.bellenor.compose.screens.membership.ViewContactProfileScreenKt;
import com.bellenor.compose.screens.verify.BaseVerifyCodeScreenKt;
import com.stripe.android.ui.core.elements.SimpleDialogElementUIKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringComposableLambda implements Function2 {
    /**
     * Forwarded unchanged as the second argument of every call; it is never run here.
     */
    public final Function0 $action;
    /**
     * Forwarded as the first argument of every call; a null label is passed on as is.
     */
    public final String $label;
    // Selects which wrapped call is run.
    public final int $id;

    /**
     * Hard-codes $id to 13, so it always builds the SimpleDialogElementUIKt case. Its parameter
     * order is action then label, the reverse of the other constructor's order.
     */
    public StringComposableLambda(Function0 function0, String str) {
        this.$id = 13;
        this.$action = function0;
        this.$label = str;
    }

    /**
     * Takes the id first, then the label before the action. Any id outside 0 to 13 lands on the
     * default ViewContactProfileScreenKt case.
     */
    public StringComposableLambda(int i, String str, Function0 function0) {
        this.$id = i;
        this.$label = str;
        this.$action = function0;
    }

    /**
     * obj must be a Composer or the cast throws ClassCastException, and obj2 must be a non-null
     * Integer because it is unboxed. For example, an instance built with id 5 sends the label, the
     * action, the Composer and the int to ManageMemberFieldsScreenKt.topBarContent.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                return BaseVerifyCodeScreenKt.topBarContent(this.$label, this.$action, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return EventVisibilitySelectionScreenKt.topBarContent(this.$label, this.$action, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return GroupOverallContactInfoSettingsScreenKt.topBarContent(this.$label, this.$action, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return GroupPersonalContactInfoSettingsScreenKt.topBarContent(this.$label, this.$action, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return GroupPushSettingsDetailScreenKt.topBarContent(this.$label, this.$action, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ManageMemberFieldsScreenKt.topBarContent(this.$label, this.$action, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return SelectCountryScreenKt.topBarContent(this.$label, this.$action, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return SelectGenderForResultScreenKt.topBarContent(this.$label, this.$action, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return SignupGroupFlowEditAddressScreenKt.topBarContent(this.$label, this.$action, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return SignupGroupFlowEditCustomFieldScreenKt.topBarContent(this.$label, this.$action, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return SignupGroupFlowEditDateOfBirthScreenKt.topBarContent(this.$label, this.$action, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return SignupGroupFlowEditNameScreenKt.topBarContent(this.$label, this.$action, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return SignupGroupFlowExistingMembersScreenKt.topBarContent(this.$label, this.$action, (Composer) obj, ((Integer) obj2).intValue());
            // The only case outside the screens' topBarContent functions, and the id the
            // two-argument constructor always sets.
            case 13:
                return SimpleDialogElementUIKt.h(this.$label, this.$action, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ViewContactProfileScreenKt.topBarContent(this.$label, this.$action, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
