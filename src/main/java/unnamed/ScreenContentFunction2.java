/*
 * Renders one of thirty screen composables through a shared Function2 of Composer and Integer,
 * where each screen takes a single Function0 callback captured at construction. invoke casts the
 * first argument to Composer, unboxes the second, and forwards the callback, the composer and that
 * int to the screen function picked by number, returning its result. Because number and function
 * are final, a given instance always draws the same screen with the same callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.AddEmailScreenKt;
import com.bellenor.compose.screens.BindPhoneNumberScreenKt;
import com.bellenor.compose.screens.CalendarSettingsScreenKt;
import com.bellenor.compose.screens.ChangePasswordScreenKt;
import com.bellenor.compose.screens.ChangeProfileGenderScreenKt;
import com.bellenor.compose.screens.ChangeProfileNameScreenKt;
import com.bellenor.compose.screens.CommentPushNotificationsScreenKt;
import com.bellenor.compose.screens.ContactInformationScreenKt;
import com.bellenor.compose.screens.CreateChatStep1ScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow1ScreenKt;
import com.bellenor.compose.screens.CreateSubgroupPickAdminScreenKt;
import com.bellenor.compose.screens.DeleteAccountConfirmScreenKt;
import com.bellenor.compose.screens.DeleteAccountScreenKt;
import com.bellenor.compose.screens.DeleteGroupConfirmationScreenKt;
import com.bellenor.compose.screens.EditGroupDescriptionScreenKt;
import com.bellenor.compose.screens.EditGroupNameScreenKt;
import com.bellenor.compose.screens.EditPayoutExtraOwnerScreenKt;
import com.bellenor.compose.screens.EditProfileScreenKt;
import com.bellenor.compose.screens.EditSecurityScreenKt;
import com.bellenor.compose.screens.EnableTfaScreenKt;
import com.bellenor.compose.screens.ExportPayoutsScreenKt;
import com.bellenor.compose.screens.ForgotPasswordScreenKt;
import com.bellenor.compose.screens.GroupPaymentReceiptsScreenKt;
import com.bellenor.compose.screens.GroupPushSettingsOverviewScreenKt;
import com.bellenor.compose.screens.LicensesScreenKt;
import com.bellenor.compose.screens.MeScreenKt;
import com.bellenor.compose.screens.groups.GroupSettingsScreenKt;
import com.bellenor.compose.screens.onboarding.CreateAccountStep1ScreenKt;
import com.bellenor.compose.screens.onboarding.CreateGroupAlmostDoneScreenKt;
import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentFunction2 implements Function2 {

    /**
     * 0 to 28 map to screens in the order of the switch, which runs alphabetically by screen class
     * name. Any other value, such as 29 or -1, renders MeScreenKt.M. A caller's number is tied to
     * its position here, so existing cases cannot be renumbered without updating every caller.
     */
    public final int number;
    /**
     * The screen's only callback parameter; it is passed through unchanged and never invoked here.
     */
    public final Function0 function;


    public ScreenContentFunction2(Function0 function, int number) {
        this.number = number;
        this.function = function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both fields are read into locals once and the composer is cast before branching, so each
        // case only adds the unboxing of obj2.
        int number = this.number;
        // Because this cast happens before the switch, a wrong first argument fails with
        // ClassCastException for every selector. The Integer unboxing happens per case and throws
        // NullPointerException on null.
        Composer composer = (Composer) obj;
        Function0 function = this.function;
        switch (number) {
            case 0:
                // Worked example: an instance built with (cb, 0) and invoked as (composer, 1)
                // calls AddEmailScreenKt.a(cb, composer, 1).
                return AddEmailScreenKt.a(function, composer, ((Integer) obj2).intValue());
            case 1:
                // Case 1 is the only target outside the app's screens packages; it reaches
                // Stripe's address autocomplete screen through the same callback-plus-composer
                // shape.
                return AutocompleteScreenKt.a(function, composer, ((Integer) obj2).intValue());
            case 2:
                return BindPhoneNumberScreenKt.n(function, composer, ((Integer) obj2).intValue());
            case 3:
                return CalendarSettingsScreenKt.p(function, composer, ((Integer) obj2).intValue());
            case 4:
                return ChangePasswordScreenKt.y(function, composer, ((Integer) obj2).intValue());
            case 5:
                return ChangeProfileGenderScreenKt.f(function, composer, ((Integer) obj2).intValue());
            case 6:
                return ChangeProfileNameScreenKt.g(function, composer, ((Integer) obj2).intValue());
            case 7:
                return CommentPushNotificationsScreenKt.j(function, composer, ((Integer) obj2).intValue());
            case 8:
                return ContactInformationScreenKt.n(function, composer, ((Integer) obj2).intValue());
            case 9:
                // Cases 9 and 11 come from the onboarding subpackage and case 27 from the groups
                // subpackage, yet they sit in the same alphabetical sequence.
                return CreateAccountStep1ScreenKt.p(function, composer, ((Integer) obj2).intValue());
            case 10:
                return CreateChatStep1ScreenKt.g(function, composer, ((Integer) obj2).intValue());
            case 11:
                return CreateGroupAlmostDoneScreenKt.e(function, composer, ((Integer) obj2).intValue());
            case 12:
                return CreatePayoutAccountFlow1ScreenKt.e(function, composer, ((Integer) obj2).intValue());
            case 13:
                return CreateSubgroupPickAdminScreenKt.q(function, composer, ((Integer) obj2).intValue());
            case 14:
                return DeleteAccountConfirmScreenKt.h(function, composer, ((Integer) obj2).intValue());
            case 15:
                return DeleteAccountScreenKt.m(function, composer, ((Integer) obj2).intValue());
            case 16:
                return DeleteGroupConfirmationScreenKt.a(function, composer, ((Integer) obj2).intValue());
            case 17:
                return EditGroupDescriptionScreenKt.j(function, composer, ((Integer) obj2).intValue());
            case 18:
                return EditGroupNameScreenKt.l(function, composer, ((Integer) obj2).intValue());
            case 19:
                return EditPayoutExtraOwnerScreenKt.m(function, composer, ((Integer) obj2).intValue());
            case 20:
                return EditProfileScreenKt.i(function, composer, ((Integer) obj2).intValue());
            case 21:
                return EditSecurityScreenKt.e(function, composer, ((Integer) obj2).intValue());
            case 22:
                return EnableTfaScreenKt.m(function, composer, ((Integer) obj2).intValue());
            case 23:
                return ExportPayoutsScreenKt.i(function, composer, ((Integer) obj2).intValue());
            case 24:
                return ForgotPasswordScreenKt.h(function, composer, ((Integer) obj2).intValue());
            case 25:
                return GroupPaymentReceiptsScreenKt.f(function, composer, ((Integer) obj2).intValue());
            case 26:
                return GroupPushSettingsOverviewScreenKt.h(function, composer, ((Integer) obj2).intValue());
            case 27:
                return GroupSettingsScreenKt.R(function, composer, ((Integer) obj2).intValue());
            case 28:
                return LicensesScreenKt.a(function, composer, ((Integer) obj2).intValue());
            default:
                // This default branch catches every unlisted number, so a mistyped selector shows
                // the Me screen instead of failing.
                return MeScreenKt.M(function, composer, ((Integer) obj2).intValue());
        }
    }
}
