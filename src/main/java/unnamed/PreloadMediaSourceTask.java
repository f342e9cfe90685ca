/*
 * A Runnable that calls one of three static PreloadMediaSource methods on the stored source: b for
 * kind 0, c for kind 1 and d for every other kind. Each run makes exactly one call and then
 * returns.
 */
package unnamed;

import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

public final class PreloadMediaSourceTask implements Runnable {
    public final int kind;
    public final PreloadMediaSource source;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                PreloadMediaSource.b(this.source);
                return;
            }
            case 1: {
                PreloadMediaSource.c(this.source);
                return;
            }
            // Kind 2 and any value other than 0 and 1 end here.
            default: {
                PreloadMediaSource.d(this.source);
                return;
            }
        }
    }

    public PreloadMediaSourceTask(PreloadMediaSource preloadMediaSource, int kind) {
        this.kind = kind;
        this.source = preloadMediaSource;
    }
}
