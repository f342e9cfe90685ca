/*
 * A ViewPager sized to a fixed width-to-height ratio read from XML. Every onMeasure adjusts the
 * specs through FixedAspectRatio and then lets ViewPager measure its pages with them.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.bellenor.bellenor.R

class FixedAspectRatioViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {
    private val fixedAspectRatio = FixedAspectRatio(1f)

    init {
        // The ratio can only come from these attributes because the class has no setter. Without
        // attributes it stays at 1.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.FixedAspectRatioViewPager)
            fixedAspectRatio.init(
                array,
                R.styleable.FixedAspectRatioViewPager_dimensionRatio,
                R.styleable.FixedAspectRatioViewPager_widthToHeightRatio,
            )
            array.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        fixedAspectRatio.measure(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(fixedAspectRatio.measuredWidthSpec, fixedAspectRatio.measuredHeightSpec)
    }
}
