/*
 * Wraps one of two static event calls on AudioRendererEventListener.EventDispatcher as a Runnable.
 * The dispatcher and a DecoderCounters instance are captured at construction and handed over when
 * run executes later.
 */
package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioRendererEventRunnable implements Runnable {
    /**
     * Chooses the call in run: 0 calls EventDispatcher.c, and any other value calls
     * EventDispatcher.d, both with the same dispatcher and counters.
     */
    public final /* synthetic */ int kind;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public /* synthetic */ AudioRendererEventRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int kind) {
        this.kind = kind;
        this.dispatcher = eventDispatcher;
        this.counters = decoderCounters;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DecoderCounters decoderCounters = this.counters;
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.c(eventDispatcher, decoderCounters);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.d(eventDispatcher, decoderCounters);
                return;
        }
    }
}
