/*
 * Wraps one of four no-argument calls behind Function0, each fed the same two LongRef holders and
 * a TextFieldSelectionState. Selector 0, 1 or 2 picks one of the first three calls, and any other
 * value picks the fourth.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlin.jvm.internal.Ref

// Calls the selection-state helper chosen by selector with the captured refs and state.
class SelectionLongRefFunction0(
    val startRef: Ref.LongRef,
    val state: TextFieldSelectionState,
    val endRef: Ref.LongRef,
    val selector: Int,
) : Function0<Any?> {
    /**
     * Lets callers pass both refs first and the state last. The values land in the same fields as
     * with the primary constructor, so the two overloads differ only in parameter order.
     */
    constructor(
        startRef: Ref.LongRef,
        endRef: Ref.LongRef,
        state: TextFieldSelectionState,
        selector: Int,
    ) : this(startRef, state, endRef, selector)

    override fun invoke(): Any? =
        when (selector) {
            0 -> TextFieldSelectionState.m(startRef, state, endRef)
            1 -> TextFieldSelectionState.b(startRef, state, endRef)
            2 -> TextFieldSelectionState.a(startRef, state, endRef)
            else -> TextFieldSelectionState.i(startRef, state, endRef)
        }
}
