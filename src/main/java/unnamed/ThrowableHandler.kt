/*
 * Adapts a one-argument completion callback to a screen handler, forwarding the captured ref and
 * MutableState with the received throwable; variant 0 routes to handleCompletion, any other value
 * to handleFailure.
 */
package unnamed

import androidx.compose.runtime.MutableState

import com.bellenor.compose.screens.GroupPushSettingsDetailScreenKt

import kotlin.jvm.internal.Ref

/** Passes a (possibly null) throwable to one of two screen handlers chosen by [variant]. */
class ThrowableHandler(ref: Ref.ObjectRef<*>, state: MutableState<*>, variant: Int) : Function1<Any?, Any?> {
    @JvmField val variant: Int = variant
    @JvmField val ref: Ref.ObjectRef<*> = ref
    @JvmField val state: MutableState<*> = state

    override fun invoke(p1: Any?): Any? {
        val variant = this.variant
        val state = this.state
        val ref = this.ref
        // Null is allowed and forwarded as is.
        val error = p1 as Throwable?
        return when (variant) {
            0 -> GroupPushSettingsDetailScreenKt.handleCompletion(ref, state, error)
            else -> GroupPushSettingsDetailScreenKt.handleFailure(ref, state, error)
        }
    }
}
