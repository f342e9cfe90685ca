/*
 * Runs one of two static callbacks of a Media3 preload manager for a captured media source:
 * selector 0 calls a and any other value calls b.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;

public final class PreloadRunnable implements Runnable {
    // Chooses which preload manager callback is run
    public final int selector;
    public final BasePreloadManager manager;
    public final MediaSource source;

    public PreloadRunnable(BasePreloadManager basePreloadManager, MediaSource mediaSource, int n) {
        this.selector = n;
        this.manager = basePreloadManager;
        this.source = mediaSource;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            default: {
                BasePreloadManager.b(this.manager, this.source);
                // The return keeps the default branch from continuing past the switch and calling
                // a as well.
                return;
            }
            case 0: 
        }
        BasePreloadManager.a(this.manager, this.source);
    }
}
