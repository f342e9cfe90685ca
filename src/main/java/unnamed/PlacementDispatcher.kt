/*
 * Carries three floats and a target for a one-argument callback. On invoke() it passes them,
 * together with the argument, to one of three layout or anchor functions chosen by the stored
 * index.
 */
package unnamed

import androidx.compose.material.BackdropScaffoldKt
import androidx.compose.material.DraggableAnchorsConfig
import androidx.compose.material3.BottomSheetScaffoldKt
import androidx.compose.material3.HorizontalCenterOpticallyKt
import androidx.compose.material3.SheetState
import androidx.compose.ui.layout.Placeable

import kotlin.jvm.internal.Ref

class PlacementDispatcher : Function1<Any?, Any?> {
    val caseIndex: Int
    val target: Any?
    val x: Float
    val y: Float
    val z: Float

    constructor(x: Float, y: Float, z: Float, caseIndex: Int, target: Any?) {
        this.caseIndex = caseIndex
        this.x = x
        this.y = y
        this.z = z
        this.target = target
    }

    /**
     * Fixes index 1, so the target is always a SheetState for that branch.
     */
    constructor(sheetState: SheetState, x: Float, y: Float, z: Float) {
        this.caseIndex = 1
        this.target = sheetState
        this.x = x
        this.y = y
        this.z = z
    }

    override fun invoke(obj: Any?): Any? {
        val z = this.z
        val y = this.y
        val x = this.x
        val caseIndex = this.caseIndex
        val target = this.target
        return when (caseIndex) {
            0 -> BackdropScaffoldKt.g(x, y, z, target as Ref.FloatRef, obj as DraggableAnchorsConfig<*>)
            // This branch casts to the material3 internal DraggableAnchorsConfig, a different
            // class from the one branch 0 expects, so an argument of the other kind throws
            // ClassCastException.
            1 -> BottomSheetScaffoldKt.h(target as SheetState, x, y, z, obj as androidx.compose.material3.internal.DraggableAnchorsConfig<*>)
            else -> HorizontalCenterOpticallyKt.c(x, y, z, target as Placeable, obj as Placeable.PlacementScope)
        }
    }
}
