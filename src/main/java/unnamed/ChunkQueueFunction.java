/*
 * Captures an audio chunk queue and a short buffer so that one of two static queue operations can
 * run later with no arguments.
 */
package unnamed;

import com.otaliastudios.transcoder.internal.audio.ChunkQueue;

import java.nio.ShortBuffer;

import kotlin.jvm.functions.Function0;

public final class ChunkQueueFunction
implements Function0 {
    public final int kind;
    public final ChunkQueue queue;
    public final ShortBuffer buffer;

    public ChunkQueueFunction(ChunkQueue chunkQueue, ShortBuffer shortBuffer, int n) {
        this.kind = n;
        this.queue = chunkQueue;
        this.buffer = shortBuffer;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        ShortBuffer shortBuffer = this.buffer;
        ChunkQueue chunkQueue = this.queue;
        switch (n) {
            default: {
                return ChunkQueue.a(chunkQueue, shortBuffer);
            }
            // Kind 0 drops out of the switch and calls ChunkQueue.b; every other kind calls
            // ChunkQueue.a from the default branch.
            case 0: 
        }
        return ChunkQueue.b(chunkQueue, shortBuffer);
    }
}
