/*
 * Guava Supplier over one SimpleBasePlayer.State; get passes that state to one of eight static
 * SimpleBasePlayer methods chosen by id and returns the result, calling the method again on every
 * get rather than caching.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

import com.google.common.base.Supplier;

public final class PlayerStateSupplier implements Supplier {
    public final SimpleBasePlayer.State state;
    public final int id;

    public PlayerStateSupplier(SimpleBasePlayer.State state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object get() {
        PlayerStateSupplier lambda = this;
        final int id = lambda.id;
        // Ids 0 to 6 map one to one; 7 and any other id select g.
        return switch (id) {
            case 0 -> SimpleBasePlayer.L(lambda.state);
            case 1 -> SimpleBasePlayer.S(lambda.state);
            case 2 -> SimpleBasePlayer.H(lambda.state);
            case 3 -> SimpleBasePlayer.l0(lambda.state);
            case 4 -> SimpleBasePlayer.G(lambda.state);
            case 5 -> SimpleBasePlayer.f(lambda.state);
            case 6 -> SimpleBasePlayer.n(lambda.state);
            default -> SimpleBasePlayer.g(lambda.state);
        };
    }
}
