/*
 * Wraps one of two sets of captured values in a single two-argument function object. Each public
 * constructor fixes a kind tag, and invoke casts the stored fields and both call arguments to the
 * types that kind's target takes.
 */
package unnamed

import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.y
import androidx.compose.material.e
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref

// Two-argument callback that dispatches to one of the backdrop scaffold bodies by kind.
class BackdropScaffoldLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val p1: Float,
    @JvmField val p2: Any,
    @JvmField val p3: Any,
) : (Any?, Any?) -> Any? {
    constructor(
        content: Function4<*, *, *, *, *>,
        constraints: Constraints,
        density: Float,
    ) : this(0, density, content, constraints)

    constructor(
        density: Float,
        state: BackdropScaffoldState,
        frontLayerOffset: Ref.FloatRef,
    ) : this(1, density, state, frontLayerOffset)

    override fun invoke(
        first: Any?,
        second: Any?,
    ): Any? = when (kind) {
        // Kind 0 expects a Composer and an Int per call, and any other kind expects an IntSize and
        // Constraints. Arguments of other types fail here with ClassCastException.
        0 -> y(p2 as Function4<*, *, *, *, *>, p3 as Constraints, p1, first as Composer, second as Int)
        else -> e(p1, p2 as BackdropScaffoldState, p3 as Ref.FloatRef, first as IntSize, second as Constraints)
    }
}
