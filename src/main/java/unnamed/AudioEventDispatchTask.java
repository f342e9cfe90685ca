/*
 * Packs an audio EventDispatcher and an Exception into a Runnable, so the dispatch runs only when
 * whoever holds the task calls run.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher;

public final class AudioEventDispatchTask implements Runnable {
    public final EventDispatcher dispatcher;
    public final Exception exception;
    public final int kind;

    public AudioEventDispatchTask(EventDispatcher eventDispatcher, Exception exc, int i) {
        this.kind = i;
        this.dispatcher = eventDispatcher;
        this.exception = exc;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Exception exc = this.exception;
        EventDispatcher eventDispatcher = this.dispatcher;
        // Kind 0 calls g, and every other kind, not only 1, calls j. Both get the same dispatcher
        // and exception.
        switch (i) {
            case 0:
                EventDispatcher.g(eventDispatcher, exc);
                return;
            default:
                EventDispatcher.j(eventDispatcher, exc);
                return;
        }
    }
}
