/*
 * Holds one Float, two untyped values and a tag; each call casts the captured values and the
 * argument and forwards them to the target function that the tag selects, returning its result.
 * The Float is passed first in tags 0 to 5, third for tag 6 and second for the default branch. Two
 * secondary constructors fix tags 7 and 6, and like the primary they keep firstDep before
 * secondDep in the call.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScopeKt
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.TabIndicatorOffsetNode
import androidx.compose.material3.internal.DraggableAnchorsConfig
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntSize
import com.bellenor.view.widgets.onNavigationLabelLayout
import com.stripe.android.financialconnections.features.common.LoadingContentKt
import kotlin.jvm.internal.Ref

// Forwards the argument, with a captured float and two captured values, to a call chosen by tag.
class DrawLayoutLambda(val offset: Float, val firstDep: Any?, val secondDep: Any?, val tag: Int) : (Any?) -> Any? {

    /**
     * Tag 7 has no branch of its own and reaches the else branch, whose argument is cast to Long?,
     * so a null argument is accepted.
     */
    constructor(capture0: UpdatableAnimationState, offset: Float, capture1: Function1<*, *>) : this(offset, capture0, capture1, 7)

    /**
     * Parameters follow the tag-6 call order: placeable, scope, then offset.
     */
    constructor(placeable: Placeable, measureScope: MeasureScope, offset: Float) : this(offset, placeable, measureScope, 6)

    /**
     * All branches except the default cast the argument non-null, so a null argument fails there.
     */
    override fun invoke(p0: Any?): Any? {
        // Tag 7 and any value outside 0 to 6 reach the default branch.
        return when (tag) {
            0 -> AndroidCursorHandle_androidKt.a(offset, firstDep as ImageBitmap, secondDep as ColorFilter, p0 as ContentDrawScope)
            // firstDep is a mutable FloatRef, so a value the target writes into it is visible to
            // whoever else holds that same ref.
            1 -> LazyLayoutScrollScopeKt.b(offset, firstDep as Ref.FloatRef, secondDep as LazyLayoutScrollScope, p0 as AnimationScope<*, *>)
            2 -> LoadingContentKt.b(offset, firstDep as State<*>, secondDep as Brush, p0 as DrawScope)
            3 -> onNavigationLabelLayout(offset, firstDep as MutableState<*>, secondDep as MutableFloatState, p0 as TextLayoutResult)
            // For tag 4 the IntSize sits in firstDep, while tag 5 expects it in secondDep; the
            // builder must place it per tag.
            4 -> ModalBottomSheetKt.p(offset, firstDep as IntSize, secondDep as SheetState, p0 as DraggableAnchorsConfig)
            // Uses fully qualified names because the imports resolve ModalBottomSheetKt and
            // DraggableAnchorsConfig to the material3 versions, while this branch needs the older
            // material library's classes.
            5 -> androidx.compose.material.ModalBottomSheetKt.l(offset, firstDep as ModalBottomSheetState, secondDep as IntSize, p0 as androidx.compose.material.DraggableAnchorsConfig)
            6 -> TabIndicatorOffsetNode.b(firstDep as Placeable, secondDep as MeasureScope, offset, p0 as Placeable.PlacementScope)
            else -> UpdatableAnimationState.b(firstDep as UpdatableAnimationState, offset, secondDep as Function1<*, *>, p0 as Long?)
        }
    }
}
