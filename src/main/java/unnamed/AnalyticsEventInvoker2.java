/*
 * Carries one analytics event time and a long value so that media3's ListenerSet can replay a
 * DefaultAnalyticsCollector static handler on each registered listener, calling invoke once per
 * listener. The index fixed at construction picks which of four static handlers receives the event
 * time, the value and the listener.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker2 implements ListenerSet.Event {
    public final int $invokerIndex;
    public final AnalyticsListener.EventTime eventTime;
    public final long value;

    public AnalyticsEventInvoker2(AnalyticsListener.EventTime eventTime, long j, int i) {
        this.$invokerIndex = i;
        this.eventTime = eventTime;
        this.value = j;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Indices 0, 1 and 2 each map to their own handler, while 3 and any other value fall
        // through to i.
        switch (this.$invokerIndex) {
            case 0:
                DefaultAnalyticsCollector.X(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.y(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.j(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.i(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
        }
    }
}
