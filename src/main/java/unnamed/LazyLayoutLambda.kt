/*
 * Captures up to six values and an operation number, then runs one of three calls when invoked
 * with one argument, which is always passed last. Each of three constructors fixes opId to 0, 1 or
 * 2 and spreads its parameters over the shared slots arg0 to arg5 in its own order. invoke reads
 * the slots back using the layout that belongs to that opId, so a constructor and its branch must
 * change together.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.`LazyGridState$prefetchScope$1`
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.material3.`WideNavigationRailKt$WideNavigationRailLayout$1$2`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

import io.intercom.android.sdk.ui.preview.ui.PreviewBottomBarKt

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/**
 * Shared one-argument lambda; [opId] selects which captured call runs with the argument.
 */
class LazyLayoutLambda : Function1<Any?, Any?> {
    /**
     * Set only by the constructors, so it is always 0, 1 or 2, and invoke reaches its else branch
     * only for 2.
     */
    val opId: Int
    val arg0: List<*>
    /**
     * The only Int slot: every constructor stores its Int parameter here, and every branch passes
     * it through without a cast.
     */
    val arg1: Int
    val arg2: Any?
    val arg3: Any?
    val arg4: Any?
    val arg5: Any?

    constructor(value: Int, measureScope: MeasureScope, ref: Ref.ObjectRef<*>, items: ArrayList<*>, arrangement: Arrangement.Vertical, state: State<*>) {
        this.opId = 2
        this.arg1 = value
        this.arg3 = measureScope
        this.arg4 = ref
        this.arg0 = items
        this.arg2 = arrangement
        this.arg5 = state
    }

    override fun invoke(p1: Any?): Any? {
        when (opId) {
            // Slot use must mirror the opId 0 constructor, where arg4 holds the IntRef and arg3
            // the list; swapping assignments there breaks these casts.
            0 -> return `LazyGridState$prefetchScope$1`.a(
                arg0,
                arg4 as Ref.IntRef,
                arg3 as List<*>,
                arg2 as Function1<*, *>,
                arg1,
                arg5 as LazyGridMeasureResult,
                p1 as LazyLayoutPrefetchState.PrefetchResultScope,
            )
            1 -> return PreviewBottomBarKt.b(
                arg0,
                arg3 as MutableState<*>,
                arg1,
                arg4 as CoroutineScope,
                arg2 as Function1<*, *>,
                arg5 as LazyListState,
                p1 as LazyListScope,
            )
            else -> return `WideNavigationRailKt$WideNavigationRailLayout$1$2`.a(
                arg1,
                arg3 as MeasureScope,
                arg4 as Ref.ObjectRef<*>,
                arg0,
                arg2 as Arrangement.Vertical,
                arg5 as State<*>,
                p1 as Placeable.PlacementScope,
            )
        }
    }

    /**
     * arg0 is typed List<*>, so the ArrayList needs no cast when it is read back.
     */
    constructor(items: ArrayList<*>, ref: Ref.IntRef, list: List<*>, callback: Function1<*, *>, value: Int, result: LazyGridMeasureResult) {
        this.opId = 0
        this.arg0 = items
        this.arg4 = ref
        this.arg3 = list
        this.arg2 = callback
        this.arg1 = value
        this.arg5 = result
    }

    constructor(items: List<*>, state: MutableState<*>, value: Int, scope: CoroutineScope, callback: Function1<*, *>, listState: LazyListState) {
        this.opId = 1
        this.arg0 = items
        this.arg3 = state
        this.arg1 = value
        this.arg4 = scope
        this.arg2 = callback
        this.arg5 = listState
    }
}
