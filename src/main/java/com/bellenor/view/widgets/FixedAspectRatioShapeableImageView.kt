/*
 * A ShapeableImageView that keeps a width-to-height ratio. The ratio is set from XML or through
 * widthToHeightRatio. Each onMeasure adjusts the specs through FixedAspectRatio before the
 * shapeable view measures with them.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import com.bellenor.bellenor.R

open class FixedAspectRatioShapeableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ShapeableImageView(context, attrs, defStyleAttr) {
    private val fixedAspectRatio = FixedAspectRatio(1f)
    var widthToHeightRatio: Float
        get() = fixedAspectRatio.widthHeightRatio
        set(value) {
            // An unchanged value returns early. Any real change calls requestLayout, since the
            // ratio is applied only during onMeasure.
            if (value == fixedAspectRatio.widthHeightRatio) return
            fixedAspectRatio.widthHeightRatio = value
            requestLayout()
        }

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.FixedAspectRatioShapeableImageView)
            fixedAspectRatio.init(
                array,
                R.styleable.FixedAspectRatioShapeableImageView_dimensionRatio,
                R.styleable.FixedAspectRatioShapeableImageView_widthToHeightRatio,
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
