/*
 * Wraps an analytics event time as a listener-set event. When the listener set invokes it for each
 * registered listener, one of six static DefaultAnalyticsCollector routines receives the stored
 * event time and that listener, picked by the constructor index.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatch implements ListenerSet.Event {
    /**
     * Values 0 to 4 each have their own case, and any other value falls to the default branch.
     */
    public final int switching_field;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEventDispatch(AnalyticsListener.EventTime eventTime, int i) {
        this.switching_field = i;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.switching_field;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        // The cast throws ClassCastException if the listener set hands over something other than
        // an AnalyticsListener.
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.c0(eventTime, analyticsListener);
                return;
            case 1:
                DefaultAnalyticsCollector.m(eventTime, analyticsListener);
                return;
            case 2:
                DefaultAnalyticsCollector.j0(eventTime, analyticsListener);
                return;
            case 3:
                DefaultAnalyticsCollector.b(eventTime, analyticsListener);
                return;
            case 4:
                DefaultAnalyticsCollector.u(eventTime, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.Y(eventTime, analyticsListener);
                return;
        }
    }
}
