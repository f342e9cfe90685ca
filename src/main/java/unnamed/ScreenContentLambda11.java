/*
 * Lets one class stand for thirty composable entry points, each a static method taking an int, a
 * Composer and an int. The variant and the changed value are both fixed at construction. invoke
 * takes the Composer and an Integer from its caller and forwards all three values to the selected
 * target. The targets span country, gender, timezone, payout, profile setup, group onboarding,
 * sharing, text question, sign-up and group signup flow screens. The target's return value is
 * handed back as the result.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.SelectionTitleKt;
import com.bellenor.compose.components.SessionStateViewKt;
import com.bellenor.compose.components.selectmedia.SelectMediaDialogKt;
import com.bellenor.compose.screens.SelectCountryScreenKt;
import com.bellenor.compose.screens.SelectGenderForResultScreenKt;
import com.bellenor.compose.screens.SelectGroupChatAgeLimitScreenKt;
import com.bellenor.compose.screens.SelectPayoutCountryScreenKt;
import com.bellenor.compose.screens.SelectPayoutScheduleScreenKt;
import com.bellenor.compose.screens.SelectTimezoneScreenKt;
import com.bellenor.compose.screens.SetNewPasswordScreenKt;
import com.bellenor.compose.screens.ShareGroupLinkScreenKt;
import com.bellenor.compose.screens.ShareInfoWithEcbScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowBasicInfoScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowBindExistingMemberScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditAddressScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditChildContactScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditCustomFieldScreenKt;
import com.bellenor.compose.screens.onboarding.SelectGroupActivityTypeScreenKt;
import com.bellenor.compose.screens.onboarding.SelectGroupAgeScreenKt;
import com.bellenor.compose.screens.onboarding.SelectOrganizationTypeScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfileBirthDateScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfileNameScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfilePhotoScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfileTimeZoneScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenKt;

import io.intercom.android.sdk.survey.ui.questiontype.text.ShortTextQuestionKt;

import kotlin.jvm.functions.Function2;

// Shared composable restart lambda; the variant selects which screen is recomposed.
public final class ScreenContentLambda11 implements Function2 {

    /**
     * Selects the target on each call. Values 0 to 28 map to named cases, and any other value runs
     * the group signup custom field screen.
     */
    public final int variant;

    /**
     * Captured once and passed as the first argument of every target, ahead of the Composer and
     * the per-call flags. Every call through this instance therefore reuses the same value.
     */
    public final int changed;

    public ScreenContentLambda11(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Assigned in every branch, including default, before the single return below.
        Object result;
        Composer composer = (Composer) obj;
        // The second argument must be an Integer. Null here throws NullPointerException when
        // intValue unboxes it, and another type throws ClassCastException.
        int flags = ((Integer) obj2).intValue();
        int changed = this.changed;
        // The argument order (changed, composer, flags) is the same in all thirty branches, so
        // adding a case needs only the target and its number.
        switch (this.variant) {
            case 0:
                result = SelectCountryScreenKt.e(changed, composer, flags);
                break;
            case 1:
                result = SelectGenderForResultScreenKt.a(changed, composer, flags);
                break;
            case 2:
                result = SelectGroupActivityTypeScreenKt.a(changed, composer, flags);
                break;
            case 3:
                result = SelectGroupAgeScreenKt.r(changed, composer, flags);
                break;
            case 4:
                result = SelectGroupChatAgeLimitScreenKt.k(changed, composer, flags);
                break;
            case 5:
                result = SelectMediaDialogKt.d(changed, composer, flags);
                break;
            case 6:
                result = SelectOrganizationTypeScreenKt.e(changed, composer, flags);
                break;
            case 7:
                result = SelectPayoutCountryScreenKt.j(changed, composer, flags);
                break;
            case 8:
                result = SelectPayoutScheduleScreenKt.b(changed, composer, flags);
                break;
            case 9:
                result = SelectTimezoneScreenKt.a(changed, composer, flags);
                break;
            case 10:
                result = SelectionTitleKt.a(changed, composer, flags);
                break;
            case 11:
                result = SessionStateViewKt.a(changed, composer, flags);
                break;
            case 12:
                result = SetNewPasswordScreenKt.c(changed, composer, flags);
                break;
            case 13:
                result = SetupProfileBirthDateScreenKt.j(changed, composer, flags);
                break;
            case 14:
                result = SetupProfileNameScreenKt.c(changed, composer, flags);
                break;
            case 15:
                result = SetupProfilePhotoScreenKt.f(changed, composer, flags);
                break;
            case 16:
                result = SetupProfileTimeZoneScreenKt.e(changed, composer, flags);
                break;
            case 17:
                result = ShareGroupLinkScreenKt.o(changed, composer, flags);
                break;
            case 18:
                result = ShareInfoWithEcbScreenKt.d(changed, composer, flags);
                break;
            case 19:
                // Cases 19 to 22 all call into ShortTextQuestionKt, each through a different
                // method, so only the variant number tells them apart.
                result = ShortTextQuestionKt.h(changed, composer, flags);
                break;
            case 20:
                result = ShortTextQuestionKt.b(changed, composer, flags);
                break;
            case 21:
                result = ShortTextQuestionKt.d(changed, composer, flags);
                break;
            case 22:
                result = ShortTextQuestionKt.c(changed, composer, flags);
                break;
            case 23:
                // Cases 23 and 24 both reach SignUpScreenKt, through a and z respectively.
                result = SignUpScreenKt.a(changed, composer, flags);
                break;
            case 24:
                result = SignUpScreenKt.z(changed, composer, flags);
                break;
            case 25:
                result = SignupGroupFlowBasicInfoScreenKt.k(changed, composer, flags);
                break;
            case 26:
                result = SignupGroupFlowBindExistingMemberScreenKt.h(changed, composer, flags);
                break;
            case 27:
                result = SignupGroupFlowEditAddressScreenKt.a(changed, composer, flags);
                break;
            case 28:
                result = SignupGroupFlowEditChildContactScreenKt.o(changed, composer, flags);
                break;
            // Runs for every variant outside 0 to 28, so a mistyped number still calls this target
            // rather than throwing.
            default:
                result = SignupGroupFlowEditCustomFieldScreenKt.o(changed, composer, flags);
                break;
        }
        // Returns whatever the selected target returned, without inspection or conversion.
        return result;
    }
}
