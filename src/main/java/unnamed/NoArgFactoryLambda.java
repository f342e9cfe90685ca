/*
 * Serves as a Function0 that captures nothing but kind. Its invoke returns the result of one of
 * thirty static no-argument calls, picked by that kind. Two instances with the same kind behave
 * identically, since each call goes straight to its static target.
 */
package unnamed;

import androidx.compose.foundation.OverscrollConfiguration_androidKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.navigationevent.compose.NavigationEventHandlerKt;

import coil3.network.NetworkFetcher;

import com.bellenor.compose.screens.onboarding.NewGroupsDisabledScreenKt;
import com.bellenor.model.OnBoardingEntrance;
import com.bellenor.sdk.domain.model.group.OrganizationType;
import com.bellenor.view.fragments.fundraising.campaign.NewCampaignListFragment;
import com.bellenor.vm.OnboardingViewModel;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.notice.NoticeSheetKt;
import com.stripe.android.financialconnections.model.NetworkedAccountsList;
import com.stripe.android.financialconnections.model.NetworkingLinkSignupBody;
import com.stripe.android.link.onramp.ui.OnrampKYCRefreshScreenKt;
import com.stripe.android.link.ui.oauth.OAuthConsentScreenKt;
import com.stripe.android.ui.core.elements.OTPSpec;

import io.ktor.client.engine.okhttp.OkHttpEngine;

import kotlin.jvm.functions.Function0;

// Tiny no-arg lambdas selected by index
public final class NoArgFactoryLambda implements Function0 {
    /**
     * The only field. Values 0 to 28 select explicit branches, and anything else, such as 29 or
     * -5, falls to the overscroll default.
     */
    public final int kind;

    public NoArgFactoryLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Cases are ordered by the target's class name, so inserting one in the middle renumbers
        // every later kind. Existing constructor call sites would then reach a different target.
        switch (kind) {
            case 0:
                // Several classes appear more than once with different members: kinds 0 and 1, 4
                // and 5, 6 and 7, 9 to 11, 13 and 14, 17 to 20, and 21 and 22. Within each group,
                // only the method name tells the calls apart.
                return NavigationEventHandlerKt.f();
            case 1:
                return NavigationEventHandlerKt.h();
            case 2:
                return NavigationRailKt.d();
            case 3:
                return NetworkFetcher.Factory.a();
            case 4:
                return NetworkedAccountsList.a();
            case 5:
                return NetworkedAccountsList.b();
            case 6:
                return NetworkingLinkLoginWarmupScreenKt.a();
            case 7:
                return NetworkingLinkLoginWarmupScreenKt.h();
            case 8:
                return NetworkingLinkSignupBody.c();
            case 9:
                return NetworkingLinkSignupScreenKt.m();
            case 10:
                return NetworkingLinkSignupScreenKt.v();
            case 11:
                return NetworkingLinkSignupScreenKt.t();
            case 12:
                return NetworkingLinkVerificationScreenKt.m();
            case 13:
                return NetworkingSaveToLinkVerificationScreenKt.d();
            case 14:
                return NetworkingSaveToLinkVerificationScreenKt.k();
            case 15:
                return NewCampaignListFragment.s();
            case 16:
                return NewGroupsDisabledScreenKt.b();
            case 17:
                return NoticeSheetKt.a();
            case 18:
                return NoticeSheetKt.c();
            case 19:
                return NoticeSheetKt.h();
            case 20:
                return NoticeSheetKt.i();
            case 21:
                return OAuthConsentScreenKt.d();
            case 22:
                return OAuthConsentScreenKt.e();
            case 23:
                return OTPSpec.c();
            case 24:
                return OkHttpEngine.c();
            case 25:
                return OnBoardingEntrance.a();
            case 26:
                return OnboardingViewModel.a();
            case 27:
                return OnrampKYCRefreshScreenKt.k();
            case 28:
                return OrganizationType.a();
            default:
                return OverscrollConfiguration_androidKt.a();
        }
    }
}
