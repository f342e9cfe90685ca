/*
 * Adapts four one-argument callbacks to Function1 by storing a selector, a Boolean and four
 * captured objects. Only the public secondary constructors create instances, and each fixes its
 * own selector, so the selector always matches the slot types that invoke expects. Each invoke
 * branch reads the slots in the order its target wants, so a constructor may store its parameters
 * in a different order from its own parameter list.
 */
package unnamed

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Forwards the argument, together with four captured objects and one captured flag, to the body selected by [name].
class CapturedLambda private constructor(
    val name: Int,
    val flag: Boolean,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (name) {
            0 -> androidx.compose.material3.c(flag, this.first as MutableTransitionState<Boolean>, this.second as MutableState<Boolean>, this.third as State<*>, this.fourth as State<Float>, p1 as GraphicsLayerScope)
            1 -> NavControllerImpl.o(this.first as Ref.BooleanRef, this.second as Ref.BooleanRef, this.third as NavControllerImpl, this.flag, this.fourth as ArrayDeque<NavBackStackEntry>, p1 as NavBackStackEntry)
            2 -> com.bellenor.compose.components.selectmedia.onMultiMediaResult(this.first as CoroutineScope, this.flag, this.second as ActivityResultContracts.PickVisualMedia.VisualMediaType, this.fourth as Context, this.third as State<*>, p1 as ActivityResult)
            else -> TextFieldSelectionState.j(this.first as Ref.LongRef, this.second as TextFieldSelectionState, this.flag, this.third as Handle, this.fourth as Ref.LongRef, p1 as Offset)
        }
    }

    /**
     * Selector 1 puts the two BooleanRef values in the first and second slots and the Boolean in
     * the flag. Invoke then passes the flag fourth, between the controller and the deque.
     */
    constructor(
        flag: Ref.BooleanRef,
        flipped: Ref.BooleanRef,
        controller: NavControllerImpl,
        inclusive: Boolean,
        savedState: ArrayDeque<NavBackStackEntry>
    ): this(1, inclusive, flag, flipped, controller, savedState)

    /**
     * Selector 3 stores the slots in parameter order, and invoke passes the flag third, right
     * after the selection state, which mirrors this parameter list.
     */
    constructor(
        dragBeginPosition: Ref.LongRef,
        selectionState: TextFieldSelectionState,
        isStartHandle: Boolean,
        currentDragPosition: Handle,
        previousRawRawDragPosition: Ref.LongRef,
    ): this(3, isStartHandle, dragBeginPosition, selectionState, currentDragPosition, previousRawRawDragPosition)

    /**
     * Selector 2 stores selectedFilesState in the third slot and context in the fourth. Invoke
     * passes the fourth slot before the third, so the target gets the context ahead of the state.
     */
    constructor(
        multiMediaScope: CoroutineScope,
        useFrontCamera: Boolean,
        mediaContentType: ActivityResultContracts.PickVisualMedia.VisualMediaType,
        context: Context,
        selectedFilesState: State<*>,
    ): this(2, useFrontCamera, multiMediaScope, mediaContentType, selectedFilesState, context)

    /**
     * Selector 0 passes the Boolean first both here and in the target call.
     */
    constructor(
        isGestureActivated: Boolean,
        animationState: MutableTransitionState<Boolean>,
        isSlotReused: MutableState<Boolean>,
        topAppBarHeight: State<*>,
        toolbarHeightPx: State<Float>
    ): this(0, isGestureActivated, animationState, isSlotReused, topAppBarHeight, toolbarHeightPx)
}
