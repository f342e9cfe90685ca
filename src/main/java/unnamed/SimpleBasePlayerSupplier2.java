/*
 * Offers a Guava Supplier over a Media3 SimpleBasePlayer.State and an int, calling
 * SimpleBasePlayer.w for selector 0, M for 1 and u for any other value.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

import com.google.common.base.Supplier;

public final class SimpleBasePlayerSupplier2 implements Supplier {
    public final SimpleBasePlayer.State state;
    /**
     * Handed unchanged as the second argument of whichever helper runs, and never checked here.
     */
    public final int size;
    public final int switching_field;

    public SimpleBasePlayerSupplier2(SimpleBasePlayer.State state, int i, int i2) {
        this.switching_field = i2;
        this.state = state;
        this.size = i;
    }

    @Override
    public final Object get() {
        switch (this.switching_field) {
            case 0:
                return SimpleBasePlayer.w(this.state, this.size);
            case 1:
                return SimpleBasePlayer.M(this.state, this.size);
            default:
                return SimpleBasePlayer.u(this.state, this.size);
        }
    }
}
