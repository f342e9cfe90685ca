/*
 * Builds a solid, optionally rounded background for a FrameLayout from XML attributes, once, at
 * construction. Nothing is set unless backgroundColor is given; cornerRadius and colorAlpha then
 * shape and fade that colour. Without attrs the layout keeps its default background.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.bellenor.R

@StabilityInferred(parameters = 0)
class RoundedFrameLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        attrs?.let {
            val ary = context.obtainStyledAttributes(it, R.styleable.RoundedFrameLayout)
            try {
                // If backgroundColor is absent, cornerRadius and colorAlpha are ignored entirely.
                if (ary.hasValue(R.styleable.RoundedFrameLayout_backgroundColor)) {
                    var color = ary.getColor(R.styleable.RoundedFrameLayout_backgroundColor, 0)
                    val cornerRadius = ary.getDimension(R.styleable.RoundedFrameLayout_cornerRadius, 0f)

                    if (ary.hasValue(R.styleable.RoundedFrameLayout_colorAlpha)) {
                        // An alpha of 1 or more, or below 0, leaves the colour as it is.
                        val alpha = ary.getFloat(R.styleable.RoundedFrameLayout_colorAlpha, 1f)
                        // Keeps the RGB bits and scales the existing alpha. For example,
                        // 0xFF336699 with 0.5 gives 255 * 0.5 = 127.5, truncated to 127, so the
                        // result is 0x7F336699.
                        if (alpha >= 0f && alpha < 1f) {
                            // Change opacity of color
                            color =
                                    color and 0x00ffffff or ((Color.alpha(color) * alpha).toInt() shl 24)
                        }
                    }
                    val gradientDrawable = GradientDrawable()
                    gradientDrawable.shape = GradientDrawable.RECTANGLE
                    gradientDrawable.setColor(color)
                    if (cornerRadius > 0f) {
                        // The eight values are an x and y radius for each of the four corners, all
                        // equal here; a radius of 0 leaves square corners.
                        gradientDrawable.cornerRadii = floatArrayOf(
                                cornerRadius, cornerRadius,
                                cornerRadius, cornerRadius,
                                cornerRadius, cornerRadius,
                                cornerRadius, cornerRadius
                        )
                    }
                    background = gradientDrawable
                }
            } finally {
                // Recycled in finally, so the typed array is released even if reading a value
                // throws.
                ary.recycle()
            }
        }
    }
}
