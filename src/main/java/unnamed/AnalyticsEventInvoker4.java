/*
 * Wraps one analytics event's time, window index and position so a ListenerSet can later call
 * invoke() with a listener and have the event forwarded to it. The constructor overload picks the
 * target: the (int, long) overload sets selector 0 and routes to DefaultAnalyticsCollector.e,
 * while the (long, int) overload sets selector 1 and routes to b0.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker4 implements ListenerSet.Event {
    // Chooses which collector callback invoke() forwards to.
    public final int selector;
    public final AnalyticsListener.EventTime eventTime;
    public final int windowIndex;
    public final long positionMs;

    public AnalyticsEventInvoker4(AnalyticsListener.EventTime eventTime, int windowIndex, long positionMs) {
        this.selector = 0;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }

    /**
     * Stores the same three fields as the first constructor. Only the argument order differs, and
     * that order alone sets selector 1, so swapping the arguments at a call site changes which
     * collector method runs.
     */
    public AnalyticsEventInvoker4(AnalyticsListener.EventTime eventTime, long positionMs, int windowIndex) {
        this.selector = 1;
        this.eventTime = eventTime;
        this.positionMs = positionMs;
        this.windowIndex = windowIndex;
    }

    @Override
    public final void invoke(Object listener) {
        // Any selector other than 0 goes to b0. Both branches cast the listener to
        // AnalyticsListener, so a listener of another type throws ClassCastException.
        switch (selector) {
            case 0: {
                DefaultAnalyticsCollector.e(
                        eventTime, windowIndex, positionMs, (AnalyticsListener) listener
                );
                break;
            }
            default: {
                DefaultAnalyticsCollector.b0(
                        eventTime, windowIndex, positionMs, (AnalyticsListener) listener
                );
                break;
            }
        }
    }
}
