/*
 * Packages one playback error with its event time as a ListenerSet event, so the set can deliver
 * it to an AnalyticsListener; invoke picks one of two static DefaultAnalyticsCollector calls by
 * selector.
 */
package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatcher5 implements ListenerSet.Event {
    public final int selector;
    public final AnalyticsListener.EventTime eventTime;
    public final PlaybackException error;

    public AnalyticsEventDispatcher5(AnalyticsListener.EventTime eventTime, PlaybackException error, int selector) {
        this.selector = selector;
        this.eventTime = eventTime;
        this.error = error;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.selector) {
            case 0:
                DefaultAnalyticsCollector.S(this.eventTime, this.error, (AnalyticsListener) listener);
                return;
        }
        // Every selector other than 0 reaches this call, so an unexpected value falls back here
        // instead of failing.
        DefaultAnalyticsCollector.g(this.eventTime, this.error, (AnalyticsListener) listener);
    }
}
