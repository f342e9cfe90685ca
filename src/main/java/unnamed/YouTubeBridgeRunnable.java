/*
 * When run, calls one of three static YouTubePlayerBridge callbacks on the captured bridge, chosen
 * by kind. Kinds 0 and 1 have their own cases, and any other value takes the default.
 */
package unnamed;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

/**
 * Runnable that invokes one of several bridge callbacks, selected by {@code kind}.
 */
public final class YouTubeBridgeRunnable implements Runnable {
    public final int kind;
    public final YouTubePlayerBridge bridge;

    /**
     * Both fields are fixed here, and the runnable carries no other state between runs.
     */
    public YouTubeBridgeRunnable(final YouTubePlayerBridge bridge, final int kind) {
        this.kind = kind;
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                YouTubePlayerBridge.k(this.bridge);
                return;
            }
            case 1: {
                YouTubePlayerBridge.b(this.bridge);
                return;
            }
            case 0: {
                YouTubePlayerBridge.h(this.bridge);
                return;
            }
        }
    }
}
