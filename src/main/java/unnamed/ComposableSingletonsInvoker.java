/*
 * Packs many unrelated two-argument lambda bodies into one Function2 type, with the int given at
 * construction picking which static target runs. Each invoke casts its two arguments to the types
 * the chosen target expects and returns that target's result unchanged. Most cases receive a
 * Compose Composer and a boxed Integer, which is unboxed before the call; selectors 15 and 25
 * instead take a String with a StartStopCallback, and an OnboardingResult with a Group. The
 * selector is the only state, so one instance always forwards to the same target.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.ComposableSingletons$SelectionTitleKt;
import com.bellenor.compose.components.ComposableSingletons$SessionStateViewKt;
import com.bellenor.compose.components.selectmedia.ComposableSingletons$SelectMediaDialogKt;
import com.bellenor.compose.screens.ComposableSingletons$SelectCountryScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SelectGenderForResultScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SelectGroupChatAgeLimitScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SelectPayoutCountryScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SelectPayoutScheduleScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SelectTimezoneScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SetNewPasswordScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$SelectGroupActivityTypeScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$SelectGroupAgeScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$SelectOrganizationTypeScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$SetupProfileBirthDateScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$SetupProfileNameScreenKt;
import com.bellenor.model.OnboardingResult;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.util.StartStopCallback;
import com.stripe.android.paymentsheet.ui.ComposableSingletons$SepaMandateActivityKt;

import kotlin.jvm.functions.Function2;

/**
 * Each instance acts as one fixed lambda, so several instances with different selectors can be
 * handed out where a Function2 is expected.
 */
public final class ComposableSingletonsInvoker implements Function2 {

    /**
     * Selector for the switch in invoke; 0 to 28 pick an explicit case, and any other value,
     * negative ones included, goes to the default branch.
     */
    public final int switching_field;

    /**
     * No range check is made here, so a selector of 99 is accepted and later behaves exactly like
     * 29.
     */
    public ComposableSingletonsInvoker(int i) {
        this.switching_field = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Arguments are cast inside each case, not up front, so a wrong argument type only fails
        // with ClassCastException when that case runs; a null obj2 in a Composer case fails with
        // NullPointerException on unboxing.
        switch (this.switching_field) {
            case 0:
                // For example, selector 0 casts obj to Composer, unboxes obj2 to an int, and
                // returns whatever searchIconPreview$lambda$6 returns.
                return ComposableSingletons$SelectCountryScreenKt.searchIconPreview$lambda$6((Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ComposableSingletons$SelectCountryScreenKt.selectCountryScreenPreview$lambda$4((Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ComposableSingletons$SelectGenderForResultScreenKt.selectGenderForResultScreenPreview$lambda$4((Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return ComposableSingletons$SelectGroupActivityTypeScreenKt.closeIconContent$lambda$6((Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return ComposableSingletons$SelectGroupActivityTypeScreenKt.searchTextContent$lambda$4((Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ComposableSingletons$SelectGroupActivityTypeScreenKt.searchIconContent$lambda$2((Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return ComposableSingletons$SelectGroupActivityTypeScreenKt.activityScreenContent$lambda$3((Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return ComposableSingletons$SelectGroupAgeScreenKt.invoke$lambda$6((Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return ComposableSingletons$SelectGroupAgeScreenKt.invoke$lambda$4((Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return ComposableSingletons$SelectGroupChatAgeLimitScreenKt.selectGroupChatAgeLimitScreenPreview$lambda$4((Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return ComposableSingletons$SelectMediaDialogKt.invoke$lambda$3((Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return ComposableSingletons$SelectOrganizationTypeScreenKt.invoke$lambda$6((Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return ComposableSingletons$SelectOrganizationTypeScreenKt.invoke$lambda$4((Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return ComposableSingletons$SelectPayoutCountryScreenKt.selectPayoutCountryScreenPreview$lambda$4((Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return ComposableSingletons$SelectPayoutScheduleScreenKt.selectPayoutScheduleScreenPreview$lambda$4((Composer) obj, ((Integer) obj2).intValue());
            case 15:
                // Unlike the Composer cases, obj must be a String and obj2 a StartStopCallback
                // here, and nothing is unboxed.
                return ComposableSingletons$SelectTimezoneScreenKt.lambda$1791874104$lambda$17$lambda$16((String) obj, (StartStopCallback) obj2);
            case 16:
                return ComposableSingletons$SelectTimezoneScreenKt.lambda$1655168847$lambda$19((Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return ComposableSingletons$SelectTimezoneScreenKt.lambda$1680582822$lambda$18((Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return ComposableSingletons$SelectTimezoneScreenKt.lambda$148423257$lambda$13((Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return ComposableSingletons$SelectionTitleKt.selectionTitlePreview$lambda$4((Composer) obj, ((Integer) obj2).intValue());
            case 20:
                // The only target outside the app's own ComposableSingletons holders, on the
                // imported Stripe payment sheet class; it is still called with a Composer and an
                // unboxed int.
                return ComposableSingletons$SepaMandateActivityKt.b((Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return ComposableSingletons$SessionStateViewKt.sessionStateViewPreview$lambda$16((Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return ComposableSingletons$SetNewPasswordScreenKt.lambda$210652078$lambda$11((Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return ComposableSingletons$SetNewPasswordScreenKt.lambda$125065520$lambda$10((Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return ComposableSingletons$SetNewPasswordScreenKt.lambda$1264314660$lambda$9((Composer) obj, ((Integer) obj2).intValue());
            case 25:
                // Takes an OnboardingResult and a Group rather than a Composer, so callers
                // building this selector must pass those two types in that order.
                return ComposableSingletons$SetupProfileBirthDateScreenKt.lambda$952221102$lambda$0$lambda$1((OnboardingResult) obj, (Group) obj2);
            case 26:
                return ComposableSingletons$SetupProfileBirthDateScreenKt.lambda$605478664$lambda$4((Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return ComposableSingletons$SetupProfileNameScreenKt.lambda$1179761846$lambda$14((Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return ComposableSingletons$SetupProfileNameScreenKt.lambda$1143053473$lambda$13((Composer) obj, ((Integer) obj2).intValue());
            // Catches selector 29 and every value not listed above, so adding a new case means
            // picking a number that is not already taken and leaving the default target in place.
            default:
                return ComposableSingletons$SetupProfileNameScreenKt.lambda$1195423581$lambda$10((Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
