/*
 * Measures as a square when the width is fixed and the height is not. Every other combination of
 * modes is left to OverlayImageView's own measuring.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet

class SquareImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OverlayImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // For example, width EXACTLY 300 with height AT_MOST 200 gives 300x200, and with
        // UNSPECIFIED height it gives 300x300.
        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            val len = MeasureSpec.getSize(widthMeasureSpec)
            val height = if (heightMode == MeasureSpec.AT_MOST)
                Math.min(len, MeasureSpec.getSize(heightMeasureSpec))
            else len

            setMeasuredDimension(len, height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
