/*
 * Computes measure specs that hold a fixed width-to-height ratio. init reads the ratio from styled
 * attributes, and measure rewrites the incoming specs. Callers read the results from
 * measuredWidthSpec and measuredHeightSpec, so they must call measure first in each pass.
 */
package com.bellenor.view.widgets

import android.content.res.TypedArray
import android.text.TextUtils
import android.view.View.MeasureSpec
import android.view.View.MeasureSpec.EXACTLY

class FixedAspectRatio(
    var widthHeightRatio: Float,
) {
    private var _measuredWidthSpec: Int = 0
    private var _measuredHeightSpec: Int = 0
    val measuredWidthSpec get() = _measuredWidthSpec
    val measuredHeightSpec get() = _measuredHeightSpec

    /**
     * A "W:H" string is used first, so "16:9" gives 16/9 ≈ 1.78. An absent or empty string falls
     * back to the float attribute, which defaults to 1.
     */
    fun init(a: TypedArray, dimensionRatio: Int, widthToHeightRatio: Int) {
        widthHeightRatio = a.getString(dimensionRatio)
            ?.takeIf { TextUtils.isEmpty(it).not() }
            ?.split(":".toRegex())
            ?.dropLastWhile { it.isEmpty() }
            ?.toTypedArray()
            ?.let {
                it[0].toFloat() / it[1].toFloat()
            } ?: a.getFloat(widthToHeightRatio, 1f)
    }

    fun measure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        _measuredWidthSpec = widthMeasureSpec
        _measuredHeightSpec = heightMeasureSpec
        // An EXACTLY width wins: width 300 at ratio 1.5 gives an exact height of 200, truncated.
        // Otherwise an EXACTLY height of 200 gives width 300. If neither spec is exact, both pass
        // through unchanged.
        when {
            MeasureSpec.getMode(widthMeasureSpec) == EXACTLY -> {
                val widthSize = MeasureSpec.getSize(widthMeasureSpec)
                val heightSize = (widthSize.toFloat() / widthHeightRatio).toInt()
                _measuredWidthSpec = MeasureSpec.makeMeasureSpec(widthSize, EXACTLY)
                _measuredHeightSpec = MeasureSpec.makeMeasureSpec(heightSize, EXACTLY)
            }
            MeasureSpec.getMode(heightMeasureSpec) == EXACTLY -> {
                val heightSize = MeasureSpec.getSize(heightMeasureSpec)
                val widthSize = (heightSize.toFloat() * widthHeightRatio).toInt()
                _measuredWidthSpec = MeasureSpec.makeMeasureSpec(widthSize, EXACTLY)
                _measuredHeightSpec = MeasureSpec.makeMeasureSpec(heightSize, EXACTLY)
            }
        }
    }
}
