/*
 * Adapts one exception event, an event time plus an exception, to the ListenerSet.Event interface
 * so the same payload can be delivered to analytics listeners through a ListenerSet. The kind
 * chosen at construction picks which static DefaultAnalyticsCollector helper receives the payload:
 * 0 goes to k, 1 to e0, 2 to Z and every other value to m0. The fields are final and set once, so
 * an instance can be invoked against many listeners with identical data.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventAction implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final Exception exception;

    public AnalyticsEventAction(AnalyticsListener.EventTime eventTime, Exception exception, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.exception = exception;
    }

    @Override
    public final void invoke(Object listener) {
        // Case 0 has no body of its own and falls out of the switch to the shared call below.
        // Cases 1 and 2 and default return early, so each invocation makes exactly one helper call
        // with the listener cast to AnalyticsListener.
        switch (this.kind) {
            default: {
                AnalyticsListener.EventTime eventTime = this.eventTime;
                Exception exception = this.exception;
                AnalyticsListener analyticsListener = (AnalyticsListener)listener;
                DefaultAnalyticsCollector.m0(eventTime, exception, analyticsListener);
                return;
            }
            case 2: {
                AnalyticsListener.EventTime eventTime = this.eventTime;
                Exception exception = this.exception;
                AnalyticsListener analyticsListener = (AnalyticsListener)listener;
                DefaultAnalyticsCollector.Z(eventTime, exception, analyticsListener);
                return;
            }
            case 1: {
                AnalyticsListener.EventTime eventTime = this.eventTime;
                Exception exception = this.exception;
                AnalyticsListener analyticsListener = (AnalyticsListener)listener;
                DefaultAnalyticsCollector.e0(eventTime, exception, analyticsListener);
                return;
            }
            case 0: 
        }
        AnalyticsListener.EventTime eventTime = this.eventTime;
        Exception exception = this.exception;
        AnalyticsListener analyticsListener = (AnalyticsListener)listener;
        DefaultAnalyticsCollector.k(eventTime, exception, analyticsListener);
    }
}
