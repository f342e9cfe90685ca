/*
 * Adapts four DefaultAnalyticsCollector static calls to the ListenerSet.Event shape, so one class
 * can carry an event time and a boolean to every registered AnalyticsListener. The integer fixed
 * at construction picks which call runs when the listener set invokes the event.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsListenerEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final boolean value;

    public AnalyticsListenerEvent(AnalyticsListener.EventTime eventTime, int i, boolean z) {
        this.kind = i;
        this.eventTime = eventTime;
        this.value = z;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.G(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.N(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.t0(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
            // Any kind other than 0, 1 or 2 falls through to V, so an out-of-range kind still
            // dispatches instead of failing.
            default:
                DefaultAnalyticsCollector.V(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
        }
    }
}
