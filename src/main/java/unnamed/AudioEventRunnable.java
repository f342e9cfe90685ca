/*
 * Packages an event dispatcher and an audio track config as a Runnable, so the dispatch can be
 * posted and run later. Kind chooses between two static EventDispatcher calls.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioEventRunnable implements Runnable {
    public final int kind;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final AudioSink.AudioTrackConfig config;

    public AudioEventRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, AudioSink.AudioTrackConfig audioTrackConfig, int n) {
        this.kind = n;
        this.dispatcher = eventDispatcher;
        this.config = audioTrackConfig;
    }

    @Override
    public final void run() {
        int n = this.kind;
        AudioSink.AudioTrackConfig audioTrackConfig = this.config;
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        // Kind 0 leaves the switch and calls EventDispatcher.i; any other kind calls
        // EventDispatcher.f, with the same two arguments in the same order.
        switch (n) {
            default: {
                AudioRendererEventListener.EventDispatcher.f(eventDispatcher, audioTrackConfig);
                return;
            }
            case 0: 
        }
        AudioRendererEventListener.EventDispatcher.i(eventDispatcher, audioTrackConfig);
    }

}
