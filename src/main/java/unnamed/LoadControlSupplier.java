/*
 * Wraps one LoadControl in a Guava Supplier, and each get call passes it to one of three static
 * helpers on the media3 builders. Variant 0 picks the preload manager builder, 1 the first player
 * builder helper, and every other value the second. The LoadControl is fixed at construction and
 * shared by all calls.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.google.common.base.Supplier;

public final class LoadControlSupplier implements Supplier {
    public final int variant;
    public final LoadControl loadControl;

    @Override
    public final Object get() {
        int variant = this.variant;
        LoadControl loadControl = this.loadControl;
        switch (variant) {
            case 0:
                return DefaultPreloadManager.Builder.f(loadControl);
            case 1:
                return ExoPlayer.Builder.g(loadControl);
            default:
                return ExoPlayer.Builder.v(loadControl);
        }
    }

    public LoadControlSupplier(LoadControl loadControl, int i) {
        this.variant = i;
        this.loadControl = loadControl;
    }
}
