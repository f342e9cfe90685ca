/*
 * Holds a Context so that a later no-argument call can hand it to one of thirty static functions
 * across screens, widgets, payment and image-loading code. The Context and the branch are both
 * fixed at construction. invoke does no other work and returns whatever the chosen function
 * returns. Because the Context is kept in a field, it stays reachable for as long as this lambda
 * is referenced.
 */
package unnamed;

import android.content.Context;

import coil.decode.ImageSources;

import com.bellenor.compose.components.AdaptableIcon;
import com.bellenor.compose.components.ContactButton;
import com.bellenor.compose.components.selectmedia.SelectMediaLauncherKt;
import com.bellenor.compose.screens.ActivitiesScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$RecommendScreenKt;
import com.bellenor.compose.screens.MeScreenKt;
import com.bellenor.compose.screens.PrivacyAndTermsScreenKt;
import com.bellenor.compose.screens.onboarding.GetStartedScreenKt;
import com.bellenor.sdk.data.featuretoggle.FeatureToggleServiceImpl;
import com.bellenor.sdk.data.featuretoggle.FeatureToggleServiceMock;
import com.bellenor.view.activities.SelectPaymentMembersActivity;
import com.bellenor.view.widgets.MainNavigationBar;
import com.bellenor.view.widgets.MediaViewInPostList;
import com.bellenor.view.widgets.PostPagingPlainView;
import com.bellenor.view.widgets.fundraising.campaign.CampaignPageBehalfSalesLinkView;
import com.stripe.android.core.frauddetection.DefaultFraudDetectionDataStore;
import com.stripe.android.link.account.DefaultLinkStore;
import com.stripe.android.payments.core.analytics.DefaultErrorReporterModule;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherFactory;
import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;
import com.stripe.android.stripe3ds2.init.DefaultAppInfoRepository;
import com.stripe.android.view.CardNumberEditText;

import io.intercom.android.sdk.m5.helpcenter.ui.components.BrowseAllHelpTopicsComponentKt;

import kotlin.jvm.functions.Function0;

/* No-argument lambda over a captured Context, chosen by {@code type}. */
public final class ContextProvider implements Function0 {
    /**
     * Fixed at construction and read on every invoke to pick the target function.
     */
    public final int type;
    /**
     * Passed unchanged as the only argument in every branch. Nothing here checks it for null, so
     * what happens on a null Context depends on the chosen target.
     */
    public final Context context;

    /**
     * The parameter order is Context first and type second, the reverse of the field declaration
     * order.
     */
    public ContextProvider(Context context, int i) {
        this.type = i;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Several classes appear at neighbouring numbers. For example, 14 and 15 both go to
        // GetStartedScreenKt but to different functions, so changing one number reroutes to a
        // sibling function of the same screen without any error.
        switch (this.type) {
            case 0:
                return ActivitiesScreenKt.contextLambda(this.context);
            case 1:
                return AdaptableIcon.contextLambda(this.context);
            case 2:
                return BrowseAllHelpTopicsComponentKt.f(this.context);
            case 3:
                return BrowseAllHelpTopicsComponentKt.c(this.context);
            case 4:
                return CampaignPageBehalfSalesLinkView.contextLambda(this.context);
            case 5:
                return CardNumberEditText.e(this.context);
            case 6:
                return ComposableSingletons$RecommendScreenKt.contextLambda(this.context);
            case 7:
                return ContactButton.contextLambda(this.context);
            case 8:
                return DefaultAppInfoRepository.Store.Default.a(this.context);
            case 9:
                // This branch goes through the Companion of DefaultErrorReporterModule, while most
                // branches call a static member directly.
                return DefaultErrorReporterModule.Companion.a(this.context);
            case 10:
                return DefaultFraudDetectionDataStore.a(this.context);
            case 11:
                return DefaultLinkStore.a(this.context);
            case 12:
                return FeatureToggleServiceImpl.contextLambda(this.context);
            case 13:
                // Cases 12 and 13 send the same Context to FeatureToggleServiceImpl and to
                // FeatureToggleServiceMock respectively, so the type value alone decides which one
                // a caller gets.
                return FeatureToggleServiceMock.contextLambda(this.context);
            case 14:
                return GetStartedScreenKt.firstContextLambda(this.context);
            case 15:
                return GetStartedScreenKt.secondContextLambda(this.context);
            case 16:
                // Cases 16 and 17 both target ImageSources, with a and b being distinct functions
                // that receive the same Context.
                return ImageSources.a(this.context);
            case 17:
                return ImageSources.b(this.context);
            case 18:
                return MainNavigationBar.contextLambda(this.context);
            case 19:
                return MeScreenKt.contextLambda(this.context);
            case 20:
                return MediaViewInPostList.contextLambda(this.context);
            case 21:
                return PaymentLauncherFactory.b(this.context);
            case 22:
                return PaymentLauncherFactory.d(this.context);
            case 23:
                return PostPagingPlainView.firstContextLambda(this.context);
            case 24:
                return PostPagingPlainView.secondContextLambda(this.context);
            case 25:
                return PrimaryButtonNewKt.i(this.context);
            case 26:
                return PrivacyAndTermsScreenKt.firstContextLambda(this.context);
            case 27:
                return PrivacyAndTermsScreenKt.secondContextLambda(this.context);
            case 28:
                return SelectMediaLauncherKt.contextLambda(this.context);
            // This catch-all runs for 29 and for any value outside 0 to 28, so an unexpected type
            // does not fail but reaches the members adapter.
            default:
                return SelectPaymentMembersActivity.MembersAdapter.contextLambda(this.context);
        }
    }
}
