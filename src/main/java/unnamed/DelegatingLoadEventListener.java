/*
 * Packages one load event as a ListenerSet.Event so that the set can deliver it to each registered
 * listener. Event time, load info and media data are captured once at construction. Each invoke
 * forwards them with the current listener to DefaultAnalyticsCollector.t when control is 0, or to
 * DefaultAnalyticsCollector.a0 otherwise.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class DelegatingLoadEventListener implements ListenerSet.Event {
    public final int control;
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo loadEventInfo;
    /**
     * These three values are shared by every listener call, so all listeners see the same event
     * snapshot.
     */
    public final MediaLoadData mediaLoadData;

    public DelegatingLoadEventListener(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int control) {
        this.control = control;
        this.eventTime = eventTime;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.control) {
            case 0: {
                MediaLoadData mediaLoadData = this.mediaLoadData;
                // Every listener in the set must be an AnalyticsListener, or delivery throws
                // ClassCastException at this cast.
                AnalyticsListener analyticsListener = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.t(this.eventTime, this.loadEventInfo, mediaLoadData, analyticsListener);
                return;
            }
            default: {
                MediaLoadData mediaLoadData = this.mediaLoadData;
                AnalyticsListener analyticsListener = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.a0(this.eventTime, this.loadEventInfo, mediaLoadData, analyticsListener);
                return;
            }
        }
    }
}
