/*
 * Guava Supplier that defers one of four SimpleBasePlayer static calls on a captured player state
 * and boolean: kinds 0, 1 and 2 pick c0, b0 and j0, and any other kind picks y. Nothing is cached,
 * so each get call runs the chosen method again.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

import com.google.common.base.Supplier;

public final class SimpleBasePlayerSupplier implements Supplier {
    public final int kind;
    public final SimpleBasePlayer.State state;
    public final boolean flag;

    public SimpleBasePlayerSupplier(SimpleBasePlayer.State state, boolean flag, int kind) {
        this.kind = kind;
        this.state = state;
        this.flag = flag;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return SimpleBasePlayer.c0(this.state, this.flag);
            case 1:
                return SimpleBasePlayer.b0(this.state, this.flag);
            case 2:
                return SimpleBasePlayer.j0(this.state, this.flag);
            default:
                return SimpleBasePlayer.y(this.state, this.flag);
        }
    }
}
