package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import com.bellenor.bellenor.R
import com.bellenor.utils.BarUtil

/**
 * Holds a toolbar under a transparent status bar: when padded (the default) its top padding is the
 * status bar height, so its content starts below the bar.
 */
class PaddedToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.PaddedToolbar)
        if (array.getBoolean(R.styleable.PaddedToolbar_padded, true)) {
            setPadding(paddingLeft, BarUtil.statusBarHeight, paddingRight, paddingBottom)
        }
        array.recycle()
    }

    companion object {
        /** The height a padded toolbar takes: the status bar plus the theme's action bar size. */
        @JvmStatic
        fun getHeight(context: Context): Int {
            val value = TypedValue()
            val actionBarSize = if (context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
                TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
            } else 0
            return BarUtil.statusBarHeight + actionBarSize
        }
    }
}
