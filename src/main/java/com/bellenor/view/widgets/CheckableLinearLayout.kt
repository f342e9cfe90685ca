/*
 * A linear layout that implements Checkable and reports state_checked in its drawable state while
 * checked, so its background selector can change. The starting value comes from the checked XML
 * attribute.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import com.bellenor.bellenor.R

class CheckableLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), Checkable {
    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }

    private var mChecked = false

    override fun isChecked(): Boolean {
        return mChecked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val checked = isChecked
        // The spare slot is requested only when checked, and the merge writes state_checked into
        // it.
        val drawableState = super.onCreateDrawableState(if (checked) 1 + extraSpace else extraSpace)
        if (checked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        if (mChecked != checked) {
            // Unchanged values return early. Otherwise the new flag is stored before
            // refreshDrawableState, which reads it back through onCreateDrawableState.
            mChecked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !mChecked
    }

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.CheckableLinearLayout)
        mChecked = arr.getBoolean(R.styleable.CheckableLinearLayout_checked, false)
        arr.recycle()
    }
}
