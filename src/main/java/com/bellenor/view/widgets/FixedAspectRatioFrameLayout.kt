/*
 * A FrameLayout whose size keeps a width-to-height ratio read from XML. Each onMeasure first
 * adjusts the specs through FixedAspectRatio and then runs the normal FrameLayout measure, so
 * children are measured within the adjusted size.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bellenor.bellenor.R

open class FixedAspectRatioFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val fixedAspectRatio = FixedAspectRatio(1f)
    val widthToHeightRatio get() = fixedAspectRatio.widthHeightRatio

    init {
        // Without attributes the ratio stays at 1, which makes the layout square when one side is
        // exact.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.FixedAspectRatioFrameLayout)
            fixedAspectRatio.init(
                array,
                R.styleable.FixedAspectRatioFrameLayout_dimensionRatio,
                R.styleable.FixedAspectRatioFrameLayout_widthToHeightRatio,
            )
            array.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        fixedAspectRatio.measure(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(fixedAspectRatio.measuredWidthSpec, fixedAspectRatio.measuredHeightSpec)
    }
}
