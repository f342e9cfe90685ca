/*
 * Delivers a float fixed at construction to one of three static YouTubePlayerBridge entry points,
 * picked by kind, whenever the runnable is run; the bridge itself is passed as the first argument
 * each time.
 */
package unnamed;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

public final class BridgeRunnable implements Runnable {

    public final int kind;
    public final YouTubePlayerBridge bridge;
    public final float value;

    public BridgeRunnable(YouTubePlayerBridge youTubePlayerBridge, float value, int kind) {
        this.kind = kind;
        this.bridge = youTubePlayerBridge;
        this.value = value;
    }

    @Override
    public final void run() {
        float value = this.value;
        YouTubePlayerBridge youTubePlayerBridge = this.bridge;
        // Kind 0 falls out of the switch to a, kind 1 goes to g, and every other value, negatives
        // included, goes to f.
        switch (this.kind) {
            default: {
                YouTubePlayerBridge.f(youTubePlayerBridge, value);
                return;
            }
            case 1: {
                YouTubePlayerBridge.g(youTubePlayerBridge, value);
                return;
            }
            case 0:
        }
        YouTubePlayerBridge.a(youTubePlayerBridge, value);
    }
}
