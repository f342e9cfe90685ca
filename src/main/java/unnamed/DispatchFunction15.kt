/*
 * Pairs a Ref.ObjectRef box with an opcode to form a one-argument function. invoke passes the box
 * first and the incoming argument second, cast to the type the chosen call needs, and returns that
 * call's result. Because the field holds the box itself, the call sees the element as it stands at
 * invoke time.
 */
package unnamed

import androidx.compose.foundation.layout.FlowLayoutKt
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.NavGraphNavigator
import androidx.room.AmbiguousColumnResolver

import com.stripe.android.uicore.text.MiddleEllipsisTextKt

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.TreeJsonEncoderKt

import kotlin.jvm.internal.Ref

/** One-argument function that forwards to a call chosen by [opcode], together with [ref]. */
class DispatchFunction15(
    @JvmField val ref: Ref.ObjectRef<*>,
    @JvmField val opcode: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Opcodes 1 and 2 both expect a Placeable but reach different FlowLayoutKt functions. Any
     * opcode outside 0 through 4, negative ones included, treats the argument as a JsonElement.
     */
    override fun invoke(arg: Any?): Any? = when (opcode) {
        0 -> AmbiguousColumnResolver.c(ref, arg as List<*>)
        1 -> FlowLayoutKt.d(ref, arg as Placeable)
        2 -> FlowLayoutKt.f(ref, arg as Placeable)
        3 -> MiddleEllipsisTextKt.d(ref, arg as TextLayoutResult)
        4 -> NavGraphNavigator.c(ref, arg as String)
        else -> TreeJsonEncoderKt.a(ref, arg as JsonElement)
    }
}
