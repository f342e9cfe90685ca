/*
 * Lays out children left to right and wraps to a new row when the next child would pass the
 * available width, like words on a line. onMeasure measures each visible child and sums row
 * heights with vGap between rows. onLayout repeats the same wrap test on the measured sizes to
 * place the children, so both methods must keep the same rule. The gaps and a minimum height come
 * from the FlowLayout styleable attributes and default to zero.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.bellenor.bellenor.R
import kotlin.math.max

class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Horizontal space between children on a row, in pixels; vGap is the vertical space between
     * rows.
     */
    private var hGap: Int = 0
    private var vGap: Int = 0
    /**
     * Lower bound for the measured height, with padding included.
     */
    private var minHeight: Int = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout)
        try {
            hGap = typedArray.getDimensionPixelSize(R.styleable.FlowLayout_hgap, 0)
            vGap = typedArray.getDimensionPixelSize(R.styleable.FlowLayout_vgap, 0)
            minHeight = typedArray.getDimensionPixelSize(R.styleable.FlowLayout_minHeight, 0)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val paddingLeft = paddingLeft
        // Width inside the padding; x stays relative to paddingLeft, which is added back when each
        // child is placed.
        val width = r - l - paddingLeft - paddingRight
        var x = 0
        var y = paddingTop
        var lineHeight = 0
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // GONE children take no space and add no gap.
            if (child.visibility == GONE) {
                continue
            }
            val childHeight = child.measuredHeight
            val childWidth = child.measuredWidth
            // x already includes the gap after the previous child on this line
            if (x + childWidth <= width) {
                // With a width of 250, hGap 10 and children 100 wide, the first child goes at x 0
                // and the second at 110. The third would need 220 + 100 = 320, so it wraps.
                child.layout(x + paddingLeft, y, x + paddingLeft + childWidth, y + childHeight)
                x += childWidth + hGap
                if (childHeight > lineHeight) {
                    lineHeight = childHeight
                }
            } else {
                // Starts a new row: y moves down by the tallest child of the finished row plus
                // vGap, and this child sits at the start of the row.
                x = childWidth + hGap
                y += lineHeight + vGap
                lineHeight = childHeight
                child.layout(paddingLeft, y, paddingLeft + childWidth, y + childHeight)
            }
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // A width is needed to decide where rows wrap, so an UNSPECIFIED width is rejected;
        // AT_MOST and EXACTLY both use the spec size as this view's width.
        val width: Int = if (MeasureSpec.getMode(widthSpec) != MeasureSpec.UNSPECIFIED) {
            MeasureSpec.getSize(widthSpec)
        } else {
            throw IllegalStateException("Must have fixed width")
        }
        val paddingLeft = paddingLeft
        val paddingRight = paddingRight
        val availableWidth = width - paddingRight - paddingLeft
        var totalHeight = 0
        val childCount = childCount

        var lineHeight = 0
        var lineWidth = -hGap

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }

            val lp = child.layoutParams

            // Children get the parent specs minus padding; the gaps are not subtracted here.
            child.measure(
                getChildMeasureSpec(widthSpec, paddingLeft + paddingRight, lp.width),
                getChildMeasureSpec(
                    heightSpec,
                    paddingTop + paddingBottom,
                    lp.height
                )
            )

            val childHeight = child.measuredHeight
            val childWidth = child.measuredWidth
            // lineWidth starts at -hGap, so no gap is counted before the first visible child. Every
            // later child that stays on the line adds hGap before itself.
            if (lineWidth + hGap + childWidth <= availableWidth) {
                lineWidth += hGap + childWidth
                if (childHeight > lineHeight) {
                    lineHeight = childHeight
                }
            } else {
                // Closing a row adds its height and one vGap, and the current child opens the next
                // row.
                totalHeight += lineHeight + vGap
                lineHeight = childHeight
                lineWidth = childWidth
            }
        }
        // The last row is added without a trailing vGap. For rows 40 and 30 high, vGap 8 and no
        // padding, the height is 40 + 8 + 30 = 78, raised to minHeight if that is larger.
        totalHeight += lineHeight + paddingTop + paddingBottom
        setMeasuredDimension(width, max(totalHeight, minHeight))
    }
}
