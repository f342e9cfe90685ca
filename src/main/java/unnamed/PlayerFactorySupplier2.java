/*
 * Wraps a MediaSource.Factory in a Guava Supplier so a builder can obtain a value from it on
 * demand. get passes the factory to one of five static builder functions, picked by index, and
 * returns the result. Nothing is cached, so each get calls the function again.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.google.common.base.Supplier;

public final class PlayerFactorySupplier2 implements Supplier {
    public final int index;
    public final MediaSource.Factory factory;

    public PlayerFactorySupplier2(MediaSource.Factory factory, int i) {
        this.index = i;
        this.factory = factory;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // 0 uses DefaultPreloadManager.Builder, while 1, 2, 3 and every other value use
        // ExoPlayer.Builder.
        switch (this.index) {
            case 0:
                return DefaultPreloadManager.Builder.c(this.factory);
            case 1:
                return ExoPlayer.Builder.j(this.factory);
            case 2:
                return ExoPlayer.Builder.p(this.factory);
            case 3:
                return ExoPlayer.Builder.c(this.factory);
            default:
                return ExoPlayer.Builder.h(this.factory);
        }
    }
}
