/*
 * Adapts a stored event time, format and decoder reuse evaluation into a ListenerSet event, so one
 * set of captured arguments can be replayed to each registered AnalyticsListener. The kind chosen
 * at construction picks which static method of DefaultAnalyticsCollector receives them together
 * with the listener.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker5 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final Format format;
    public final DecoderReuseEvaluation evaluation;
    public final int kind;

    public AnalyticsEventInvoker5(final AnalyticsListener.EventTime eventTime, final Format format, final DecoderReuseEvaluation evaluation, final int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = evaluation;
    }

    @Override
    public final void invoke(final Object o) {
        // Kind 0 routes to W; every other value, not just 1, falls into the default branch and
        // reaches x, so an unexpected kind still dispatches rather than failing.
        switch (this.kind) {
            default: {
                // The cast assumes the listener set holds only AnalyticsListener instances; any
                // other object throws ClassCastException here.
                DefaultAnalyticsCollector.x(this.eventTime, this.format, this.evaluation, (AnalyticsListener)o);
                return;
            }
            case 0: {
                DefaultAnalyticsCollector.W(this.eventTime, this.format, this.evaluation, (AnalyticsListener)o);
                return;
            }
        }
    }
}
