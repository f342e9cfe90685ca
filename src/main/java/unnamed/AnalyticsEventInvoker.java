/*
 * Carries one analytics event time and its media metadata so a listener set can deliver them to
 * each registered AnalyticsListener. The kind value picks which of two static
 * DefaultAnalyticsCollector entry points receives that pair plus the listener.
 */
package unnamed;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaMetadata metadata;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.metadata = mediaMetadata;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Kind 0 routes to B, and every other value, not only 1, falls through to n, so an
        // unexpected kind never throws here. A non-AnalyticsListener argument fails its cast in
        // either branch.
        switch (this.kind) {
            case 0: {
                AnalyticsListener listener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.B(this.eventTime, this.metadata, listener);
                return;
            }
            default: {
                AnalyticsListener listener2 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.n(this.eventTime, this.metadata, listener2);
                return;
            }
        }
    }
}
