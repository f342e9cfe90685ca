/*
 * Turns each drag event into a call to a slider handler, sharing one FloatRef across calls;
 * variant 0 selects the material handler, any other the material3 one.
 */
package unnamed

import androidx.compose.material.SliderKt
import androidx.compose.ui.input.pointer.PointerInputChange

import kotlin.jvm.internal.Ref

/** Forwards a pointer drag to the material or material3 slider handler, chosen by [variant]. */
class PointerDragHandler(ref: Ref.FloatRef, variant: Int) : Function2<Any?, Any?, Any?> {
    @JvmField val variant: Int = variant
    @JvmField val ref: Ref.FloatRef = ref

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val ref = this.ref
        val change = p1 as PointerInputChange?
        val floatValue = p2 as Float
        return when (variant) {
            0 -> SliderKt.s(ref, change, floatValue)
            else -> androidx.compose.material3.SliderKt.p(ref, change, floatValue)
        }
    }
}
