/*
 * Reports visibility changes of this box to an optional callback, using a lazily created
 * VisibilityHelper that is registered on attach and unregistered on detach. As a result, callbacks
 * arrive only while the box is attached.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.bellenor.view.helper.VisibilityHelper

class EventMatchFeesTipBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    private var onVisibilityChangedListener: ((visible: Boolean) -> Unit)? = null
    private val visibilityHelper by lazy {
        // The listener is read on each callback, so it can be set or replaced after attach.
        VisibilityHelper(this, 50) { _, visible ->
            onVisibilityChangedListener?.invoke(visible)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        visibilityHelper.registerListener(this)
    }

    override fun onDetachedFromWindow() {
        visibilityHelper.unregisterListener(this)
        super.onDetachedFromWindow()
    }

    fun setOnVisibilityChangedListener(listener: ((visible: Boolean) -> Unit)?) {
        onVisibilityChangedListener = listener
    }
}
