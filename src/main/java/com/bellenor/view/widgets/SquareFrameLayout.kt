package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame layout whose width and height are always the same.
 *
 * @see FixedAspectRatio
 */
class SquareFrameLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    private val fixedAspectRatio: FixedAspectRatio = FixedAspectRatio(1f)

    // FixedAspectRatio(1f) rewrites the incoming specs into square ones. This must run before
    // super.onMeasure, so that children are measured against the square size.
    override fun onMeasure(originWidthSpec: Int, originHeightSpec: Int) {
        fixedAspectRatio.measure(originWidthSpec, originHeightSpec)

        super.onMeasure(fixedAspectRatio.measuredWidthSpec, fixedAspectRatio.measuredHeightSpec)
    }
}
