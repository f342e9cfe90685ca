/*
 * Carries one EventTime and MediaLoadData pair to each listener that a ListenerSet notifies. It
 * calls DefaultAnalyticsCollector.J for selector 0 and DefaultAnalyticsCollector.r0 for any other
 * value. The same event data goes to every listener, and only the listener argument changes from
 * call to call.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class MediaLoadEventDispatcher implements ListenerSet.Event {
    public final int selector;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaLoadData mediaLoadData;

    public MediaLoadEventDispatcher(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, int selector) {
        this.selector = selector;
        this.eventTime = eventTime;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(final Object listener) {
        int selector = this.selector;
        // The listener arrives as Object and is cast to AnalyticsListener, so the set must hold
        // only AnalyticsListener instances.
        switch (selector) {
            case 0:
                DefaultAnalyticsCollector.J(this.eventTime, this.mediaLoadData, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.r0(this.eventTime, this.mediaLoadData, (AnalyticsListener) listener);
        }
    }
}
