/*
 * A frame that holds an optional centred icon and a checked flag, which it reports as the checked
 * drawable state so backgrounds and tints can react. The init block reads the checked value, icon,
 * icon size, tint and enabled flag from XML, and builds a CheckableImageView child only when an
 * icon is given. setChecked and setEnabled pass each change down to that child, because the frame
 * does not take its children's states into its own.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.appcompat.widget.TintTypedArray
import androidx.core.widget.ImageViewCompat
import com.bellenor.bellenor.R

/**
 * This class *is not* thread safe
 */
class CheckableImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), Checkable {
    /**
     * A single-entry state array that is merged into the drawable state while the view is checked.
     */
    private val checkedStateSet = intArrayOf(android.R.attr.state_checked)
    private var mChecked = false
    private var mIconView: CheckableImageView? = null

    override fun isChecked(): Boolean {
        return mChecked
    }

    /**
     * Asks the superclass for one extra slot only when checked, so mergeDrawableStates has room to
     * write state_checked.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val checked = isChecked
        val drawableState = super.onCreateDrawableState(if (checked) 1 + extraSpace else extraSpace)
        if (checked) {
            View.mergeDrawableStates(drawableState, checkedStateSet)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // Returns early when the value is unchanged, so repeated calls cause no redraw.
        if (mChecked != checked) {
            mChecked = checked
            mIconView?.isChecked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !mChecked
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        mIconView?.isEnabled = enabled
    }

    init {
        setAddStatesFromChildren(false)
        if (attrs != null) {
            val arr = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.CheckableImageButton)
            try {
                mChecked = arr.getBoolean(R.styleable.CheckableImageButton_checked, false)
                val icon = arr.getDrawable(R.styleable.CheckableImageButton_icon)
                if (icon != null) {
                    // Without iconSize, both dimensions wrap the drawable; with it, the icon is a
                    // square of that many pixels.
                    var iconSize = ViewGroup.LayoutParams.WRAP_CONTENT
                    if (arr.hasValue(R.styleable.CheckableImageButton_iconSize)) {
                        iconSize = arr.getDimensionPixelSize(R.styleable.CheckableImageButton_iconSize, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                    mIconView = CheckableImageView(context).also {
                        it.layoutParams = LayoutParams(iconSize, iconSize, Gravity.CENTER)
                        it.setImageDrawable(icon)
                        it.isChecked = mChecked
                    }
                    arr.getColorStateList(R.styleable.CheckableImageButton_iconTint)?.also {
                        ImageViewCompat.setImageTintList(mIconView!!, it)
                    }
                    addView(mIconView)
                }
                // Runs after the icon has been created, so the overridden setEnabled also disables
                // the icon.
                if (!arr.getBoolean(R.styleable.CheckableImageButton_enabled, true)) {
                    isEnabled = false
                }
            } finally {
                arr.recycle()
            }
        }
    }
}
