/*
 * Packs a deferred call to any one of thirty static helpers into a single Runnable type. The
 * helpers are spread across app fragments and activities, media playback, WorkManager, Room,
 * browser, webkit, window-area, emoji, YouTube player and Sentry code. The constructor stores a
 * target, an argument and kind. run casts both objects to the types the chosen case needs and
 * passes them on, target before argument in every case except 0. Any type mismatch shows up only
 * when run executes, as a ClassCastException from these casts.
 */
package unnamed;

import android.graphics.Point;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResult;
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.room.TransactionExecutor;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;
import androidx.window.area.RearDisplaySessionImpl;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.background.greedy.TimeLimiter;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.bellenor.sdk.data.video.VideoBundleListener;
import com.bellenor.sdk.data.video.VideoCompressListener;
import com.bellenor.sdk.data.video.VideoCompressManager;
import com.bellenor.sdk.data.video.VideoUploadListener;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent;
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskRespondent;
import com.bellenor.view.activities.BellenorReminderActivity;
import com.bellenor.view.activities.BellenorTaskDetailActivity;
import com.bellenor.view.fragments.BellenorPageFragment;
import com.vanniktech.emoji.internal.Utils;

import io.sentry.Breadcrumb;
import io.sentry.ILogger;
import io.sentry.SpanContext;
import io.sentry.android.core.anr.AnrProfileManager;
import io.sentry.android.core.anr.AnrProfilingIntegration;
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector;
import io.sentry.android.ndk.NdkScopeObserver;
import io.sentry.protocol.User;

import kotlin.jvm.functions.Function1;

public final class MultiTargetRunnable implements Runnable {
    /**
     * Must be an instance of the type the chosen case casts it to, for example a
     * BellenorPageFragment for kinds 0 to 2 or a YouTubePlayerBridge for kinds 20 to 24.
     */
    public final Object target;
    /**
     * Passed to the helper after its cast; a null passes every cast here and reaches the helper as
     * null.
     */
    public final Object argument;
    // Selects which call runs with target and argument
    public final int kind;

    /**
     * Nothing is checked here, so a mismatched target, argument or kind only surfaces when run
     * executes.
     */
    public MultiTargetRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // The only case that lists the argument before the target: the Bellenor comes
                // first, then the fragment.
                BellenorPageFragment.onDeleteOrCancelBellenor((Bellenor) obj, (BellenorPageFragment) obj2);
                return;
            case 1:
                BellenorPageFragment.declineWithoutRefund2((BellenorPageFragment) obj2, (BellenorRespondent) obj);
                return;
            case 2:
                BellenorPageFragment.dispatchActivityResult((BellenorPageFragment) obj2, (ActivityResult) obj);
                return;
            case 3:
                BellenorReminderActivity.handleRecipientClick((BellenorReminderActivity) obj2, (BellenorReminderActivity.RecipientItem) obj);
                return;
            case 4:
                BellenorTaskDetailActivity.removeRespondentAssignment((BellenorTaskDetailActivity) obj2, (BellenorTaskRespondent) obj);
                return;
            case 5:
                TimeLimiter.a((TimeLimiter) obj2, (StartStopToken) obj);
                return;
            case 6:
                // Here the target is the Runnable and the argument is the TransactionExecutor, the
                // reverse of what the field names suggest.
                TransactionExecutor.a((Runnable) obj2, (TransactionExecutor) obj);
                return;
            case 7:
                TrustedWebActivityServiceConnectionPool.a((TrustedWebActivityServiceConnectionPool) obj2, (Uri) obj);
                return;
            case 8:
                Util.b((SettableFuture) obj2, (ListenableFuture) obj);
                return;
            case 9:
                Utils.a((PopupWindow) obj2, (Point) obj);
                return;
            case 10:
                // In kinds 10, 11 and 16 the target is a Function1 block and the argument is the
                // listener dispatcher it is paired with.
                VideoBundleListener.Dispatcher.invokeBlock((Function1) obj2, (VideoBundleListener.Dispatcher) obj);
                return;
            case 11:
                VideoCompressListener.Dispatcher.invokeBlock((Function1) obj2, (VideoCompressListener.Dispatcher) obj);
                return;
            case 12:
                VideoCompressManager.cancelOnHandler((VideoCompressManager) obj2, (Uri) obj);
                return;
            case 13:
                // Kinds 13 to 15 share an EventDispatcher target and differ only in the argument
                // type: VideoSize, Exception or String.
                VideoRendererEventListener.EventDispatcher.f((VideoRendererEventListener.EventDispatcher) obj2, (VideoSize) obj);
                return;
            case 14:
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher) obj2, (Exception) obj);
                return;
            case 15:
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) obj2, (String) obj);
                return;
            case 16:
                VideoUploadListener.Dispatcher.invokeDispatchBlock((Function1) obj2, (VideoUploadListener.Dispatcher) obj);
                return;
            case 17:
                ViewTransition.a((ViewTransition) obj2, (View[]) obj);
                return;
            case 18:
                WebViewCompat.d((WebViewCompat.WebViewStartUpCallback) obj2, (WebViewStartUpResult) obj);
                return;
            case 19:
                WindowAreaControllerImpl.RearDisplaySessionConsumer.a((WindowAreaControllerImpl.RearDisplaySessionConsumer) obj2, (RearDisplaySessionImpl) obj);
                return;
            case 20:
                // Kinds 20 to 24 all target a YouTubePlayerBridge, with a playback quality, rate,
                // String, error or state argument, in that order.
                YouTubePlayerBridge.d((YouTubePlayerBridge) obj2, (PlayerConstants.PlaybackQuality) obj);
                return;
            case 21:
                YouTubePlayerBridge.j((YouTubePlayerBridge) obj2, (PlayerConstants.PlaybackRate) obj);
                return;
            case 22:
                // Kind 22, like kind 15, takes a String argument, so the argument cast alone
                // cannot tell the two apart; the target's type does.
                YouTubePlayerBridge.c((YouTubePlayerBridge) obj2, (String) obj);
                return;
            case 23:
                YouTubePlayerBridge.e((YouTubePlayerBridge) obj2, (PlayerConstants.PlayerError) obj);
                return;
            case 24:
                YouTubePlayerBridge.i((YouTubePlayerBridge) obj2, (PlayerConstants.PlayerState) obj);
                return;
            case 25:
                // Kinds 25 to 29 hand off to Sentry Android integration classes.
                AnrProfilingIntegration.b((AnrProfilingIntegration) obj2, (AnrProfileManager) obj);
                return;
            case 26:
                SentryFrameMetricsCollector.a((SentryFrameMetricsCollector) obj2, (ILogger) obj);
                return;
            case 27:
                // Kinds 27, 28 and the default share an NdkScopeObserver target, with a
                // SpanContext, Breadcrumb or User argument.
                NdkScopeObserver.f((NdkScopeObserver) obj2, (SpanContext) obj);
                return;
            case 28:
                NdkScopeObserver.e((NdkScopeObserver) obj2, (Breadcrumb) obj);
                return;
            // Every kind outside 0 to 28, negatives included, lands here, so a mistyped kind fails
            // with ClassCastException unless its target happens to be an NdkScopeObserver.
            default:
                NdkScopeObserver.b((NdkScopeObserver) obj2, (User) obj);
                return;
        }
    }
}
