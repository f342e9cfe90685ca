/*
 * Turns twenty-five one-argument navigation callbacks into Kotlin Function1 instances that all
 * capture a NavController. The index set at construction picks the graph helper. invoke casts the
 * single argument to the type that helper expects, such as an Integer, a String, a route or a
 * domain object, then returns the helper's result. The NavController is the only captured state,
 * and every branch receives that same instance.
 */
package unnamed;

import com.bellenor.compose.nav.GroupNavGraphKt;
import com.bellenor.compose.nav.MeSettingsGraphKt;
import com.bellenor.compose.nav.OnboardingGraphKt;
import com.bellenor.compose.nav.SignupGroupFlowNavGraphKt;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.model.ui.ClubMembership;
import com.bellenor.sdk.domain.model.Gender;
import com.bellenor.sdk.domain.model.auth.UserIdentifier;
import com.bellenor.sdk.domain.model.group.EventVisibility;
import com.bellenor.sdk.domain.model.group.SharedGroupInfo;
import com.bellenor.sdk.domain.model.payment.PaymentReceipt;
import com.bellenor.sdk.domain.model.payout.PayoutAccount;
import com.bellenor.sdk.domain.model.payout.PayoutCountry;
import com.bellenor.sdk.domain.model.payout.PayoutSchedule;
import com.bellenor.vm.OwnedMembership;
import com.bellenor.vm.PushSettingsGroupItem;

import kotlin.jvm.functions.Function1;

public final class NavGraphDispatcher2 implements Function1 {
    public final int $CurrentIndex;
    /**
     * Passed first to every branch. This class never calls it itself, so all navigation happens
     * inside the helpers.
     */
    public final androidx.navigation.NavController navController;

    public NavGraphDispatcher2(androidx.navigation.NavController navController, int i) {
        this.$CurrentIndex = i;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        int i$CurrentIndex = this.$CurrentIndex;
        androidx.navigation.NavController navController = this.navController;
        // Argument types differ by branch: cases 5, 6, 12, 13 and 20 take a String, case 7 a Long,
        // cases 0 and 8 an Integer, and case 10 a Boolean. A value of the wrong type fails with
        // ClassCastException when invoked.
        switch (i$CurrentIndex) {
            case 0:
                return GroupNavGraphKt.dismissSelectGroupChatAgeLimit$lambda$4$lambda$15(navController, (Integer) obj);
            case 1:
                return GroupNavGraphKt.onDefaultEventVisibilitySelected$lambda$1$lambda$0(navController, (EventVisibility) obj);
            case 2:
                return GroupNavGraphKt.navigateToManagedRoute$lambda$16$lambda$5(navController, (BellenorRoute) obj);
            case 3:
                return GroupNavGraphKt.navigateToRoute$lambda$16(navController, (BellenorRoute) obj);
            case 4:
                return GroupNavGraphKt.openPaymentReceiptDetail$lambda$12$lambda$11(navController, (PaymentReceipt) obj);
            case 5:
                return GroupNavGraphKt.dismissPickContactPersonWithSelection$lambda$4$lambda$31(navController, (String) obj);
            case 6:
                return MeSettingsGraphKt.onStringSelected238$lambda$34(navController, (String) obj);
            case 7:
                return MeSettingsGraphKt.onCalendarIdSelected287$lambda$6(navController, (Long) obj);
            case 8:
                return MeSettingsGraphKt.onIntegerSelected(navController, (Integer) obj);
            case 9:
                // Cases 15 and 18 both take a ClubMembership, and cases 11 and 14 both take a
                // PayoutCountry. Only the index, not the argument type, decides which of the two
                // helpers runs.
                return MeSettingsGraphKt.openPushSettingsGroup(navController, (PushSettingsGroupItem) obj);
            case 10:
                return MeSettingsGraphKt.onBooleanResult(navController, (Boolean) obj);
            case 11:
                return MeSettingsGraphKt.onPayoutCountrySelected(navController, (PayoutCountry) obj);
            case 12:
                return MeSettingsGraphKt.onTextSelected(navController, (String) obj);
            case 13:
                return MeSettingsGraphKt.onTextEntered(navController, (String) obj);
            case 14:
                return MeSettingsGraphKt.openPayoutCountry(navController, (PayoutCountry) obj);
            case 15:
                return MeSettingsGraphKt.openClubMembership(navController, (ClubMembership) obj);
            case 16:
                return MeSettingsGraphKt.openOwnedMembership(navController, (OwnedMembership) obj);
            case 17:
                return MeSettingsGraphKt.onPayoutScheduleSelected(navController, (PayoutSchedule) obj);
            case 18:
                return MeSettingsGraphKt.onClubMembershipSelected(navController, (ClubMembership) obj);
            case 19:
                return MeSettingsGraphKt.openPayoutAccount(navController, (PayoutAccount) obj);
            case 20:
                return OnboardingGraphKt.navigateToSelectTimeZone$lambda$10(navController, (String) obj);
            case 21:
                // Case 21 passes the argument without a cast, so any value, including null,
                // reaches the helper.
                return OnboardingGraphKt.popBackStackToLogin$lambda$2(navController, obj);
            case 22:
                return OnboardingGraphKt.navigateToForgotPassword$lambda$4(navController, (UserIdentifier) obj);
            case 23:
                return SignupGroupFlowNavGraphKt.finishFromBasicInfo$lambda$4$lambda$3(navController, (SharedGroupInfo) obj);
            // Index 24 and any value not matched above, negatives included, land here with the
            // argument cast to Gender.
            default:
                return SignupGroupFlowNavGraphKt.returnGenderResult$lambda$4$lambda$21(navController, (Gender) obj);
        }
    }
}
