/*
 * Turns a NavController into a two-argument function that routes a pair of values to one of
 * fourteen navigation helpers across the group, settings, onboarding and signup graphs. The
 * selector fixed at construction chooses the helper, and invoke casts both arguments to that
 * helper's types before calling it with the controller. Several branches take two Strings, so a
 * caller that swaps selectors among them gets no cast error, only a different route.
 */
package unnamed;

import androidx.navigation.NavController;

import com.bellenor.compose.nav.GroupNavGraphKt;
import com.bellenor.compose.nav.MeSettingsGraphKt;
import com.bellenor.compose.nav.OnboardingGraphKt;
import com.bellenor.compose.nav.SignupGroupFlowNavGraphKt;
import com.bellenor.sdk.domain.model.auth.Token;
import com.bellenor.sdk.domain.model.auth.UserIdentifier;
import com.bellenor.sdk.domain.model.calendar.CalendarSettings;
import com.bellenor.sdk.domain.model.group.GroupRole;
import com.bellenor.sdk.domain.model.group.GroupSummary;
import com.bellenor.sdk.domain.model.group.SharedGroupInfo;
import com.bellenor.sdk.domain.model.payment.PaymentReceipt;
import com.bellenor.sdk.domain.model.payout.PayoutSchedule;
import com.bellenor.sdk.util.StartStopCallback;

import kotlin.jvm.functions.Function2;

public final class NavGraphRouteFunction2
implements Function2 {
    // selects which navigation route handles the arguments
    public final int classId;
    /**
     * Shared by every branch and passed as the first argument to each helper.
     */
    public final NavController navController;

    public NavGraphRouteFunction2(NavController navController, int classId) {
        this.classId = classId;
        this.navController = navController;
    }

    @Override
    public final Object invoke(final Object first, final Object second) {
        // Selector 0 falls out of its empty case to the group role route at the end, and 1 to 12
        // have their own branches. Any other value, including 13 or a negative one, opens the
        // shared group route in the default branch.
        switch (this.classId) {
            default: {
                final SharedGroupInfo sharedGroupInfo = (SharedGroupInfo)first;
                final String value = (String)second;
                return SignupGroupFlowNavGraphKt.navigateToSharedGroup(this.navController, sharedGroupInfo, value);
            }
            case 12: {
                // Unlike the other branches, the second value here is a StartStopCallback handed
                // through to the onboarding helper.
                return OnboardingGraphKt.returnTimezoneSelection(this.navController, (String)first, (StartStopCallback)second);
            }
            case 11: {
                return OnboardingGraphKt.navigateToForgotPasswordWithUsername(this.navController, (String)first, (String)second);
            }
            case 10: {
                final PaymentReceipt paymentReceipt = (PaymentReceipt)first;
                // (boolean) on an Object unboxes a Boolean, so a null second argument throws
                // NullPointerException here.
                final boolean booleanValue = (boolean)second;
                return MeSettingsGraphKt.openPaymentReceipt(this.navController, paymentReceipt, booleanValue);
            }
            case 9: {
                // Like cases 11, 8, 4 and 1, this branch takes two Strings, and only the selector
                // tells them apart.
                final String value = (String)first;
                final String otherValue = (String)second;
                return MeSettingsGraphKt.onTwoStringsResult(this.navController, value, otherValue);
            }
            case 8: {
                final String value = (String)first;
                final String otherValue = (String)second;
                return MeSettingsGraphKt.onStringPairSelected(this.navController, value, otherValue);
            }
            case 7: {
                final UserIdentifier userIdentifier = (UserIdentifier)first;
                final String value = (String)second;
                return MeSettingsGraphKt.onIdentifierSelected59(this.navController, userIdentifier, value);
            }
            case 6: {
                final String value = (String)first;
                final Token token = (Token)second;
                return MeSettingsGraphKt.onTokenReceived(this.navController, value, token);
            }
            case 5: {
                final String value = (String)first;
                final PayoutSchedule payoutSchedule = (PayoutSchedule)second;
                return MeSettingsGraphKt.onPayoutScheduleSelected(this.navController, value, payoutSchedule);
            }
            case 4: {
                final String value = (String)first;
                final String otherValue = (String)second;
                return MeSettingsGraphKt.onTwoStringsSelected41(this.navController, value, otherValue);
            }
            case 3: {
                final GroupSummary groupSummary = (GroupSummary)first;
                final CalendarSettings calendarSettings = (CalendarSettings)second;
                return MeSettingsGraphKt.onGroupCalendarSelected287(this.navController, groupSummary, calendarSettings);
            }
            case 2: {
                final GroupSummary groupSummary = (GroupSummary)first;
                // The id arrives as a boxed Long, so an Integer value such as 7 rather than 7L
                // fails the cast.
                final Long value = (Long)second;
                return MeSettingsGraphKt.onGroupAndIdSelected297(this.navController, groupSummary, value);
            }
            case 1: {
                final String value = (String)first;
                final String otherValue = (String)second;
                return MeSettingsGraphKt.onStringsConfirmed(this.navController, value, otherValue);
            }
            case 0: 
        }
        // Reached only for selector 0. As in case 10, a null second argument fails the boolean
        // unboxing.
        final GroupRole groupRole = (GroupRole)first;
        final boolean booleanValue = (boolean)second;
        return GroupNavGraphKt.navigateToViewGroupRolePermission(this.navController, groupRole, booleanValue);
    }
}
