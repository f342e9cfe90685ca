/*
 * Passes a stored RenderersFactory to one of five static builder methods, chosen by a selector
 * fixed at construction. Each get() repeats the chosen call with the same factory and returns its
 * result without caching.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.google.common.base.Supplier;

public final class PlayerFactorySupplier implements Supplier {
    public final int selector;
    public final RenderersFactory factory;

    public PlayerFactorySupplier(RenderersFactory factory, int selector) {
        this.selector = selector;
        this.factory = factory;
    }

    @Override
    public final Object get() {
        int i = this.selector;
        RenderersFactory factory = this.factory;
        // Selectors 0 to 3 have their own case, and any other value, negative ones included, uses
        // the default branch.
        switch (i) {
            case 0:
                return DefaultPreloadManager.Builder.g(factory);
            case 1:
                return ExoPlayer.Builder.a(factory);
            case 2:
                return ExoPlayer.Builder.f(factory);
            case 3:
                return ExoPlayer.Builder.q(factory);
            default:
                return ExoPlayer.Builder.n(factory);
        }
    }
}
