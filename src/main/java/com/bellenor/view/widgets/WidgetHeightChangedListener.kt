/*
 * Turns layout changes of a view into debounced height callbacks. Each layout pass pushes bottom
 * minus top into a shared flow, and a collector in the owner's lifecycle scope calls
 * onHeightChanged once heights stop changing for duration milliseconds. The listener must still be
 * added to a view.
 */
package com.bellenor.view.widgets

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

abstract class WidgetHeightChangedListener(
    private val duration: Long,
    lifecycleOwner: LifecycleOwner,
): View.OnLayoutChangeListener {
    private val sampleFlow: MutableSharedFlow<Int> = MutableSharedFlow(
        extraBufferCapacity = 128,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    init {
        lifecycleOwner.lifecycleScope.launch {
            // Dropped events are for skipped intermediate states which is OK
            sampleFlow.debounce(duration).collectLatest {
                onHeightChanged(it)
            }
        }
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // tryEmit cannot fail because the buffer drops its oldest value on overflow; top 10 and
        // bottom 210 emit 200.
        sampleFlow.tryEmit(bottom - top)
    }

    abstract fun onHeightChanged(newHeight: Int)
}
