/*
 * An AppCompatImageView that keeps a width-to-height ratio. The ratio is read from XML at
 * construction and can be changed through widthToHeightRatio. Each measure pass goes through
 * FixedAspectRatio before the image view's own measure.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bellenor.bellenor.R

class FixedAspectRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val fixedAspectRatio = FixedAspectRatio(1f)
    var widthToHeightRatio: Float
        get() = fixedAspectRatio.widthHeightRatio
        set(value) {
            // An equal value returns early and skips a needless layout pass. A new value needs
            // requestLayout because the ratio only takes effect in onMeasure.
            if (value == fixedAspectRatio.widthHeightRatio) return
            fixedAspectRatio.widthHeightRatio = value
            requestLayout()
        }

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.FixedAspectRatioImageView)
            fixedAspectRatio.init(
                array,
                R.styleable.FixedAspectRatioImageView_dimensionRatio,
                R.styleable.FixedAspectRatioImageView_widthToHeightRatio,
            )
            array.recycle()
        }
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        fixedAspectRatio.measure(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(fixedAspectRatio.measuredWidthSpec, fixedAspectRatio.measuredHeightSpec)
    }
}
