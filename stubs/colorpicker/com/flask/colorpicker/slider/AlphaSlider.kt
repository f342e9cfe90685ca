// Stand-in for the QuadFlask colour picker (colorpicker): sets the opacity of the picked colour.
package com.flask.colorpicker.slider

import android.content.Context
import android.util.AttributeSet
import androidx.core.graphics.ColorUtils
import com.flask.colorpicker.ColorPickerView

class AlphaSlider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsCustomSlider(context, attrs, defStyleAttr) {
    override fun gradient(picker: ColorPickerView): IntArray {
        val opaque = ColorUtils.setAlphaComponent(picker.selectedColor, 255)
        // Unlike the library's slider, no checkerboard is drawn behind this bar, which runs from
        // transparent to opaque.
        return intArrayOf(ColorUtils.setAlphaComponent(opaque, 0), opaque)
    }

    override fun onValueChanged(picker: ColorPickerView, value: Float) = picker.setAlphaValue(value)
}
