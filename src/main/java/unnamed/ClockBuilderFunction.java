/*
 * Turns a captured AnalyticsCollector into a Guava Function over Clock, so the clock can be
 * supplied later and the result of ExoPlayer.Builder.r or o returned.
 */
package unnamed;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;

import com.google.common.base.Function;

public final class ClockBuilderFunction implements Function {
    public final int classId;
    public final AnalyticsCollector collector;

    public ClockBuilderFunction(AnalyticsCollector analyticsCollector, int classId) {
        this.classId = classId;
        this.collector = analyticsCollector;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        // The input must be a Clock or the cast throws; id 0 reaches r and all other ids reach o.
        switch (this.classId) {
            case 0:
                return ExoPlayer.Builder.r(this.collector, (Clock) obj);
            default:
                return ExoPlayer.Builder.o(this.collector, (Clock) obj);
        }
    }
}
