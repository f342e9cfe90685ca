/*
 * Lets deferred calls from unrelated parts of the program share one Runnable class, including app
 * screens, media, fragments, window embedding, work constraints, an emoji dialog and an hCaptcha
 * bridge. The constructor stores an untyped receiver and argument alongside kind. run casts both
 * to the types that the selected static method expects and calls it once, ignoring any result.
 * Only the caller keeps each kind paired with the right types, so a mismatched pair throws
 * ClassCastException when run, not when constructed.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.media3.common.Timeline;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.BackgroundThreadStateHandler;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import com.google.common.base.Function;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;
import com.bellenor.controller.CompletionCallback;
import com.bellenor.controller.business.CompatAsyncCommand;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.entities.Group;
import com.bellenor.sdk.domain.model.chat.ChatThreadDetail;
import com.bellenor.sdk.domain.model.fundraising.Campaign;
import com.bellenor.sdk.domain.model.payout.PayoutAccount;
import com.bellenor.sdk.domain.model.profile.Profile;
import com.bellenor.view.activities.BaseEventEditActivity;
import com.bellenor.view.activities.BaseSelectPayoutAccountsActivity;
import com.bellenor.view.activities.ChatMessagingActivity;
import com.bellenor.view.activities.ChatSettingsGroupActivity;
import com.bellenor.view.activities.ComposeMembershipActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowStep2Activity;
import com.bellenor.view.dialogs.ColorPickerDialog;
import com.bellenor.view.fragments.ActivitiesFragment;
import com.bellenor.view.widgets.AttachmentUploadItemView;
import com.bellenor.view.widgets.AttachmentsUploadView;
import com.bellenor.view.widgets.CustomTabLayout;
import com.stripe.hcaptcha.HCaptchaError;
import com.stripe.hcaptcha.webview.HCaptchaJSInterface;
import com.vanniktech.emoji.internal.EmojiAdapter;
import com.vanniktech.emoji.internal.EmojiSearchDialog$onCreateDialog$1;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runnable that calls one of several static callbacks, chosen by kind,
 * with the stored receiver and argument.
 */
public final class StaticDispatchRunnable implements Runnable {
    /**
     * Cases 0 to 28 each name one target. Every other value, including negatives, falls through to
     * the HCaptchaJSInterface call.
     */
    public final int kind;
    /**
     * Usually the object the target acts on, but not always: in cases 0, 3, 8, 18 and 28 it holds
     * a Campaign, a Context, a Supplier, a List and a String.
     */
    public final Object receiver;
    /**
     * Cast to a different type in each case. Case 14 passes it on without a cast, so any object,
     * including null, reaches notifySuccess unchanged.
     */
    public final Object argument;

