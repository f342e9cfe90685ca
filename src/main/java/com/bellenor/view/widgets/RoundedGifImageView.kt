/*
 * Image view that clips its image content to a rounded rectangle when radius is positive. The
 * path, rectangle and radius array are reused across draws.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class RoundedGifImageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Changing the radius triggers a redraw; setting the same value does nothing.
     */
    var radius = 0.0f
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    private val path: Path by lazy { Path() }
    private val rectF: RectF by lazy { RectF() }
    private val radiusArray = FloatArray(8)

    override fun onDraw(canvas: Canvas) {
        // Clipping
        if (radius > 0.0f) {
            // The clip is applied in onDraw, after the background has been drawn, so only the
            // image is rounded, and padding is not taken into account.
            rectF.set(0.0f, 0.0f, width.toFloat(), height.toFloat())
            path.reset()
            // All eight entries, an x and y radius per corner, get the same value.
            radiusArray.fill(radius)
            path.addRoundRect(rectF, radiusArray, Path.Direction.CCW)
            canvas.clipPath(path)
        }
        super.onDraw(canvas)
    }
}
