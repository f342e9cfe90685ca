// Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker), which no registry here serves: a
// colour wheel (hue round it, saturation out from the centre) that, with the lightness and alpha sliders found in
// the same layout, makes up the selected colour.
package com.flask.colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.flask.colorpicker.slider.AbsCustomSlider
import com.flask.colorpicker.slider.AlphaSlider
import com.flask.colorpicker.slider.LightnessSlider
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

class ColorPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val hsv = floatArrayOf(0f, 0f, 1f)
    private var alphaValue = 1f
    private val sliders = ArrayList<AbsCustomSlider>()
    private val wheelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
    }

    val selectedColor: Int
        get() = Color.HSVToColor((alphaValue * 255).toInt(), hsv)

    /** The selected hue and saturation at full lightness and opacity. */
    internal val pureColor: Int
        get() = Color.HSVToColor(floatArrayOf(hsv[0], hsv[1], 1f))

    fun setColor(color: Int, updateSliders: Boolean) {
        Color.colorToHSV(color, hsv)
        alphaValue = Color.alpha(color) / 255f
        if (updateSliders) syncSliders()
        invalidate()
    }

    internal fun setLightness(value: Float) {
        hsv[2] = value
        syncSliders()
    }

    internal fun setAlphaValue(value: Float) {
        alphaValue = value
        syncSliders()
    }

    private fun syncSliders() = sliders.forEach { it.value = if (it is AlphaSlider) alphaValue else hsv[2]; it.invalidate() }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        sliders.clear()
        // Ties every alpha and lightness slider anywhere under the window's root view to this
        // picker. The library links only the sliders named by its alphaSliderView and
        // lightnessSliderView attributes, which this stub ignores.
        collectSliders(rootView)
        sliders.forEach { it.colorPicker = this }
        syncSliders()
    }

    private fun collectSliders(view: View) {
        if (view is AlphaSlider || view is LightnessSlider) sliders.add(view as AbsCustomSlider)
        if (view is ViewGroup) for (i in 0 until view.childCount) collectSliders(view.getChildAt(i))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec))
    }

    private val radius get() = min(width, height) / 2f * 0.9f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val hues = IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f % 360, 1f, 1f)) }
        val sweep = SweepGradient(w / 2f, h / 2f, hues, null)
        val white = RadialGradient(w / 2f, h / 2f, radius.coerceAtLeast(1f), Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP)
        wheelPaint.shader = ComposeShader(sweep, white, PorterDuff.Mode.SRC_OVER)
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        canvas.drawCircle(cx, cy, radius, wheelPaint)
        val angle = Math.toRadians(hsv[0].toDouble())
        val x = cx + (cos(angle) * hsv[1] * radius).toFloat()
        val y = cy + (sin(angle) * hsv[1] * radius).toFloat()
        markerPaint.color = if (hsv[1] < 0.5f) Color.DKGRAY else Color.WHITE
        canvas.drawCircle(x, y, markerPaint.strokeWidth * 3, markerPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val dx = event.x - width / 2f
        val dy = event.y - height / 2f
        hsv[0] = ((Math.toDegrees(atan2(dy, dx).toDouble()) + 360) % 360).toFloat()
        // Any touch point is taken as it is, and points outside the wheel are clamped to its rim.
        // The library instead draws its wheel as separate colour dots, and a touch picks the
        // nearest one.
        hsv[1] = (hypot(dx, dy) / radius).coerceIn(0f, 1f)
        syncSliders()
        invalidate()
        return true
    }
}
