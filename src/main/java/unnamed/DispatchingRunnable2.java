/*
 * Defers one of thirty fixed actions as a Runnable, picked by an id given at construction together
 * with a target object. When run executes, it casts the stored target to the type the chosen
 * action expects and either passes it to a static helper or calls a method on it directly. Nothing
 * is returned, so any helper result is discarded. This lets one class serve as the task posted to
 * handlers or executors for many unrelated screens and library components. Ids 0 to 28 have
 * branches, and any other id reaches the default.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.ComponentDialog;
import androidx.compose.runtime.State;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.dynamicanimation.animation.AnimationHandler;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.ui.DefaultTimeBar;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.common.util.concurrent.ClosingFuture;
import com.bellenor.compose.screens.CreatePayoutAccountFlow3ScreenKt;
import com.bellenor.utils.Delayer;
import com.bellenor.view.actions.chain.launch.AttTrackingDialogAction;
import com.bellenor.view.activities.AbstractComposeActivity;
import com.bellenor.view.activities.ApproveMemberRequestToSubgroupsActivity;
import com.bellenor.view.activities.BaseCommentThreadActivity;
import com.bellenor.view.activities.BaseEventEditActivity;
import com.bellenor.view.activities.BaseEventEditActivity$titleViewCallback$1;
import com.bellenor.view.activities.ChatMessagingActivity;
import com.bellenor.view.activities.ChatSettingsActivity;
import com.bellenor.view.activities.ChatSettingsGroupActivity;
import com.bellenor.view.activities.CreateSubgroupFromPaymentActivity;
import com.bellenor.view.activities.CreateSubgroupFromBellenorActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowStep3Activity;
import com.bellenor.view.dialogs.BottomDialog;
import com.bellenor.view.widgets.ad.BaseCustomAdView;
import com.bellenor.view.widgets.fundraising.campaign.CampaignPageBehalfSalesLinkView;

import io.intercom.android.sdk.IntercomStatusCallback;

/**
 * Both fields are final, so a posted runnable always performs the same action on the same target,
 * however many times it runs.
 */
public final class DispatchingRunnable2 implements Runnable {

    /**
     * Chooses the branch in run. Ids outside 0 to 28 fall to the default call.
     */
    public final int id;
    /**
     * Must have the runtime type cast in the branch for the chosen id, or run throws a
     * ClassCastException when it finally executes, not at construction.
     */
    public final Object target;

    /**
     * The parameter order is (target, id). The target is stored as is and cast only inside run.
     */
    public DispatchingRunnable2(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    /**
     * Runs the chosen action once per call. For example, with id 17 the target must be a
     * ChatMessagingActivity, and the call becomes
     * ChatMessagingActivity.archiveChatConfirmed(target).
     */
    @Override
    public final void run() {
        // Each case ends with break, and the switch is the last statement, so exactly one action
        // runs per call.
        switch (this.id) {
            case 0:
                AbstractComposeActivity.invokeOnBackInvoked((AbstractComposeActivity) this.target);
                break;
            case 1:
                ActivityCompat.a((Activity) this.target);
                break;
            case 2:
                AndroidComposeViewAccessibilityDelegateCompat.a((AndroidComposeViewAccessibilityDelegateCompat) this.target);
                break;
            case 3:
                AndroidContentCaptureManager.a((AndroidContentCaptureManager) this.target);
                break;
            case 4:
                AnimationHandler.a((AnimationHandler) this.target);
                break;
            // This id calls onSuccess on the target as an IntercomStatusCallback instead of going
            // through a static helper.
            case 5:
                ((IntercomStatusCallback) this.target).onSuccess();
                break;
            case 6:
                ApproveMemberRequestToSubgroupsActivity.callDeleteMemberRequest((ApproveMemberRequestToSubgroupsActivity) this.target);
                break;
            case 7:
                AttTrackingDialogAction.runDisplayTrackingDialog((AttTrackingDialogAction) this.target);
                break;
            case 8:
                BaseCommentThreadActivity.focusComposerText((BaseCommentThreadActivity) this.target);
                break;
            case 9:
                BaseCustomAdView.runPendingVisibilityCheck((BaseCustomAdView) this.target);
                break;
            case 10:
                BaseEventEditActivity.onEndTimeCleared((BaseEventEditActivity) this.target);
                break;
            case 11:
                // For this id the target is a NestedScrollView, although the helper belongs to an
                // activity callback class.
                BaseEventEditActivity$titleViewCallback$1.scrollToTop((NestedScrollView) this.target);
                break;
            case 12:
                BottomDialog.expandSheet((BottomDialog) this.target);
                break;
            case 13:
                CampaignCreateFlowStep3Activity.retryCreateWithoutPromotion((CampaignCreateFlowStep3Activity) this.target);
                break;
            // This id calls showQRCode directly on the target view.
            case 14:
                ((CampaignPageBehalfSalesLinkView) this.target).showQRCode();
                break;
            case 15:
                Carousel.a((Carousel) this.target);
                break;
            case 16:
                CarouselLayoutManager.a((CarouselLayoutManager) this.target);
                break;
            case 17:
                ChatMessagingActivity.archiveChatConfirmed((ChatMessagingActivity) this.target);
                break;
            case 18:
                ChatSettingsActivity.confirmArchiveChat((ChatSettingsActivity) this.target);
                break;
            case 19:
                ChatSettingsGroupActivity.onLeaveGroupConfirmed((ChatSettingsGroupActivity) this.target);
                break;
            // The target only needs to be an AutoCloseable, so any closeable object can be passed
            // for this id.
            case 20:
                ClosingFuture.a((AutoCloseable) this.target);
                break;
            case 21:
                ComponentDialog.b((ComponentDialog) this.target);
                break;
            // For this id the target is a Compose State, not an activity or view.
            case 22:
                CreatePayoutAccountFlow3ScreenKt.invokeOnDismiss((State) this.target);
                break;
            case 23:
                CreateSubgroupFromPaymentActivity.closeActivity((CreateSubgroupFromPaymentActivity) this.target);
                break;
            case 24:
                CreateSubgroupFromBellenorActivity.finishActivity((CreateSubgroupFromBellenorActivity) this.target);
                break;
            case 25:
                DefaultAnalyticsCollector.R((DefaultAnalyticsCollector) this.target);
                break;
            case 26:
                DefaultAudioSink.b((DefaultAudioSink) this.target);
                break;
            case 27:
                DefaultPreloadManager.h((DefaultPreloadManager) this.target);
                break;
            case 28:
                DefaultTimeBar.b((DefaultTimeBar) this.target);
                break;
            // Handles id 29 and every unlisted id, so the target must then be a Delayer.
            default:
                Delayer.runDelayed((Delayer) this.target);
                break;
        }
    }
}
