// Stand-in for the QuadFlask colour picker (colorpicker): a horizontal slider from 0 to 1 over a colour gradient,
// tied to the ColorPickerView of its layout.
package com.flask.colorpicker.slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.flask.colorpicker.ColorPickerView

abstract class AbsCustomSlider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    internal var colorPicker: ColorPickerView? = null
    internal var value = 1f
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
        color = Color.DKGRAY
    }

    /** The gradient's colours at 0 and at 1. */
    protected abstract fun gradient(picker: ColorPickerView): IntArray

    protected abstract fun onValueChanged(picker: ColorPickerView, value: Float)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((36 * resources.displayMetrics.density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val picker = colorPicker ?: return
        val r = height / 2f
        val (start, end) = gradient(picker)
        barPaint.shader = LinearGradient(r, 0f, width - r, 0f, start, end, Shader.TileMode.CLAMP)
        canvas.drawRect(r, r / 2, width - r, r * 1.5f, barPaint)
        canvas.drawCircle(r + value * (width - 2 * r), r, r * 0.7f, handlePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val picker = colorPicker ?: return false
        val r = height / 2f
        value = ((event.x - r) / (width - 2 * r)).coerceIn(0f, 1f)
        onValueChanged(picker, value)
        invalidate()
        return true
    }
}
