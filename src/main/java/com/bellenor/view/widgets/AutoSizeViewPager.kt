/*
 * Makes a ViewPager take the size of its content. When either incoming dimension is not EXACTLY,
 * every child is measured with the incoming specs. The largest child width and the largest child
 * height, plus padding, then become EXACTLY specs for that dimension before the measurement is
 * passed to ViewPager.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * Auto size view pager.
 */
class AutoSizeViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measureWidthSpec = widthMeasureSpec
        var measureHeightSpec = heightMeasureSpec
        val widthMode = MeasureSpec.getMode(measureWidthSpec)
        val heightMode = MeasureSpec.getMode(measureHeightSpec)
        // When both dimensions are already EXACTLY, the children are not measured here and the
        // specs pass through unchanged.
        if (widthMode != MeasureSpec.EXACTLY || heightMode != MeasureSpec.EXACTLY) {
            var maxHeight = 0
            var maxWidth = 0
            val childCount = childCount
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // Children get the parent's raw specs, with no padding subtracted.
                child.measure(measureWidthSpec, measureHeightSpec)
                val measuredHeight = child.measuredHeight
                val measuredWidth = child.measuredWidth
                if (measuredHeight > maxHeight) {
                    maxHeight = measuredHeight
                }
                if (measuredWidth > maxWidth) {
                    maxWidth = measuredWidth
                }
            }
            if (widthMode != MeasureSpec.EXACTLY) {
                // For example, children 200 and 300 px wide with 16 px padding on each side give a
                // width of 332, EXACTLY.
                measureWidthSpec = MeasureSpec.makeMeasureSpec(
                    maxWidth + paddingLeft + paddingRight,
                    MeasureSpec.EXACTLY
                )
            }
            if (heightMode != MeasureSpec.EXACTLY) {
                measureHeightSpec = MeasureSpec.makeMeasureSpec(
                    maxHeight + paddingTop + paddingBottom,
                    MeasureSpec.EXACTLY
                )
            }
        }
        // A dimension that arrived as EXACTLY keeps its original spec.
        super.onMeasure(measureWidthSpec, measureHeightSpec)
    }
}
