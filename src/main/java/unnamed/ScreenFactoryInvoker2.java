/*
 * Turns a stored click callback into a two-argument composable function of a Composer and an int,
 * dispatching on kind to one of 30 composable functions. Each target receives the same three
 * values: the callback, the composer and the incoming int. Kinds 0 to 28 each have their own case,
 * and any value outside that range renders ViewGuardianProfileScreenKt.drawTopBar.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.BellenorTopBarKt;
import com.bellenor.compose.screens.OwnedClubsScreenKt;
import com.bellenor.compose.screens.OwnedMembershipsScreenKt;
import com.bellenor.compose.screens.PaymentHistoryScreenKt;
import com.bellenor.compose.screens.PaymentSettingsScreenKt;
import com.bellenor.compose.screens.PickContactPersonScreenKt;
import com.bellenor.compose.screens.PickNewPrimaryEmailScreenKt;
import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.compose.screens.PrivacyAndTermsScreenKt;
import com.bellenor.compose.screens.PushNotificationsScreenKt;
import com.bellenor.compose.screens.RecommendScreenKt;
import com.bellenor.compose.screens.SelectCalendarAlertScreenKt;
import com.bellenor.compose.screens.SelectGroupChatAgeLimitScreenKt;
import com.bellenor.compose.screens.SelectPayoutCountryScreenKt;
import com.bellenor.compose.screens.SelectPayoutScheduleScreenKt;
import com.bellenor.compose.screens.SelectTimezoneScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowBasicInfoScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowBindExistingMemberScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditChildContactScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowStartScreenKt;
import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.bellenor.compose.screens.TipMembersStep2ScreenKt;
import com.bellenor.compose.screens.TipMembersStep3ScreenKt;
import com.bellenor.compose.screens.membership.ViewGuardianProfileScreenKt;
import com.bellenor.compose.screens.onboarding.NewGroupsDisabledScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfileBirthDateScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfileTimeZoneScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenFactoryInvoker2 implements Function2 {
	/**
	 * Set once by each caller, so renumbering a case changes what every existing caller renders,
	 * with no compile error.
	 */
	public final int kind;
	public final Function0 onClick;

	/**
	 * Any int is accepted with no range check, so an out-of-range value only shows up as the
	 * default target at invocation.
	 */
	public ScreenFactoryInvoker2(Function0 onClick, int kind) {
		this.kind = kind;
		this.onClick = onClick;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		int kind = this.kind;
		// The casts run before the switch, so every kind needs a Composer and a non-null Integer;
		// a null second argument throws NullPointerException on unboxing before any target is
		// reached.
		Composer composer = (Composer)composerArg;
		int changed = (Integer)changedArg;
		Function0 onClick = this.onClick;
		switch (kind) {
			// Catches every kind that is negative or above 28, for example 29 or -1, instead of
			// failing.
			default: {
				return ViewGuardianProfileScreenKt.drawTopBar(onClick, composer, changed);
			}
			case 0: {
				return NetworkingSaveToLinkVerificationScreenKt.b(onClick, composer, changed);
			}
			case 1: {
				// Several classes expose a function with this same name, for kinds 1, 14, 18 and
				// 28; the owning class, not the name, decides which one runs.
				return NewGroupsDisabledScreenKt.topBarContent(onClick, composer, changed);
			}
			case 2: {
				return OwnedClubsScreenKt.ownedClubsTopBar(onClick, composer, changed);
			}
			case 3: {
				return OwnedMembershipsScreenKt.ownedMembershipsTopBar(onClick, composer, changed);
			}
			case 4: {
				return PaymentHistoryScreenKt.paymentHistoryTopBar(onClick, composer, changed);
			}
			case 5: {
				return PaymentSettingsScreenKt.PaymentSettingsTopBar(onClick, composer, changed);
			}
			case 6: {
				return PickContactPersonScreenKt.contactPersonTopBar(onClick, composer, changed);
			}
			case 7: {
				return PickNewPrimaryEmailScreenKt.pickNewPrimaryEmailTopBar(onClick, composer, changed);
			}
			case 8: {
				// Kinds 8 and 9 both use PollingScreenKt but call different functions, e and b, so
				// the two numbers are not interchangeable.
				return PollingScreenKt.e(onClick, composer, changed);
			}
			case 9: {
				return PollingScreenKt.b(onClick, composer, changed);
			}
			case 10: {
				return PostRecipientsDetailScreenKt.renderPostRecipientsContent(onClick, composer, changed);
			}
			case 11: {
				return PrivacyAndTermsScreenKt.PrivacyAndTermsTopBar(onClick, composer, changed);
			}
			case 12: {
				return PushNotificationsScreenKt.TopBarContent(onClick, composer, changed);
			}
			case 13: {
				return RecommendScreenKt.recommendScreenTopBar(onClick, composer, changed);
			}
			case 14: {
				return SelectCalendarAlertScreenKt.topBarContent(onClick, composer, changed);
			}
			case 15: {
				return SelectGroupChatAgeLimitScreenKt.composeTopBar(onClick, composer, changed);
			}
			case 16: {
				return SelectPayoutCountryScreenKt.renderTopBar(onClick, composer, changed);
			}
			case 17: {
				return SelectPayoutScheduleScreenKt.TopBarContent(onClick, composer, changed);
			}
			case 18: {
				return SelectTimezoneScreenKt.topBarContent(onClick, composer, changed);
			}
			case 19: {
				return SetupProfileBirthDateScreenKt.createTopBarContent(onClick, composer, changed);
			}
			case 20: {
				return SetupProfileTimeZoneScreenKt.SetupProfileTopBar(onClick, composer, changed);
			}
			case 21: {
				return SignupGroupFlowBasicInfoScreenKt.signupTopBarContent(onClick, composer, changed);
			}
			case 22: {
				// composeTopBar is likewise shared by kinds 15 and 22, and each call resolves in
				// its own screen class.
				return SignupGroupFlowBindExistingMemberScreenKt.composeTopBar(onClick, composer, changed);
			}
			case 23: {
				return SignupGroupFlowEditChildContactScreenKt.ContactTopBar(onClick, composer, changed);
			}
			case 24: {
				return SignupGroupFlowStartScreenKt.contentTopBar(onClick, composer, changed);
			}
			case 25: {
				return BellenorRecipientsDetailScreenKt.recipientsScreenEffect(onClick, composer, changed);
			}
			case 26: {
				return BellenorTopBarKt.topBarNavigationIcon(onClick, composer, changed);
			}
			case 27: {
				return TipMembersStep2ScreenKt.buildTopBarContent(onClick, composer, changed);
			}
			case 28: {
				// Kind 28 is the highest explicit case; a new kind 29 needs a case here, or it
				// keeps rendering the default target.
				return TipMembersStep3ScreenKt.topBarContent(onClick, composer, changed);
			}
		}
	}
}
