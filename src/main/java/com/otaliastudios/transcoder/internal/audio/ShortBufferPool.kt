/*
 * Recycles ShortBuffers. take copies the source's remaining shorts into the first pooled buffer
 * big enough, or into a new direct buffer, then flips it for reading. give clears a buffer and
 * returns it to the pool.
 */
package com.otaliastudios.transcoder.internal.audio

import java.nio.ByteBuffer
import java.nio.ShortBuffer

/**
 * A pool of [ShortBuffer] instances to avoid repeated allocations.
 * Not thread-safe.
 */
internal class ShortBufferPool {

    private val pool = ArrayList<ShortBuffer>()

    fun give(buffer: ShortBuffer) {
        buffer.clear()
        pool += buffer
    }

    fun take(original: ShortBuffer): ShortBuffer {
        val length = original.remaining()
        var match = -1
        for ((i, candidate) in pool.withIndex()) {
            // This is first fit, not best fit, so a large buffer may serve a small request.
            if (candidate.capacity() >= length) {
                match = i
                break
            }
        }
        val result = if (match >= 0) {
            pool.removeAt(match)
        } else {
            // Two bytes per short, with a floor of 1024 bytes. For example, 300 shorts need 600
            // bytes, which is raised to 1024, giving a 512-short buffer.
            ByteBuffer.allocateDirect((length * 2).coerceAtLeast(1024))
                .order(original.order())
                .asShortBuffer()
        }
        result.put(original)
        result.flip()
        return result
    }
}
