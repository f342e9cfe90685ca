/*
 * Adapts an event time and event name into a ListenerSet.Event, so the listener set can hand each
 * AnalyticsListener to invoke, which passes all three to one of two static
 * DefaultAnalyticsCollector methods chosen by kind.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventNotifier implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final String eventName;

    public AnalyticsEventNotifier(AnalyticsListener.EventTime eventTime, String eventName, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.eventName = eventName;
    }

    @Override
    public final void invoke(Object value) {
        // Kind 0 goes to q0. Every other kind, negatives included, goes to f0 with the same event
        // time, name and listener.
        switch(this.kind) {
            case 0:
                AnalyticsListener listener = (AnalyticsListener)value;
                DefaultAnalyticsCollector.q0(this.eventTime, this.eventName, listener);
                return;
            default:
                AnalyticsListener otherListener = (AnalyticsListener)value;
                DefaultAnalyticsCollector.f0(this.eventTime, this.eventName, otherListener);
        }
    }
}
