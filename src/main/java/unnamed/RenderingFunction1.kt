/*
 * Packs four captured values and a Long into one Function1. On invoke, it hands them, together
 * with the single argument, to the drawing or building call chosen by selector. Selector 0
 * receives a Context, selector 2 a ParagraphInfo, and selectors 1, 3 and the else branch a draw
 * scope. argLong is declared as Long, so it stays a primitive field and is never cast.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.BorderModifierNode
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.c
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.pulltorefresh.f
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo
import io.intercom.android.sdk.blocks.ViewHolderGenerator
import io.intercom.android.sdk.blocks.lib.Blocks
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.survey.block.a
import kotlin.jvm.internal.Ref

// Forwards the captured values and the argument to the rendering call chosen by selector.
class RenderingFunction1(
    val first: Any?,
    val second: Any?,
    val argLong: Long,
    val third: Any?,
    val selector: Int,
) : Function1<Any?, Any?> {
    /**
     * Fixes selector 0. argLong comes last here but is stored in its own field, so this argument
     * order differs from the primary constructor without changing what invoke receives.
     */
    constructor(
        first: Blocks,
        second: Block,
        third: ViewHolderGenerator,
        argLong: Long,
    ) : this(first, second, argLong, third, 0)

    /**
     * Fixes selector 2, with argLong first to match the argument order of the MultiParagraph call
     * in invoke. Selector 1, selector 3 and the else branch can only be set through the primary
     * constructor.
     */
    constructor(argLong: Long, first: FloatArray, second: Ref.IntRef, third: Ref.FloatRef) :
        this(first, second, argLong, third, 2)

    /**
     * Only the four Any? fields and p1 are cast. An instance built through the primary constructor
     * with mismatched types is therefore accepted at construction and fails only when invoke runs.
     */
    override fun invoke(p1: Any?): Any? =
        when (selector) {
            0 -> a(
                first as Blocks,
                second as Block,
                third as ViewHolderGenerator,
                argLong,
                p1 as Context,
            )
            // third is cast to a nullable ColorFilter, so null is accepted here. second only has
            // to be some Ref.ObjectRef, since its element type is erased.
            1 -> BorderModifierNode.c(
                first as Rect,
                second as Ref.ObjectRef<*>,
                argLong,
                third as ColorFilter?,
                p1 as ContentDrawScope,
            )
            2 -> MultiParagraph.b(
                argLong,
                first as FloatArray,
                second as Ref.IntRef,
                third as Ref.FloatRef,
                p1 as ParagraphInfo,
            )
            // This branch and the else branch take the same shape of arguments and differ only in
            // the type of first and in the value type of the State.
            3 -> c(
                first as PullRefreshState,
                second as State<Float>,
                argLong,
                third as Path,
                p1 as DrawScope,
            )
            else -> f(
                first as FloatProducer,
                second as State<Boolean>,
                argLong,
                third as Path,
                p1 as DrawScope,
            )
        }
}
