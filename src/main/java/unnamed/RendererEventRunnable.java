/*
 * Posts a renderer event to an audio or video event dispatcher as a Runnable. It carries a name
 * and two long values, which run() passes through in the order given.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class RendererEventRunnable implements Runnable {
    // 0 dispatches to the audio dispatcher, anything else to the video dispatcher.
    public final int kind;
    public final Object dispatcher;
    public final String name;
    public final long first;
    public final long second;

    /**
     * The dispatcher is typed Object and cast only in run(), so its type must match kind or run()
     * throws ClassCastException.
     */
    public RendererEventRunnable(Object obj, String str, long j, long j2, int i) {
        this.kind = i;
        this.dispatcher = obj;
        this.name = str;
        this.first = j;
        this.second = j2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.k((AudioRendererEventListener.EventDispatcher) this.dispatcher, this.name, this.first, this.second);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.a((VideoRendererEventListener.EventDispatcher) this.dispatcher, this.name, this.first, this.second);
                return;
        }
    }
}
