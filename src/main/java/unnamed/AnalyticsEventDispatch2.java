/*
 * Adapts one analytics callback into a ListenerSet.Event. It captures an event time, one int and
 * two longs. When the listener set invokes it for a listener, it passes those values and that
 * listener to one of two static handlers on DefaultAnalyticsCollector, chosen by index.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatch2
implements ListenerSet.Event {
    public final int index;
    public final AnalyticsListener.EventTime eventTime;
    public final int intValue;
    public final long longValue;
    public final long otherLongValue;

    /**
     * Arguments arrive in a different order from the fields: the last int, n2, becomes index,
     * while n becomes intValue.
     */
    public AnalyticsEventDispatch2(AnalyticsListener.EventTime eventTime, int n, long l, long l2, int n2) {
        this.index = n2;
        this.eventTime = eventTime;
        this.intValue = n;
        this.longValue = l;
        this.otherLongValue = l2;
    }

    @Override
    public final void invoke(Object object) {
        // Index 0 falls through out of the switch to the c handler; any other value, for example 1
        // or -5, takes the default and calls r.
        switch (this.index) {
            default: {
                DefaultAnalyticsCollector.r(this.eventTime, this.intValue, this.longValue, this.otherLongValue, (AnalyticsListener)object);
                return;
            }
            case 0: 
        }
        DefaultAnalyticsCollector.c(this.eventTime, this.intValue, this.longValue, this.otherLongValue, (AnalyticsListener)object);
    }
}
