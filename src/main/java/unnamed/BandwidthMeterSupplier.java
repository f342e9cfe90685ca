/*
 * Wraps a BandwidthMeter as a Guava Supplier. Each get() call passes the same stored meter to one
 * of three builder helpers picked by kind and returns that helper's result.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.google.common.base.Supplier;

public final class BandwidthMeterSupplier implements Supplier {
    // Selects which target get() forwards to.
    public final int kind;
    public final BandwidthMeter bandwidthMeter;

    public BandwidthMeterSupplier(BandwidthMeter bandwidthMeter, int kind) {
        this.kind = kind;
        this.bandwidthMeter = bandwidthMeter;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // Kind 0 goes to the DefaultPreloadManager builder helper, 1 to ExoPlayer.Builder.t, and
        // any other value to ExoPlayer.Builder.i.
        switch (this.kind) {
            case 0:
                return DefaultPreloadManager.Builder.a(this.bandwidthMeter);
            case 1:
                return ExoPlayer.Builder.t(this.bandwidthMeter);
            default:
                return ExoPlayer.Builder.i(this.bandwidthMeter);
        }
    }
}
