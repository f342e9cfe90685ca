/*
 * Gives a LinearLayout a solid background from XML, built once in init as a GradientDrawable and
 * rounded when cornerRadius is positive. Without attrs or a backgroundColor value, the default
 * background stays.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.bellenor.R

@StabilityInferred(parameters = 0)
class RoundedLinearLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        attrs?.let {
            val ary = context.obtainStyledAttributes(it, R.styleable.RoundedLinearLayout)
            try {
                if (ary.hasValue(R.styleable.RoundedLinearLayout_backgroundColor)) {
                    val color = ary.getColor(R.styleable.RoundedLinearLayout_backgroundColor, 0)
                    // A missing cornerRadius reads as 0, which keeps the corners square.
                    val cornerRadius = ary.getDimension(R.styleable.RoundedLinearLayout_cornerRadius, 0f)
                    val gradientDrawable = GradientDrawable()
                    gradientDrawable.shape = GradientDrawable.RECTANGLE
                    gradientDrawable.setColor(color)
                    if (cornerRadius > 0f) {
                        // Eight values: an x and y radius for each of the four corners, all set to
                        // the same radius.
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
