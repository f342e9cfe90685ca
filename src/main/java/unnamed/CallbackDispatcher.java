/*
 * Bundles static helpers with one object that serves eight callback interfaces. Each interface
 * method forwards to a single static function elsewhere. The int kind, fixed at construction,
 * picks the target only in the failure callback, the constructor supplier and the DRM consumer;
 * the other callbacks ignore it. The helpers set deletion request bounds, perform unchecked casts,
 * return constants, and build and throw IllegalStateException messages. Instances hold no mutable
 * state, so one instance per kind can be shared.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;
import android.content.Context;
import android.media.MediaRouter2;
import android.media.Spatializer;
import android.os.Build;
import android.view.SurfaceView;

import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.FlagSet;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.bellenor.model.db.DatabaseInvalidationTracker;
import com.bellenor.model.track.InvalidationTracker;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.DeletePaymentConfirmationActivity;
import com.bellenor.view.activities.DeletePollConfirmationActivity;
import com.bellenor.view.helper.DeleteMembershipHelper;

import java.lang.reflect.Constructor;
import java.nio.file.LinkOption;
import java.time.Instant;

public final class CallbackDispatcher implements InvalidationTracker.PathMatcher, DebugViewProvider, ListenerSet.IterationFinishedEvent, Consumer, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, TrackSelector.InvalidationListener, TrackSelector.Factory, CatchingHandle.FailureCallback {
    // Selects which target the shared callbacks forward to.
    public final int kind;

    /**
     * Returns whatever setEnd returns, so it can be chained with withStart to bound the request on
     * both sides.
     */
    public static DeletionRequest.Builder withEnd(DeletionRequest.Builder builder, Instant instant) {
        return builder.setEnd(instant);
    }

    /**
     * This is an unchecked cast: it throws ClassCastException for any other type, and a null obj
     * comes back as null.
     */
    public static MediaRouter2 logOptin(Object obj) {
        return (MediaRouter2) obj;
    }

    /**
     * Casts in the same way as logOptin: a wrong type throws ClassCastException and null passes
     * through.
     */
    public static Spatializer logStackTrace(Object obj) {
        return (Spatializer) obj;
    }

    public static LinkOption noFollowLinks() {
        return LinkOption.NOFOLLOW_LINKS;
    }

    /**
     * Always throws, so callers never continue past it. The message is str followed by
     * String.valueOf(obj), for example ("id=", 5) gives "id=5", and a null obj shows as "null".
     */
    public static void throwWithValue(String str, Object obj) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString().toString());
    }

    public static DeletionRequest.Builder withStart(DeletionRequest.Builder builder, Instant instant) {
        return builder.setStart(instant);
    }

    /**
     * Build.SOC_MANUFACTURER is defined from API level 31 on.
     */
    public static String socManufacturer() {
        return Build.SOC_MANUFACTURER;
    }

    /**
     * Appends a closing quote, so str is expected to end with the opening one: ("Unknown key '",
     * "k") gives "Unknown key 'k'".
     */
    public static void throwWithQuotedValue(String str, Object obj) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append('\'').toString().toString());
    }

    /**
     * Produces the same message as throwWithQuotedValue.
     */
    public static void throwWithQuote(String str, Object obj) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append('\'').toString());
    }

    @Override // com.bellenor.utils.CatchingHandle.FailureCallback
    public void invoke(Throwable th) {
        // Kinds 21 to 24 pick the membership and payment handlers. Every other value, including
        // kinds meant for the other interfaces, falls through to the poll deletion handler.
        switch (this.kind) {
            case 21:
                DeleteMembershipHelper.onRemoveFailed(th);
                return;
            case 22:
                DeleteMembershipHelper.onLeaveFailed(th);
                return;
            case 23:
                DeleteMembershipHelper.onDeleteFailed(th);
                return;
            case 24:
                DeletePaymentConfirmationActivity.onPaymentRecordDeleted$lambda$5(th);
                return;
            default:
                DeletePollConfirmationActivity.onDeletePollFailed(th);
                return;
        }
    }

    @Override // com.bellenor.model.track.InvalidationTracker.PathMatcher
    public boolean match(String str, String str2) {
        // Passes both strings on in the same order; kind is not consulted.
        return DatabaseInvalidationTracker.matchPath(str, str2);
    }

    @Override // androidx.media3.common.DebugViewProvider
    public SurfaceView getDebugPreviewSurfaceView(int i, int i2) {
        return DebugViewProvider.a(i, i2);
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelector.InvalidationListener
    public void onTrackSelectionsInvalidated() {
        // Every instance makes this same static call, whatever its kind.
        DefaultPreloadManager.g();
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelector.Factory
    public TrackSelector createTrackSelector(Context context) {
        // Builds a new selector on each call, so no selector is shared between callers.
        return new DefaultTrackSelector(context);
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, FlagSet flagSet) {
        // Casts the listener unchecked, so a listener of any other type fails with
        // ClassCastException.
        DefaultAnalyticsCollector.p0((AnalyticsListener) obj, flagSet);
    }

    @Override // androidx.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public Constructor getConstructor() {
        // Kind 9 supplies one constructor, and any other kind supplies the other.
        switch (this.kind) {
            case 9:
                return DefaultExtractorsFactory.b();
            default:
                return DefaultExtractorsFactory.c();
        }
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        // The cast runs before the switch, so an object of the wrong type fails for every kind.
        DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) obj;
        // Kind 6 reports keys removed and kind 7 keys loaded; all other kinds report keys
        // restored.
        switch (this.kind) {
            case 6:
                dispatcher.drmKeysRemoved();
                return;
            case 7:
                dispatcher.drmKeysLoaded();
                return;
            default:
                dispatcher.drmKeysRestored();
                return;
        }
    }

    /**
     * kind is not validated. Because every switch has a default, a value meant for one interface
     * silently takes a default branch in the others.
     */
    public CallbackDispatcher(int i) {
        this.kind = i;
    }
}
