/*
 * Packs a receiver, one argument and a target id into a Runnable, so that a later run() calls one
 * of thirty static methods across the app and its libraries with those two values. Both values are
 * stored as Object and cast only inside run, so a mismatch between the id and the stored types
 * surfaces as a ClassCastException when the runnable executes, not when it is built.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.location.Location;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerView;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.firebase.messaging.ImageDownload;
import com.bellenor.feature.mention.view.MentionEditText;
import com.bellenor.model.persist.Preferences;
import com.bellenor.sdk.domain.eventbus.SeriesCreatedEvent;
import com.bellenor.sdk.ui.model.UiCampaignWithAdminId;
import com.bellenor.view.activities.LaunchActivity;
import com.bellenor.view.activities.MainActivity;
import com.bellenor.view.activities.PostAttachmentEditActivity;
import com.bellenor.view.activities.PostReminderActivity;
import com.bellenor.view.activities.BellenorAttachmentEditActivity;
import com.bellenor.view.adapters.spondpage.comment.BellenorCommentFooterAdapter;
import com.bellenor.view.fragments.fundraising.campaign.NewCampaignListFragment;
import com.bellenor.view.widgets.LocationCardView;
import com.stripe.hcaptcha.webview.HCaptchaJSInterface;

import io.intercom.android.sdk.overlay.OverlayPresenter;

import java.util.ArrayList;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerContext;

/**
 * Each id fixes the runtime types that receiver and argument must have, as cast in the matching
 * case below.
 */
public final class RunnableDispatcher implements Runnable {
    // Chooses which target is run with the two captured values.
    public final int lambdaId;
    /**
     * Passed first to every target; despite the name, in some cases it is not an instance of the
     * class that owns the target, such as the Context in case 5 or the Consumer in case 6.
     */
    public final Object receiver;
    /**
     * Passed second; its expected type depends on lambdaId, for example an Intent for case 4 or a
     * Timeline for case 22.
     */
    public final Object argument;

    /**
     * The id is the third argument; for instance new RunnableDispatcher(activity, intent, 4) makes
     * run call LaunchActivity.launchHomeIntent(activity, intent).
     */
    public RunnableDispatcher(Object obj, Object obj2, int i) {
        this.lambdaId = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        // Ids 0 to 28 have their own case; 29 and any other value fall to the comment footer
        // adapter call.
        switch (this.lambdaId) {
            case 0:
                HCaptchaJSInterface.d((HCaptchaJSInterface) this.receiver, (String) this.argument);
                return;
            case 1:
                // Here the HandlerContext instance is the argument and the continuation is the
                // receiver, unlike most cases where the owning class comes first.
                HandlerContext.a((CancellableContinuation) this.receiver, (HandlerContext) this.argument);
                return;
            case 2:
                ImageDownload.a((ImageDownload) this.receiver, (TaskCompletionSource) this.argument);
                return;
            case 3:
                JobInfoSchedulerService.a((JobInfoSchedulerService) this.receiver, (JobParameters) this.argument);
                return;
            case 4:
                LaunchActivity.launchHomeIntent((LaunchActivity) this.receiver, (Intent) this.argument);
                return;
            case 5:
                // The Context is the receiver and the view is the argument, so callers must pass
                // them in that order.
                LocationCardView.runWarmUpMapStorage((Context) this.receiver, (LocationCardView) this.argument);
                return;
            case 6:
                LocationManagerCompat.a((Consumer) this.receiver, (Location) this.argument);
                return;
            case 7:
                MainActivity.onSeriesCreated((MainActivity) this.receiver, (SeriesCreatedEvent) this.argument);
                return;
            case 8:
                // Cases 8 to 12 share a MediaMetricsListener receiver and differ only in the event
                // type, so the id must match the class of the stored event.
                MediaMetricsListener.d((MediaMetricsListener) this.receiver, (TrackChangeEvent) this.argument);
                return;
            case 9:
                MediaMetricsListener.c((MediaMetricsListener) this.receiver, (NetworkEvent) this.argument);
                return;
            case 10:
                MediaMetricsListener.a((MediaMetricsListener) this.receiver, (PlaybackErrorEvent) this.argument);
                return;
            case 11:
                MediaMetricsListener.b((MediaMetricsListener) this.receiver, (PlaybackMetrics) this.argument);
                return;
            case 12:
                MediaMetricsListener.e((MediaMetricsListener) this.receiver, (PlaybackStateEvent) this.argument);
                return;
            case 13:
                // This Consumer is the media3 one, named in full because the androidx.core
                // Consumer used in case 6 holds the short name.
                MediaSourceEventListener.EventDispatcher.a((androidx.media3.common.util.Consumer) this.receiver, (MediaSourceEventListener) this.argument);
                return;
            case 14:
                NetworkTypeObserver.a((NetworkTypeObserver) this.receiver, (Context) this.argument);
                return;
            case 15:
                NewCampaignListFragment.invokeDeleteCampaign((NewCampaignListFragment) this.receiver, (UiCampaignWithAdminId) this.argument);
                return;
            case 16:
                // Cases 16 and 26 take a future as the argument: a SettableFuture here, a
                // ListenableFuture for SimpleBasePlayer.
                OfflineLicenseHelper.b((OfflineLicenseHelper) this.receiver, (SettableFuture) this.argument);
                return;
            case 17:
                OverlayPresenter.h((OverlayPresenter) this.receiver, (View) this.argument);
                return;
            case 18:
                PlayerView.a((PlayerView) this.receiver, (Bitmap) this.argument);
                return;
            case 19:
                // Cases 0, 19 and 28 all expect a String argument; they are told apart only by the
                // receiver type, which is cast first.
                PostAttachmentEditActivity.handleStringResult((PostAttachmentEditActivity) this.receiver, (String) this.argument);
                return;
            case 20:
                PostReminderActivity.handleRecipientItem((PostReminderActivity) this.receiver, (PostReminderActivity.RecipientItem) this.argument);
                return;
            case 21:
                // The argument is cast to a raw ArrayList, so its element type is not checked
                // here.
                Preferences.dispatchNotify((Preferences) this.receiver, (ArrayList) this.argument);
                return;
            case 22:
                PreloadMediaSource.f((PreloadMediaSource) this.receiver, (Timeline) this.argument);
                return;
            case 23:
                RemovalListeners.a((RemovalListener) this.receiver, (RemovalNotification) this.argument);
                return;
            case 24:
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) this.receiver, (Typeface) this.argument);
                return;
            case 25:
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) this.receiver, (WindowLayoutInfo) this.argument);
                return;
            case 26:
                SimpleBasePlayer.p((SimpleBasePlayer) this.receiver, (ListenableFuture) this.argument);
                return;
            case 27:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) this.receiver, (SurfaceTexture) this.argument);
                return;
            case 28:
                BellenorAttachmentEditActivity.onSaveFromFab((BellenorAttachmentEditActivity) this.receiver, (String) this.argument);
                return;
            default:
                // Reached for id 29 and any value outside 0 to 28, which makes a mistyped id hard
                // to spot when receiver and argument happen to fit these casts.
                BellenorCommentFooterAdapter.onEditTextCreated((BellenorCommentFooterAdapter) this.receiver, (MentionEditText) this.argument);
                return;
        }
    }
}
