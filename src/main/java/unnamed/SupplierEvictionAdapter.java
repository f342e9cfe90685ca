/*
 * Captures one long and serves two media3 interfaces with it. As a player position supplier, it
 * returns the value through PositionSupplier.b. As a bandwidth sample eviction rule, it passes the
 * value with the sample deque to SlidingWeightedAverageBandwidthStatistic.b. There is no selector,
 * so both methods are always live.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import java.util.Deque;

public final class SupplierEvictionAdapter implements SimpleBasePlayer.PositionSupplier, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
    public final long position;

    public SupplierEvictionAdapter(long j) {
        this.position = j;
    }

    @Override // androidx.media3.common.SimpleBasePlayer.PositionSupplier
    public final long get() {
        return SimpleBasePlayer.PositionSupplier.b(this.position);
    }

    @Override // androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction
    public final boolean shouldEvictSample(Deque deque) {
        return SlidingWeightedAverageBandwidthStatistic.b(this.position, deque);
    }
}
