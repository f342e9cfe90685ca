/*
 * Draws an image with a triangle of diagonalColor cut into its top, and clips the image to the
 * rest of the view. XML attributes set the triangle's direction, height and color when the view is
 * constructed. onDraw rebuilds both paths on each draw from the current size. With no drawable, it
 * fills the whole view with the color instead.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bellenor.bellenor.R

class SplashImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attributeSet, defStyleAttr) {

    /**
     * Setting the color triggers a redraw. The setter also runs during init, before the first
     * draw.
     */
    var diagonalColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    private val path: Path by lazy(::createPath)
    private val imagePath: Path by lazy(::createImagePath)
    private var diagonalDirection: Int = 0
    private var diagonalHeightValue = 0f
    /**
     * A height of zero, the default when the attribute is missing, means one third of the current
     * view height, for example 300 for a 900 px tall view.
     */
    val diagonalHeight: Float
        get() = if (diagonalHeightValue == 0f) height / 3f else diagonalHeightValue

    init {
        // Without attributes, the direction, height and color all stay 0.
        if (attributeSet != null) {
            val ta = context.obtainStyledAttributes(attributeSet, R.styleable.SplashImageView)
            diagonalDirection = ta.getInt(R.styleable.SplashImageView_diagonalDirection, 0)
            diagonalHeightValue = ta.getDimension(R.styleable.SplashImageView_diagonalHeight, 0f)
            diagonalColor = ta.getColor(R.styleable.SplashImageView_diagonalColor, context.resources.getColor(R.color.primitive_colors_bellenor_red_600))
            ta.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Without a drawable, no clipping is done and the color covers the whole view.
        if (drawable == null) {
            canvas.drawColor(diagonalColor)
            return
        }

        path.reset()
        imagePath.reset()
        imagePath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)

        // Direction 0 puts the triangle's vertical side on the right edge, reaching diagonalHeight
        // down. Any other value puts that side on the left edge.
        if (diagonalDirection == 0) {
            path.lineTo(width.toFloat(), 0f)
            path.rLineTo(0f, diagonalHeight)
            path.close()
        } else {
            path.lineTo(width.toFloat(), 0f)
            path.lineTo(0f, diagonalHeight)
            path.close()
        }

        // The image region becomes the full rectangle minus the triangle, so the color and the
        // image never overlap.
        imagePath.op(path, Path.Op.DIFFERENCE)

        canvas.save()
        // The color and the image are each drawn between their own save and restore, so one clip
        // does not constrain the other.
        canvas.clipPath(path)
        canvas.drawColor(diagonalColor)
        canvas.restore()

        canvas.save()
        canvas.clipPath(imagePath)
        super.onDraw(canvas)
        canvas.restore()
    }

    companion object {
        private fun createPath(): Path = Path()
        private fun createImagePath(): Path = Path()
    }
}