    public StaticDispatchRunnable(Object receiver, Object argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each case ends in break, so exactly one target runs per call to run.
        switch (this.kind) {
            case 0:
                // The Campaign is the receiver and the fragment is the argument here, the reverse
                // of the order that most cases use.
                ActivitiesFragment.lambdaDeleteCampaignIfPresent((Campaign) this.receiver, (ActivitiesFragment) this.argument);
                break;
            case 1:
                AdsMediaSource.c((AdsMediaSource) this.receiver, (Timeline) this.argument);
                break;
            case 2:
                AttachmentsUploadView.lambdaDeleteAttachmentView((AttachmentsUploadView) this.receiver, (AttachmentUploadItemView) this.argument);
                break;
            case 3:
                AudioManagerCompat.a((Context) this.receiver, (ConditionVariable) this.argument);
                break;
            case 4:
                AudioRendererEventListener.EventDispatcher.l((AudioRendererEventListener.EventDispatcher) this.receiver, (String) this.argument);
                break;
            case 5:
                BackgroundThreadStateHandler.a((BackgroundThreadStateHandler) this.receiver, (Function) this.argument);
                break;
            case 6:
                BaseEventEditActivity.lambdaSetupPayoutAccountView((BaseEventEditActivity) this.receiver, (PayoutAccount) this.argument);
                break;
            case 7:
                BaseSelectPayoutAccountsActivity.lambdaFinishWithPayoutAccount((BaseSelectPayoutAccountsActivity) this.receiver, (PayoutAccount) this.argument);
                break;
            case 8:
                Callables.a((Supplier) this.receiver, (Runnable) this.argument);
                break;
            case 9:
                CampaignCreateFlowStep2Activity.lambdaRetryCreateCampaign((CampaignCreateFlowStep2Activity) this.receiver, (String) this.argument);
                break;
            case 10:
                ChatMessagingActivity.lambdaDeleteCampaignConfirmed((ChatMessagingActivity) this.receiver, (String) this.argument);
                break;
            case 11:
                ChatSettingsGroupActivity.lambdaOnRemovePerson((ChatSettingsGroupActivity) this.receiver, (Profile) this.argument);
                break;
            case 12:
                ChatSettingsGroupActivity.lambdaLaunchAddPeople((ChatSettingsGroupActivity) this.receiver, (ChatThreadDetail) this.argument);
                break;
            case 13:
                ColorPickerDialog.lambdaApplyInitialColor((ColorPickerDialog) this.receiver, (Integer) this.argument);
                break;
            case 14:
                // Cases 14 and 15 both cast the receiver to CompletionCallback. Case 14 forwards
                // the argument untyped, while case 15 casts it to BellenorError, so the same
                // callback can be scheduled for either outcome.
                CompatAsyncCommand.notifySuccess((CompletionCallback) this.receiver, this.argument);
                break;
            case 15:
                CompatAsyncCommand.notifyFailure((CompletionCallback) this.receiver, (BellenorError) this.argument);
                break;
            case 16:
                ComponentActivity.b((ComponentActivity) this.receiver, (OnBackPressedDispatcher) this.argument);
                break;
            case 17:
                ComposeMembershipActivity.lambdaEnableGroupLinkAndAdd((ComposeMembershipActivity) this.receiver, (Group) this.argument);
                break;
            case 18:
                // The list comes first and the tracker second, again reversed from the
                // receiver-then-argument pattern.
                ConstraintTracker.a((List) this.receiver, (ConstraintTracker) this.argument);
                break;
            case 19:
                CustomTabLayout.lambdaSetupWithViewPager((CustomTabLayout) this.receiver, (View) this.argument);
                break;
            case 20:
                // The receiver is the sink listener and the argument is the track configuration.
                DefaultAudioSink.a((AudioSink.Listener) this.receiver, (AudioSink.AudioTrackConfig) this.argument);
                break;
            case 21:
                DefaultSpecialEffectsController.c((DefaultSpecialEffectsController) this.receiver,
                        (SpecialEffectsController.Operation) this.argument);
                break;
            case 22:
                DispatchQueue.a((DispatchQueue) this.receiver, (Runnable) this.argument);
                break;
            case 23:
                DownloadHelper.c((DownloadHelper) this.receiver, (IOException) this.argument);
                break;
            case 24:
                DownloadHelper.e((DownloadHelper) this.receiver, (DownloadHelper.Callback) this.argument);
                break;
            case 25:
                // The target is a static method on the dialog's nested callback class. Neither the
                // dialog nor that class is passed, only the adapter and the list.
                EmojiSearchDialog$onCreateDialog$1.b((EmojiAdapter) this.receiver, (List) this.argument);
                break;
            case 26:
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) this.receiver,
                        (ArrayList) this.argument);
                break;
            case 27:
                FragmentStrictMode.b((FragmentStrictMode.Policy) this.receiver, (Violation) this.argument);
                break;
            case 28:
                // Cases 27 and 28 both call into FragmentStrictMode with a Violation as the
                // argument. Case 27 pairs it with a Policy receiver, and case 28 with a String
                // receiver.
                FragmentStrictMode.a((String) this.receiver, (Violation) this.argument);
                break;
            default:
                // Any kind not matched above lands here. A wrong kind therefore fails with
                // ClassCastException on this cast, unless the receiver happens to be an
                // HCaptchaJSInterface and the argument an HCaptchaError or null.
                HCaptchaJSInterface.a((HCaptchaJSInterface) this.receiver, (HCaptchaError) this.argument);
                break;
        }
    }
}
