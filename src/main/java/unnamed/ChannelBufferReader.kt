/*
 * Wraps a channel and a shared IntRef as a one-argument function; each call forwards the supplied
 * buffer, with both captured values, to one of two readers chosen by variant.
 */
package unnamed

import io.ktor.network.sockets.CIOReaderKt
import io.ktor.util.BufferViewJvmKt

import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel

import kotlin.jvm.internal.Ref

/** Reads from [channel] into the given buffer; [variant] selects which reader runs. */
class ChannelBufferReader(ref: Ref.IntRef, channel: ReadableByteChannel, variant: Int) : Function1<Any?, Any?> {
    @JvmField val variant: Int = variant
    @JvmField val ref: Ref.IntRef = ref
    @JvmField val channel: ReadableByteChannel = channel

    override fun invoke(p1: Any?): Any? {
        val variant = this.variant
        val channel = this.channel
        val ref = this.ref
        // A null argument passes through, but any non-ByteBuffer value throws ClassCastException
        // here.
        val buffer = p1 as ByteBuffer?
        return when (variant) {
            // Only variant 0 reaches this reader; every other value, negatives included, falls to
            // the else branch.
            0 -> BufferViewJvmKt.b(ref, channel, buffer)
            else -> CIOReaderKt.a(ref, channel, buffer)
        }
    }
}
