/*
 * Holds the fixed inputs of a snap fling and forwards them, with each animation scope it receives,
 * to one of two handlers: variant 0 calls b, every other value calls a. The same FloatRef is
 * passed on every call, so a value written to its element in one step is seen in the next.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt

import kotlin.jvm.internal.Ref

/** Forwards an animation step to one of two snap-fling handlers, chosen by [variant]. */
class SnapFlingScopeHandler(
    value: Float,
    ref: Ref.FloatRef,
    scrollScope: ScrollScope,
    callback: Function1<*, *>,
    variant: Int
) : Function1<Any?, Any?> {
    @JvmField val variant: Int = variant
    @JvmField val value: Float = value
    @JvmField val ref: Ref.FloatRef = ref
    @JvmField val scrollScope: ScrollScope = scrollScope
    @JvmField val callback: Function1<*, *> = callback

    override fun invoke(p1: Any?): Any? {
        val variant = this.variant
        val callback = this.callback
        val scrollScope = this.scrollScope
        val ref = this.ref
        val value = this.value
        // Null passes through; the generic parameters of AnimationScope are not checked.
        val animationScope = p1 as AnimationScope<*, *>?
        return when (variant) {
            0 -> SnapFlingBehaviorKt.b(value, ref, scrollScope, callback, animationScope)
            else -> SnapFlingBehaviorKt.a(value, ref, scrollScope, callback, animationScope)
        }
    }
}
