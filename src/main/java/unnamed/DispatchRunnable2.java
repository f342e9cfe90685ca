/*
 * Packages one deferred call as a Runnable: the constructor stores a type code and three untyped
 * values, and run casts those values to the parameter types of the static method the code selects,
 * then calls it once. The targets span media3 event dispatch and preloading, WorkManager
 * cancellation, launching and processing, Firebase messaging, emoji search, WebView startup and
 * several of the app's own classes, so the three slots carry no fixed meaning; their types come
 * only from the chosen case. Whoever builds an instance must pair each code with values of
 * matching types, because a mismatch surfaces only when run executes.
 */
package unnamed;

// Runs one of several deferred calls, chosen by type, with the three captured arguments.
public final class DispatchRunnable2 implements java.lang.Runnable {
    public final int type;
    public final java.lang.Object first;
    public final java.lang.Object second;
    public final java.lang.Object third;

    /**
     * The type code is the second parameter, not the first or last, and it stays fixed for the
     * life of the instance because every field is final.
     */
    public DispatchRunnable2(java.lang.Object first, int type, java.lang.Object second, java.lang.Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        java.lang.Object third = this.third;
        java.lang.Object second = this.second;
        java.lang.Object first = this.first;
        // Codes 0 through 15 each have their own case; 16, and any other value including
        // negatives, falls to the default WorkLauncherImpl call.
        switch (type) {
            case 0:
                // Cases 0 and 14 mirror each other: both pass a Format and a
                // DecoderReuseEvaluation, one to the audio renderer's dispatcher and the other to
                // the video renderer's.
                androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.h(
                        (androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher) first,
                        (androidx.media3.common.Format) second, (androidx.media3.exoplayer.DecoderReuseEvaluation) third);
                return;
            case 1:
                androidx.media3.exoplayer.source.preload.BasePreloadManager.c(
                        (androidx.media3.exoplayer.source.preload.BasePreloadManager) first,
                        (androidx.media3.exoplayer.source.preload.PreloadException) second,
                        (androidx.media3.exoplayer.source.MediaSource) third);
                return;
            case 2:
                // Here second must be a String, with the WorkDatabase first and the
                // WorkManagerImpl last.
                androidx.work.impl.utils.CancelWorkRunnable.a((androidx.work.impl.WorkDatabase) first,
                        (java.lang.String) second, (androidx.work.impl.WorkManagerImpl) third);
                return;
            case 3:
                androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher.e(
                        (androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher) first,
                        (androidx.media3.exoplayer.drm.DrmSessionEventListener) second,
                        (java.lang.Exception) third);
                return;
            case 4:
                com.vanniktech.emoji.internal.EmojiSearchDialog$onCreateDialog$1.a(
                        (com.vanniktech.emoji.internal.EmojiSearchDialog) first, (java.lang.String) second,
                        (com.vanniktech.emoji.internal.EmojiAdapter) third);
                return;
            case 5:
                com.google.firebase.messaging.EnhancedIntentService.a(
                        (com.google.firebase.messaging.EnhancedIntentService) first, (android.content.Intent) second,
                        (com.google.android.gms.tasks.TaskCompletionSource) third);
                return;
            case 6:
                com.bellenor.utils.ImageSaver.d((com.bellenor.utils.ImageSaver) first,
                        (androidx.lifecycle.LifecycleOwner) second, (kotlin.jvm.functions.Function1) third);
                return;
            case 7:
                com.bellenor.view.activities.LaunchActivity.P((com.bellenor.view.activities.LaunchActivity) first,
                        (androidx.core.splashscreen.SplashScreen.Companion) second,
                        (androidx.core.splashscreen.SplashScreenViewProvider) third);
                return;
            case 8:
                androidx.work.impl.Processor.c((androidx.work.impl.Processor) first,
                        (com.google.common.util.concurrent.ListenableFuture) second,
                        (androidx.work.impl.WorkerWrapper) third);
                return;
            case 9:
                androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource.a(
                        (androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource) first,
                        (com.google.common.collect.ImmutableMap) second, (androidx.media3.common.Timeline) third);
                return;
            case 10:
                com.bellenor.view.adapters.spondpage.comment.BellenorCommentAdapterManager.b(
                        (com.bellenor.sdk.domain.model.bellenor.Bellenor) first,
                        (androidx.recyclerview.widget.LinearLayoutManager) second, (java.lang.String) third);
                return;
            case 11:
                // Cases 11 and 12 both call into media3's Util but use different slot layouts: 11
                // expects a ListenableFuture, a SettableFuture and an AsyncFunction, while 12 puts
                // the SettableFuture first and a Runnable second.
                androidx.media3.common.util.Util.c((com.google.common.util.concurrent.ListenableFuture) first,
                        (com.google.common.util.concurrent.SettableFuture) second,
                        (com.google.common.util.concurrent.AsyncFunction) third);
                return;
            case 12:
                // The third value is passed without a cast, so this case places no type check on
                // it.
                androidx.media3.common.util.Util.a((com.google.common.util.concurrent.SettableFuture) first,
                        (java.lang.Runnable) second, third);
                return;
            case 13:
                com.bellenor.sdk.data.video.VideoCompressManager.a(
                        (com.bellenor.sdk.data.video.VideoCompressManager) first, (android.net.Uri) second,
                        (com.bellenor.sdk.data.video.VideoCompressListener) third);
                return;
            case 14:
                androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher.h(
                        (androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher) first,
                        (androidx.media3.common.Format) second, (androidx.media3.exoplayer.DecoderReuseEvaluation) third);
                return;
            case 15:
                androidx.webkit.WebViewCompat.b(
                        (androidx.webkit.WebViewStartUpConfig) first,
                        (androidx.webkit.WebViewCompat.WebViewStartUpCallback) second, (android.content.Context) third);
                return;
            // Because this is the default branch, an unknown code does not fail here on its own;
            // it throws a ClassCastException only if non-null values do not fit WorkLauncherImpl,
            // StartStopToken and RuntimeExtras.
            default:
                androidx.work.impl.WorkLauncherImpl.a(
                        (androidx.work.impl.WorkLauncherImpl) first, (androidx.work.impl.StartStopToken) second,
                        (androidx.work.WorkerParameters.RuntimeExtras) third);
                return;
        }
    }
}
