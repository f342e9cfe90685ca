/*
 * Bundles callbacks for several unrelated library interfaces into one class, plus static helpers
 * that cast a value, return a library constant, or build an exception message and throw it. Only
 * the Throwable callback reads kind: kind 2 sends the error to one LeaveGroupAction method and
 * every other kind to another. The remaining interface methods ignore kind and delegate straight
 * to a static function. The casting helpers perform no checks, so a wrong type raises
 * ClassCastException where they are called.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaParser;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.os.Bundle;

import androidx.compose.runtime.ShouldPauseCallback;
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController;
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.work.ListenableWorker;

import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.bellenor.model.sort.LocaleStringComparator;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.utils.LocaleTextComparator;
import com.bellenor.view.actions.LeaveGroupAction;

import java.nio.file.FileVisitOption;
import java.util.concurrent.ExecutorService;

public final class MiscCallbacks implements ShouldPauseCallback, CatchingHandle.FailureCallback, CallbackToFutureAdapter.Resolver, Consumer, LocaleTextComparator.TextGetter, LoudnessCodecController.LoudnessParameterUpdateListener, ShapeAppearanceModel.CornerSizeUnaryOperator, ProgressiveMediaExtractor.Factory {
    /**
     * Read only by invoke(Throwable); the other callbacks behave the same for every kind.
     */
    public final int kind;

    public MiscCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * These one-line helpers either read a field, return a fixed library constant or perform an
     * unchecked cast; a null passed to a cast helper comes back as null.
     */
    public static long seekPosition(MediaParser.SeekPoint point) { return point.position; }
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint toPerformancePoint(Object value) { return (MediaCodecInfo.VideoCapabilities.PerformancePoint) value; }
    public static MediaParser.SeekPoint startSeekPoint() { return MediaParser.SeekPoint.START; }
    public static MediaParser.SeekPoint toSeekPoint(Object value) { return (MediaParser.SeekPoint) value; }
    public static LogSessionId noLogSessionId() { return LogSessionId.LOG_SESSION_ID_NONE; }
    public static MediaMetricsManager toMetricsManager(Object metricsManager) { return (MediaMetricsManager) metricsManager; }
    public static FileVisitOption followLinks() { return FileVisitOption.FOLLOW_LINKS; }

    /**
     * Builds the message as format followed by the three arguments and then separator as a char.
     * With format "x=", arguments 1, 2, 3 and separator ';' the message is "x=123;".
     */
    public static void throwIllegalArgument(int separator, String format, Object arg0, Object arg1, Object arg2) {
        throw new IllegalArgumentException(new StringBuilder(format).append(arg0).append(arg1).append(arg2).append((char) separator).toString());
    }

    /**
     * Produces a message such as "42 is not supported"; a null value gives "null is not
     * supported".
     */
    public static void throwUnsupported(Object value) {
        throw new IllegalStateException((value + " is not supported").toString());
    }

    public static void throwArithmetic(String message) {
        throw new ArithmeticException(message);
    }

    /**
     * Concatenates with no separators: format "n=", then 3, "/", 4, "" yields "n=3/4".
     */
    public static void throwIllegalArgumentWithValues(String format, int arg0, Object arg1, int arg2, Object arg3) {
        throw new IllegalArgumentException(new StringBuilder(format).append(arg0).append(arg1).append(arg2).append(arg3).toString());
    }

    /**
     * The message is format immediately followed by both arguments, for example "a" + 1 + 2 gives
     * "a12".
     */
    public static void throwIllegalArgumentWithArgs(String format, Object arg0, Object arg1) {
        throw new IllegalArgumentException(new StringBuilder(format).append(arg0).append(arg1).toString());
    }

    public static void throwIllegalStateWithCause(String value, Throwable cause) {
        throw new IllegalStateException(value, cause);
    }

    /**
     * Starts an orderly shutdown of the passed executor, which must be an ExecutorService or the
     * cast throws. ExecutorService.shutdown does not wait for running tasks.
     */
    @Override
    public final void accept(Object executorService) {
        ((ExecutorService) executorService).shutdown();
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ListenableWorker.a(completer);
    }

    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return MediaParserExtractorAdapter.a(playerId);
    }

    @Override
    public final String getText(Object value) {
        return LocaleStringComparator.identity((String) value);
    }

    /**
     * Kind 2 reports a failure while fetching leave information; any other kind reports a failed
     * leave.
     */
    @Override
    public final void invoke(Throwable throwable) {
        switch (kind) {
            case 2:
                LeaveGroupAction.showFetchLeaveInfoError(throwable);
                return;
            default:
                LeaveGroupAction.showLeaveError(throwable);
                return;
        }
    }

    @Override
    public final Bundle onLoudnessParameterUpdate(Bundle bundle) {
        return LoudnessCodecController.LoudnessParameterUpdateListener.a(bundle);
    }

    @Override
    public final boolean shouldPause() {
        return LayoutNodeSubcompositionsState.a();
    }

    @Override
    public final CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.a(cornerSize);
    }
}
