/*
 * Packages one analytics event as a ListenerSet.Event so that it can be delivered to each
 * registered AnalyticsListener. The constructor captures an event time, an int payload and a
 * selector. invoke passes the time, the payload and the listener to one of six static
 * DefaultAnalyticsCollector methods chosen by that selector. All fields are final, so an instance
 * always targets the same method with the same arguments, however many listeners it is invoked
 * for.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatcher3 implements ListenerSet.Event {
    /**
     * Selects the target method: 0 to 4 pick F, L, s, d and U in that order, and any other value,
     * negatives included, falls through to s0.
     */
    public final int number;
    public final AnalyticsListener.EventTime eventTime;
    public final int value;

    /**
     * Parameter order differs from field order: the payload comes second and the selector last, so
     * a call with (t, 3, 1) stores value 3 and routes to L.
     */
    public AnalyticsEventDispatcher3(AnalyticsListener.EventTime eventTime, int value, int number) {
        this.number = number;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.number) {
            case 0: {
                // Each branch casts the listener first, so an object of any other type fails with
                // ClassCastException before the collector method runs.
                AnalyticsListener listener = (AnalyticsListener) obj;
                int value = this.value;
                AnalyticsListener.EventTime eventTime = this.eventTime;
                DefaultAnalyticsCollector.F(eventTime, value, listener);
                break;
            }
            case 1: {
                AnalyticsListener listener = (AnalyticsListener) obj;
                int value = this.value;
                AnalyticsListener.EventTime eventTime = this.eventTime;
                DefaultAnalyticsCollector.L(eventTime, value, listener);
                break;
            }
            case 2: {
                AnalyticsListener listener = (AnalyticsListener) obj;
                int value = this.value;
                AnalyticsListener.EventTime eventTime = this.eventTime;
                DefaultAnalyticsCollector.s(eventTime, value, listener);
                break;
            }
            case 3: {
                AnalyticsListener listener = (AnalyticsListener) obj;
                int value = this.value;
                AnalyticsListener.EventTime eventTime = this.eventTime;
                DefaultAnalyticsCollector.d(eventTime, value, listener);
                break;
            }
            case 4: {
                AnalyticsListener listener = (AnalyticsListener) obj;
                int value = this.value;
                AnalyticsListener.EventTime eventTime = this.eventTime;
                DefaultAnalyticsCollector.U(eventTime, value, listener);
                break;
            }
            default: {
                AnalyticsListener listener = (AnalyticsListener) obj;
                int value = this.value;
                AnalyticsListener.EventTime eventTime = this.eventTime;
                DefaultAnalyticsCollector.s0(eventTime, value, listener);
                break;
            }
        }
    }
}
