/*
 * Acts as a Guava Supplier that produces its value on demand from a captured TrackSelector through
 * one of two static ExoPlayer.Builder calls, so nothing runs until get is called.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import com.google.common.base.Supplier;

public final class ExoPlayerBuilderSupplier
implements Supplier {
    public final int kind;
    public final TrackSelector selector;

    public ExoPlayerBuilderSupplier(TrackSelector trackSelector, int n) {
        this.kind = n;
        this.selector = trackSelector;
    }

    @Override
    public final Object get() {
        int n = this.kind;
        TrackSelector trackSelector = this.selector;
        // Kind 0 falls out of the switch to Builder.s; any other kind uses Builder.m.
        switch (n) {
            default: {
                return ExoPlayer.Builder.m(trackSelector);
            }
            case 0: 
        }
        return ExoPlayer.Builder.s(trackSelector);
    }
}
