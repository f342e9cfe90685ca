/*
 * Wraps one of two sets of captured values as a one-argument function object and forwards each
 * call's argument, with those values, to the target the constructor picked. The constructor fixes
 * caseId, and invoke casts fieldA, fieldB and the argument back to that target's types.
 */
package unnamed

import android.text.Annotation

import androidx.compose.runtime.MutableState

import com.stripe.android.financialconnections.ui.components.TextKt

import io.ktor.utils.io.ByteReadChannelOperations_jvmKt

import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel

import kotlin.jvm.internal.Ref

class ChannelOrAnnotationLambda : Function1<Any?, Any?> {
    @JvmField val caseId: Int
    @JvmField val offset: Long
    @JvmField val fieldA: Any?
    @JvmField val fieldB: Any?

    override fun invoke(argument: Any?): Any? {
        // Only the constructors set caseId, to 0 or 1, so else serves case 1; an argument of the
        // wrong type throws ClassCastException.
        return when (caseId) {
            0 -> ByteReadChannelOperations_jvmKt.a(this.offset, this.fieldA as Ref.LongRef, this.fieldB as WritableByteChannel, argument as ByteBuffer)
            else -> TextKt.a(this.fieldA as Map<*, *>, this.offset, this.fieldB as MutableState<String>, argument as Annotation)
        }
    }

    constructor(offset: Long, counter: Ref.LongRef, channel: WritableByteChannel) {
        this.caseId = 0
        this.offset = offset
        this.fieldA = counter
        this.fieldB = channel
    }

    constructor(annotations: Map<*, *>, offset: Long, state: MutableState<String>) {
        this.caseId = 1
        this.offset = offset
        this.fieldA = annotations
        this.fieldB = state
    }

}
