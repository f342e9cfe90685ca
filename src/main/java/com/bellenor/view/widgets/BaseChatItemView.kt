/*
 * Linear layout base for chat items that keeps its padding when a background resource is applied.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

abstract class BaseChatItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    override fun setBackgroundResource(resId: Int) {
        val left = paddingLeft
        val right = paddingRight
        val top = paddingTop
        val bottom = paddingBottom
        super.setBackgroundResource(resId)
        // the background may reset the padding, so restore it
        if (paddingLeft != left || paddingRight != right || paddingTop != top || paddingBottom != bottom) {
            setPadding(left, top, right, bottom)
        }
    }
}
