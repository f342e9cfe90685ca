/*
 * Supplies a player position from three values fixed at construction by passing them to
 * PositionSupplier.a; the call order is speed, position, realtime, not the constructor order, so
 * keep both aligned.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

public final class PlayerPositionSupplier2 implements SimpleBasePlayer.PositionSupplier {
    public final long positionMs;
    public final long realtimeMs;
    public final float speed;

    public PlayerPositionSupplier2(long positionMs, long realtimeMs, float speed) {
        this.positionMs = positionMs;
        this.realtimeMs = realtimeMs;
        this.speed = speed;
    }

    @Override
    public final long get() {
        return SimpleBasePlayer.PositionSupplier.a(this.speed, this.positionMs, this.realtimeMs);
    }
}
