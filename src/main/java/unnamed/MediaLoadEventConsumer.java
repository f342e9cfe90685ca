/*
 * Lets a media source event dispatcher notify one listener of a load event. The dispatcher, load
 * info and media data are captured up front. Accept supplies the listener, which is cast and
 * passed with them to EventDispatcher.f for id 0 or EventDispatcher.g for any other id.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class MediaLoadEventConsumer implements Consumer {
    public final MediaLoadData mediaLoadData;
    public final int id;
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final LoadEventInfo loadEventInfo;

    @Override
    public final void accept(final Object p0) {
        // The consumer can be called once per listener, and each call passes the same captured
        // load info and media data. The argument must be a MediaSourceEventListener or the cast
        // throws.
        switch (this.id) {
            case 0: {
                MediaSourceEventListener.EventDispatcher.f(this.dispatcher, this.loadEventInfo, this.mediaLoadData, (MediaSourceEventListener)p0);
                return;
            }
            default: {
                MediaSourceEventListener.EventDispatcher.g(this.dispatcher, this.loadEventInfo, this.mediaLoadData, (MediaSourceEventListener)p0);
            }
        }
    }

    public MediaLoadEventConsumer(MediaSourceEventListener.EventDispatcher eventDispatcher, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int n) {
        this.id = n;
        this.dispatcher = eventDispatcher;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }
}
