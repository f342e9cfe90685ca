/*
 * An image view that keeps its own checked flag and adds state_checked to its drawable state while
 * the flag is set, so selectors and tint lists can show a checked look; CheckableImageButton
 * drives it from its parent.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

class CheckableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle), Checkable {
    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }

    private var mChecked = false

    override fun isChecked(): Boolean {
        return mChecked
    }

    /**
     * Reserves one extra state slot only when checked, and the merge below fills that slot.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val checked = isChecked
        val drawableState = super.onCreateDrawableState(if (checked) 1 + extraSpace else extraSpace)
        if (checked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        if (mChecked != checked) {
            mChecked = checked
            refreshDrawableState()
            // Also redraws, so the image is repainted with the new state.
            invalidate()
        }
    }

    override fun toggle() {
        isChecked = !mChecked
    }
}
