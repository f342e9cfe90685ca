/*
 * Supplies no-argument callbacks for onboarding, group signup and profile setup screens, plus the
 * payment library's sign-up screen, through one class keyed by an integer. invoke looks up the
 * variant and returns whatever the matching static member on a ComposableSingletons holder
 * returns. Nothing else is stored or passed. Variants 0 to 28 each have a branch, and all other
 * values go to the position-dismiss callback.
 */
package unnamed;

import com.bellenor.compose.components.selectmedia.ComposableSingletons$SelectMediaDialogKt;
import com.bellenor.compose.screens.ComposableSingletons$SelectGenderForResultScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SelectGroupChatAgeLimitScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$ShareInfoWithEcbScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SignupGroupFlowBindExistingMemberScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SignupGroupFlowEditAddressScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SignupGroupFlowEditChildContactScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SignupGroupFlowEditCustomFieldScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$SelectGroupActivityTypeScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$SelectGroupAgeScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$SetupProfileBirthDateScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$SetupProfileNameScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$SetupProfilePhotoScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$SetupProfileTimeZoneScreenKt;
import com.stripe.android.link.ui.signup.ComposableSingletons$SignUpScreenKt;

import kotlin.jvm.functions.Function0;

/**
 * Has the same shape as the other no-argument singleton class but a separate numbering. Variant 3
 * here and variant 3 there reach different holders, so a number only has meaning together with the
 * class it is given to.
 */
public final class ComposableSingletonsGetterFunction0 implements Function0 {
    // Selects which of the bundled lambda bodies this instance runs.
    public final int variant;

    /**
     * The variant is not validated. Values outside 0 to 28 are accepted and resolve to the default
     * branch.
     */
    public ComposableSingletonsGetterFunction0(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Case order does not always follow the callback numbers. Variant 10 returns
        // noOpCallbackTwo and 11 returns noOpCallbackOne. Variant 16 returns noOpCallbackThree
        // before 17 returns noOpCallbackTwo, and the same pattern holds for 19 and 20.
        switch (this.variant) {
            case 0:
                return ComposableSingletons$SelectGenderForResultScreenKt.noOpCallback();
            case 1:
                return ComposableSingletons$SelectGroupActivityTypeScreenKt.noOpCallback();
            case 2:
                return ComposableSingletons$SelectGroupAgeScreenKt.noOpCallback();
            case 3:
                return ComposableSingletons$SelectGroupChatAgeLimitScreenKt.noOpCallback();
            case 4:
                return ComposableSingletons$SelectMediaDialogKt.noOpCallback();
            case 5:
                return ComposableSingletons$SetupProfileBirthDateScreenKt.noOpCallback();
            case 6:
                return ComposableSingletons$SetupProfileNameScreenKt.noOpCallback();
            case 7:
                return ComposableSingletons$SetupProfilePhotoScreenKt.noOpCallback();
            case 8:
                return ComposableSingletons$SetupProfileTimeZoneScreenKt.noOpCallbackOne();
            case 9:
                return ComposableSingletons$SetupProfileTimeZoneScreenKt.noOpCallbackTwo();
            case 10:
                return ComposableSingletons$ShareInfoWithEcbScreenKt.noOpCallbackTwo();
            case 11:
                return ComposableSingletons$ShareInfoWithEcbScreenKt.noOpCallbackOne();
            case 12:
                // Variants 12 and 13 call the single-letter members a and c of the payment sign-up
                // holder.
                return ComposableSingletons$SignUpScreenKt.a();
            case 13:
                return ComposableSingletons$SignUpScreenKt.c();
            case 14:
                return ComposableSingletons$SignupGroupFlowBindExistingMemberScreenKt.noOpCallback();
            case 15:
                return ComposableSingletons$SignupGroupFlowEditAddressScreenKt.noOpCallbackOne();
            case 16:
                return ComposableSingletons$SignupGroupFlowEditAddressScreenKt.noOpCallbackThree();
            case 17:
                return ComposableSingletons$SignupGroupFlowEditAddressScreenKt.noOpCallbackTwo();
            case 18:
                return ComposableSingletons$SignupGroupFlowEditChildContactScreenKt.noOpCallbackOne();
            case 19:
                return ComposableSingletons$SignupGroupFlowEditChildContactScreenKt.noOpCallbackThree();
            case 20:
                return ComposableSingletons$SignupGroupFlowEditChildContactScreenKt.noOpCallbackTwo();
            case 21:
                // Variants 21 to 28 and the default split the custom field screen's nine callbacks
                // into height, birthday and position groups. Each group has its own order of
                // confirm, dismiss and action: for example, 24 is birthday confirm, 25 is birthday
                // action and 26 is birthday dismiss.
                return ComposableSingletons$SignupGroupFlowEditCustomFieldScreenKt.noOpHeightConfirm();
            case 22:
                return ComposableSingletons$SignupGroupFlowEditCustomFieldScreenKt.noOpHeightDismiss();
            case 23:
                return ComposableSingletons$SignupGroupFlowEditCustomFieldScreenKt.noOpHeightAction();
            case 24:
                return ComposableSingletons$SignupGroupFlowEditCustomFieldScreenKt.noOpBirthdayConfirm();
            case 25:
                return ComposableSingletons$SignupGroupFlowEditCustomFieldScreenKt.noOpBirthdayAction();
            case 26:
                return ComposableSingletons$SignupGroupFlowEditCustomFieldScreenKt.noOpBirthdayDismiss();
            case 27:
                return ComposableSingletons$SignupGroupFlowEditCustomFieldScreenKt.noOpPositionAction();
            case 28:
                return ComposableSingletons$SignupGroupFlowEditCustomFieldScreenKt.noOpPositionConfirm();
            // The default covers variant 29 and any other unlisted number.
            default:
                return ComposableSingletons$SignupGroupFlowEditCustomFieldScreenKt.noOpPositionDismiss();
        }
    }
}
