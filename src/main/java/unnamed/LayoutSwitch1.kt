/*
 * Captures a Density or an ObjectRef, a Float and three state-like values. On invoke it sends
 * them, with the call-time argument, to one of two targets. Branch 0 expects a LayoutCoordinates
 * argument, and every other branch value expects a Long.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import io.intercom.android.sdk.m5.conversation.ui.components.a
import kotlin.jvm.internal.Ref

/** One-argument callback that forwards its captured values to the lambda body selected by [branch]. */
class LayoutSwitch1(
    val first: Any?,
    val offset: Float,
    val second: Any?,
    val third: State<*>?,
    val fourth: Any?,
    val branch: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (branch) {
            0 -> {
                // third is declared State<*>?, but this branch casts it to MutableState, so a
                // read-only State fails when invoked. The else branch instead needs an
                // AnimationState.
                a(
                    first as Density,
                    offset,
                    second as MutableState<Int?>,
                    third as MutableState<LayoutCoordinates?>,
                    fourth as MutableState<Int?>,
                    arg as LayoutCoordinates,
                )
            }

            else -> {
                androidx.compose.animation.core.a(
                    first as Ref.ObjectRef<Float?>,
                    offset,
                    second as Animation<Float?, AnimationVector1D>,
                    third as AnimationState<Float?, AnimationVector1D>,
                    fourth as Function1<Animatable<Float?, AnimationVector1D>, Unit>,
                    arg as Long,
                )
            }
        }
    }
}
