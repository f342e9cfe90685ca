/*
 * Holds an analytics event time and an audio track configuration as a ListenerSet.Event, so the
 * pair can be delivered to each registered AnalyticsListener later. When invoked, it passes both
 * captured values and the listener to one of two static DefaultAnalyticsCollector methods, chosen
 * by the variant set at construction.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AnalyticsAudioEvent implements ListenerSet.Event {
    public final int variant;
    public final AnalyticsListener.EventTime eventTime;
    public final AudioSink.AudioTrackConfig audioTrackConfig;

    public AnalyticsAudioEvent(AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig audioTrackConfig, int variant) {
        this.variant = variant;
        this.eventTime = eventTime;
        this.audioTrackConfig = audioTrackConfig;
    }

    @Override
    public final void invoke(Object obj) {
        AudioSink.AudioTrackConfig audioTrackConfig = this.audioTrackConfig;
        // The listener arrives as a plain Object and is cast here, so anything other than an
        // AnalyticsListener throws ClassCastException.
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Only 0 has its own branch, so variants 1, 7 and -3 all take the same default path.
        switch (this.variant) {
            case 0:
                DefaultAnalyticsCollector.q(this.eventTime, audioTrackConfig, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.i0(this.eventTime, audioTrackConfig, analyticsListener);
                return;
        }
    }
}
