/*
 * Carries the details of one load event (load info, media data, an IOException and a boolean flag)
 * and replays them against whichever listener it is given. It serves two callback shapes. As a
 * Consumer, it forwards to a MediaSourceEventListener through the event dispatcher's static
 * helper. As a ListenerSet.Event, it forwards to an AnalyticsListener through the analytics
 * collector's helper.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;

public final class LoadEventDispatch implements ListenerSet.Event, Consumer {
    public final boolean flag;
    /**
     * Typed as Object because it holds an EventDispatcher for the accept path and an
     * AnalyticsListener.EventTime for the invoke path; each path casts to its own type, so an
     * instance built for one path throws ClassCastException on the other.
     */
    public final Object eventDispatcher;
    public final IOException exception;
    public final MediaLoadData mediaLoadData;
    public final LoadEventInfo loadEventInfo;

    public LoadEventDispatch(final Object eventDispatcher, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData, final IOException exception, final boolean flag) {
        this.eventDispatcher = eventDispatcher;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.exception = exception;
        this.flag = flag;
    }

    @Override
    public void accept(final Object listener) {
        // The listener argument must be a MediaSourceEventListener, and it goes last after the
        // stored event details.
        MediaSourceEventListener.EventDispatcher.b((MediaSourceEventListener.EventDispatcher)this.eventDispatcher, this.loadEventInfo, this.mediaLoadData, this.exception, this.flag, (MediaSourceEventListener)listener);
    }

    @Override
    public void invoke(final Object listener) {
        DefaultAnalyticsCollector.O((AnalyticsListener.EventTime)this.eventDispatcher, this.loadEventInfo, this.mediaLoadData, this.exception, this.flag, (AnalyticsListener)listener);
    }
}
