/*
 * Turns thirty no-argument callbacks from the app, Compose, Coil, Stripe and Intercom code into
 * one Function0 class. Each instance holds a single untyped receiver. invoke casts the receiver to
 * the type expected by the case chosen by caseIndex, then calls that case's static helper. Pairing
 * a receiver with the wrong index is not caught at construction; it fails with ClassCastException
 * when invoked.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl;
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import coil3.ImageLoader;
import coil3.network.ktor3.KtorNetworkFetcher;

import com.bellenor.sdk.data.database.LegacyDatabaseImpl;
import com.bellenor.sdk.ui.viewmodel.group.GroupSummaryWithFieldsDefViewModel;
import com.bellenor.utils.IntercomHelper;
import com.bellenor.view.activities.GroupTaskTemplatesActivity;
import com.bellenor.view.activities.InvitePaymentFlowSelectSubgroupsActivity;
import com.bellenor.view.activities.InviteBellenorFlowSelectMainOrSubgroupsActivity;
import com.bellenor.view.activities.InviteBellenorFlowSelectTopLevelGroupActivity;
import com.bellenor.view.activities.LaunchActivity;
import com.bellenor.view.fragments.HomePostPagingPollFragment;
import com.bellenor.view.fragments.HomeBellenorPagingFragment;
import com.bellenor.view.widgets.InlineAlertView;
import com.stripe.android.link.LinkController;
import com.stripe.android.link.LinkScreen;
import com.stripe.android.paymentsheet.addresselement.InputAddressScreenKt;
import com.stripe.android.paymentsheet.addresselement.InputAddressViewModel;
import com.stripe.android.uicore.navigation.KeyboardController;
import com.stripe.android.uicore.navigation.KeyboardControllerKt;
import com.stripe.attestation.IntegrityStandardRequestManager;
import com.stripe.hcaptcha.HCaptcha;
import com.stripe.hcaptcha.config.HCaptchaConfig;
import com.stripe.hcaptcha.webview.HCaptchaDebugInfo;
import com.stripe.hcaptcha.webview.HCaptchaJSInterface;

import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.inbox.InboxViewModel;
import io.intercom.android.sdk.survey.ui.IntercomSurveyActivity;
import io.intercom.android.sdk.ui.preview.ui.IntercomPreviewActivity;
import io.ktor.client.HttpClient;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

public final class SingleReceiverThunk implements Function0 {
    // Selects which target invoke() dispatches to.
    public final int caseIndex;
    /**
     * The receiver is not always an instance of the class whose helper is called. Case 4 passes an
     * HCaptchaConfig, 9 a CoroutineContext, 15 a UserAttributes.Builder, 22 a
     * SoftwareKeyboardController, 23 an HttpClient and 24 a Throwable.
     */
    public final Object receiver;

    public SingleReceiverThunk(Object receiver, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every case is a single static call on the cast receiver, and the switch expression
        // returns whatever that helper returns.
        return switch (this.caseIndex) {
            case 0 -> GroupSummaryWithFieldsDefViewModel.buildGroupSummaryFlow((GroupSummaryWithFieldsDefViewModel) this.receiver);
            case 1 -> GroupTaskTemplatesActivity.findGroupGid((GroupTaskTemplatesActivity) this.receiver);
            case 2 -> HCaptcha.b((HCaptcha) this.receiver);
            case 3 -> HCaptchaDebugInfo.a((HCaptchaDebugInfo) this.receiver);
            case 4 -> HCaptchaJSInterface.c((HCaptchaConfig) this.receiver);
            case 5 -> HelpCenterViewModel.a((HelpCenterViewModel) this.receiver);
            case 6 -> HomePostPagingPollFragment.invokeUnansweredPostsClick((HomePostPagingPollFragment) this.receiver);
            case 7 -> HomeBellenorPagingFragment.openUnansweredSponds((HomeBellenorPagingFragment) this.receiver);
            // Cases 8 and 9 both call into ImageLoader.Builder, but with different receivers: a
            // Builder for 8 and a CoroutineContext for 9.
            case 8 -> ImageLoader.Builder.g((ImageLoader.Builder) this.receiver);
            case 9 -> ImageLoader.Builder.d((CoroutineContext) this.receiver);
            case 10 -> InboxViewModel.a((InboxViewModel) this.receiver);
            case 11 -> InlineAlertView.invokeCloseListener((InlineAlertView) this.receiver);
            case 12 -> InputAddressScreenKt.f((InputAddressViewModel) this.receiver);
            case 13 -> InputMethodManagerImpl.a((InputMethodManagerImpl) this.receiver);
            case 14 -> IntegrityStandardRequestManager.a((IntegrityStandardRequestManager) this.receiver);
            case 15 -> IntercomHelper.Client.Default.builderToString((UserAttributes.Builder) this.receiver);
            case 16 -> IntercomPreviewActivity.n((IntercomPreviewActivity) this.receiver);
            case 17 -> IntercomSurveyActivity.r((IntercomSurveyActivity) this.receiver);
            case 18 -> InvitePaymentFlowSelectSubgroupsActivity.readPostId((InvitePaymentFlowSelectSubgroupsActivity) this.receiver);
            case 19 -> InviteBellenorFlowSelectMainOrSubgroupsActivity.readLaunchArgument((InviteBellenorFlowSelectMainOrSubgroupsActivity) this.receiver);
            case 20 -> InviteBellenorFlowSelectTopLevelGroupActivity.getBellenorFromActivity((InviteBellenorFlowSelectTopLevelGroupActivity) this.receiver);
            case 21 -> KeyboardController.a((KeyboardController) this.receiver);
            case 22 -> KeyboardControllerKt.b((SoftwareKeyboardController) this.receiver);
            case 23 -> KtorNetworkFetcher.c((HttpClient) this.receiver);
            // Case 24 is the only one built around an exception; the Throwable captured as
            // receiver goes to LaunchActivity.homeTransitionFailureMessage.
            case 24 -> LaunchActivity.homeTransitionFailureMessage((Throwable) this.receiver);
            case 25 -> LaunchActivity.createImageLoader((LaunchActivity) this.receiver);
            case 26 -> LegacyDatabaseImpl.createGroupDbStore((LegacyDatabaseImpl) this.receiver);
            case 27 -> LegacyTextInputMethodRequest.a((LegacyTextInputMethodRequest) this.receiver);
            case 28 -> LinkController.PaymentMethodPreview.a((LinkController.PaymentMethodPreview) this.receiver);
            // Default covers 29 and any index outside 0 to 28. An unintended index reaches
            // LinkScreen.a and fails unless the receiver is a LinkScreen.
            default -> LinkScreen.a((LinkScreen) this.receiver);
        };
    }
}
