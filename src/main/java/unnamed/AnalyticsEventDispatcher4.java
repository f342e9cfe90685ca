/*
 * Carries one analytics event's time, an index and a boolean to each listener that a ListenerSet
 * delivers it to. It hands all three, plus the listener, to a static DefaultAnalyticsCollector
 * method picked by kind.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatcher4 implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final boolean enabled;
    public final int index;

    public AnalyticsEventDispatcher4(AnalyticsListener.EventTime eventTime, int index, int kind, boolean enabled) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.enabled = enabled;
        this.index = index;
    }

    /**
     * Fixes kind at 1, so invoke always routes through DefaultAnalyticsCollector.k0.
     */
    public AnalyticsEventDispatcher4(AnalyticsListener.EventTime eventTime, int index, boolean enabled) {
        this.kind = 1;
        this.eventTime = eventTime;
        this.index = index;
        this.enabled = enabled;
    }

    /**
     * The listener is cast to AnalyticsListener, so any other object raises ClassCastException.
     * Kinds 0 and 1 have their own targets, and every other value, such as 2 or -1, goes to H.
     */
    @Override
    public final void invoke(Object invoke) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.o0(this.eventTime, this.index, this.enabled, (AnalyticsListener) invoke);
                return;
            case 1:
                DefaultAnalyticsCollector.k0(this.eventTime, this.index, this.enabled, (AnalyticsListener) invoke);
                return;
            default:
                DefaultAnalyticsCollector.H(this.eventTime, this.index, this.enabled, (AnalyticsListener) invoke);
                return;
        }
    }
}
