// Stand-in for the QuadFlask colour picker (colorpicker): sets the lightness of the picked colour, black to full.
package com.flask.colorpicker.slider

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.flask.colorpicker.ColorPickerView

class LightnessSlider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsCustomSlider(context, attrs, defStyleAttr) {
    override fun gradient(picker: ColorPickerView) = intArrayOf(Color.BLACK, picker.pureColor)

    override fun onValueChanged(picker: ColorPickerView, value: Float) = picker.setLightness(value)
}
