/*
 * Supplies one of a Player's position or buffering values on demand, as
 * SimpleBasePlayer.PositionSupplier expects. Each get call reads the value from the wrapped player
 * at that moment rather than caching it. Variants 0 to 3 select current, buffered, content and
 * content-buffered position, and any other value returns the total buffered duration.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;

public final class PlayerPositionSupplier implements SimpleBasePlayer.PositionSupplier {
    // Selects which position of the player is reported.
    public final int variant;
    public final Player player;

    public PlayerPositionSupplier(Player player, int variant) {
        this.variant = variant;
        this.player = player;
    }

    @Override // androidx.media3.common.SimpleBasePlayer.PositionSupplier
    public final long get() {
        int variant = this.variant;
        Player player = this.player;
        switch (variant) {
            case 0:
                return player.getCurrentPosition();
            case 1:
                return player.getBufferedPosition();
            case 2:
                return player.getContentPosition();
            case 3:
                return player.getContentBufferedPosition();
            default:
                return player.getTotalBufferedDuration();
        }
    }
}
