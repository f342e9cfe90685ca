/*
 * Packages one analytics event, made of an event time, a decoder name, a timestamp and a duration,
 * as a ListenerSet.Event that the listener set can deliver to each AnalyticsListener. The opcode
 * fixed at construction picks which static DefaultAnalyticsCollector helper receives the captured
 * values along with the listener. All fields are final, so one instance can be delivered to many
 * listeners unchanged.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker3 implements ListenerSet.Event {
    public final int opcode;
    public final AnalyticsListener.EventTime eventTime;
    public final String decoderName;
    public final long initializedTimestampMs;
    public final long initializationDurationMs;

    public AnalyticsEventInvoker3(AnalyticsListener.EventTime eventTime, String decoderName,
            long initializedTimestampMs, long initializationDurationMs, int opcode) {
        this.opcode = opcode;
        this.eventTime = eventTime;
        this.decoderName = decoderName;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listenerObject) {
        // Opcode 0 goes to f; any other value, not just 1, falls through to z.
        switch (opcode) {
            case 0:
                {
                    long initializationDurationMs = this.initializationDurationMs;
                    // The cast assumes the listener set holds only AnalyticsListener objects;
                    // anything else throws ClassCastException here.
                    AnalyticsListener listener = (AnalyticsListener) listenerObject;
                    DefaultAnalyticsCollector.f(eventTime, decoderName, initializedTimestampMs,
                            initializationDurationMs, listener);
                    return;
                }
            default:
                {
                    long initializationDurationMs = this.initializationDurationMs;
                    AnalyticsListener listener = (AnalyticsListener) listenerObject;
                    DefaultAnalyticsCollector.z(eventTime, decoderName, initializedTimestampMs,
                            initializationDurationMs, listener);
                    return;
                }
        }
    }
}
