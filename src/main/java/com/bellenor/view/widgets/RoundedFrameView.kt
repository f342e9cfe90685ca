/*
 * Clips every part of the frame's drawing, background and children included, to a rounded
 * rectangle inside the padding. The radius comes from the cornerRadius attribute. When that
 * attribute or attrs is missing, the message_corner_radius dimension is used instead. The path is
 * rebuilt on each draw from the current size.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.bellenor.R

@StabilityInferred(parameters = 0)
class RoundedFrameView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val path: Path = Path()
    private var cornerRadius = 0f

    init {
        var defaultCornerRadius = resources.getDimension(R.dimen.message_corner_radius)
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.RoundedFrameView).apply {
                cornerRadius = getDimension(R.styleable.RoundedFrameView_cornerRadius, defaultCornerRadius)
                recycle()
            }
        } else {
            cornerRadius = defaultCornerRadius
        }
        setWillNotDraw(false)
    }

    /**
     * Overriding draw rather than onDraw puts the clip in place before the background and children
     * are drawn. Anything in the padding area is cut off: with width 100 and 8 px side padding,
     * only x 8 to 92 is visible.
     */
    override fun draw(canvas: Canvas) {
        path.reset()
        val width = width
        val height = height
        val rectF = RectF(
                paddingLeft.toFloat(), paddingTop.toFloat(),
                (width - paddingRight).toFloat(),
                (height - paddingBottom).toFloat()
        )
        path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
        path.close()
        canvas.clipPath(path)
        super.draw(canvas)
    }
}
