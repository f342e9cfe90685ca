/*
 * Delivers one stored decoder-counter event to an analytics listener whenever a ListenerSet calls
 * invoke. caseIndex is fixed at construction and picks which of four static
 * DefaultAnalyticsCollector methods receives the event time, the counters and the listener.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatcher2 implements ListenerSet.Event {
/**
 * This is set once in the constructor, so a given instance always routes to the same collector
 * method.
 */
public final int caseIndex;
public final AnalyticsListener.EventTime eventTime;
public final DecoderCounters counters;

public AnalyticsEventDispatcher2(AnalyticsListener.EventTime eventTime, DecoderCounters counters, int caseIndex) {
this.caseIndex = caseIndex;
this.eventTime = eventTime;
this.counters = counters;
}

@Override
public final void invoke(Object listener) {
// Indexes 0, 1 and 2 each select their own method. Any other value, including negatives, falls
// through to C.
switch(this.caseIndex) {
case 0: {
// This cast throws ClassCastException if the ListenerSet holds a listener that is not an
// AnalyticsListener, and the same holds in every branch.
listener = (AnalyticsListener)listener;
DecoderCounters counters = this.counters;
DefaultAnalyticsCollector.K(this.eventTime, counters, (AnalyticsListener)listener);
break;
}
case 1: {
listener = (AnalyticsListener)listener;
DecoderCounters counters = this.counters;
DefaultAnalyticsCollector.D(this.eventTime, counters, (AnalyticsListener)listener);
break;
}
case 2: {
listener = (AnalyticsListener)listener;
DecoderCounters counters = this.counters;
DefaultAnalyticsCollector.T(this.eventTime, counters, (AnalyticsListener)listener);
break;
}
default: {
listener = (AnalyticsListener)listener;
DecoderCounters counters = this.counters;
DefaultAnalyticsCollector.C(this.eventTime, counters, (AnalyticsListener)listener);
}
}

}
}
