/*
 * Serves two unrelated interfaces from one class. As a FailableRunnable it feeds the stored long
 * to a FailableLongConsumer through Failable.d. As a bandwidth sample eviction function it passes
 * the long, a Clock and the sample deque to SlidingWeightedAverageBandwidthStatistic.a. Which
 * method may be called depends on the constructor used.
 */
package unnamed;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import java.util.Deque;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableLongConsumer;
import org.apache.commons.lang3.function.FailableRunnable;

public final class SampleEvictionRunnable implements FailableRunnable, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
    /** A FailableLongConsumer or a Clock, depending on the constructor used. */
    public final Object target;

    public final long value;

    @Override // org.apache.commons.lang3.function.FailableRunnable
    public void run() {
        // Valid only after the consumer constructor; with a Clock in target the cast throws
        // ClassCastException.
        Failable.d((FailableLongConsumer) this.target, this.value);
    }

    @Override // androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction
    public boolean shouldEvictSample(Deque deque) {
        // Valid only after the Clock constructor; with a consumer in target the cast throws
        // ClassCastException.
        return SlidingWeightedAverageBandwidthStatistic.a(this.value, (Clock) this.target, deque);
    }

    public SampleEvictionRunnable(long value, Clock clock) {
        this.value = value;
        this.target = clock;
    }

    public SampleEvictionRunnable(FailableLongConsumer failableLongConsumer, long value) {
        this.target = failableLongConsumer;
        this.value = value;
    }
}
