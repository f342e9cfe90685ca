/*
 * Shows a list of colours as CircularColorView items in a ListLinearLayout. maxColors and
 * colorSize are read in init: maxColors sets the item limit, and colorSize chooses the small or
 * the medium item layout. update sets the number of children and then assigns the colours in
 * order.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import com.bellenor.bellenor.R
import java.util.Random

/**
 * This class *is not* thread safe
 */
@Deprecated("Use CircularColorsView in compose module instead")
class CircularColorsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ListLinearLayout<CircularColorView>(context, attrs, defStyle) {
    var maxColors = 0
    private var colorSize = 0

    override fun getItemResourceId(): Int {
        return if (colorSize == SIZE_SMALL) R.layout.subgroup_color_small else R.layout.subgroup_color_medium
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor, ten random ints are shown as colours so that the preview has
        // content.
        if (isInEditMode) {
            val random = Random()
            val colors = ArrayList<Int>()
            for (i in 0..9) {
                colors.add(random.nextInt())
            }
            update(colors)
        }
    }

    fun update(colors: List<Int>) {
        // maxColors applies only when it is between 1 and one less than the list size. For
        // example, with 10 colours, maxColors 3 shows 3, maxColors 0 or 12 shows all 10, and an
        // empty list shows none.
        val count = if (maxColors in 1..(colors.size - 1)) maxColors else colors.size
        val currentCount = childCount
        // Children are rebuilt only when the count differs; otherwise the existing children are
        // reused.
        if (count != currentCount) {
            clearItemViews()
            for (i in 0 until count) {
                addItemView()
            }
        }
        // The cast requires every child to be a CircularColorView.
        for (i in 0 until count) {
            (getChildAt(i) as CircularColorView).color = colors[i]
        }
    }

    override fun initItemView(view: CircularColorView) {}

    companion object {
        private const val SIZE_SMALL = 1
    }

    init {
        if (attrs != null) {
            val arr = context.obtainStyledAttributes(attrs, R.styleable.CircularColorsView)
            try {
                maxColors = arr.getInt(R.styleable.CircularColorsView_maxColors, 0)
                colorSize = arr.getInt(R.styleable.CircularColorsView_colorSize, 0)
            } finally {
                arr.recycle()
            }
        }
    }
}
