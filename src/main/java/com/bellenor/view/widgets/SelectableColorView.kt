/*
 * Draws a check mark stroke over the parent's circular colour drawing when isChecked is true. The
 * initial isChecked and checkColor values come from XML attributes, and setting either property
 * redraws the view.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import com.bellenor.bellenor.R
import kotlin.math.min

class SelectableColorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : CircularColorView(
    context, attrs, defStyle
) {

    /**
     * Lazy, because the 2dp stroke width needs the display density from the context.
     */
    private val paint: Paint by lazy {
        createStrokePaint(context)
    }

    private val path: Path = Path()

    var isChecked = false
        set(value) {
            field = value
            invalidate()
        }

    var checkColor = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SelectableColorView)
        // The finally block recycles the TypedArray even if reading an attribute throws.
        try {
            isChecked = a.getBoolean(R.styleable.SelectableColorView_checked, false)
            checkColor = a.getColor(R.styleable.SelectableColorView_checkColor, Color.WHITE)
        } finally {
            a.recycle()
        }
    }

    private fun createStrokePaint(c: Context): Paint {
        return Paint().also {
            it.style = Paint.Style.STROKE
            it.isAntiAlias = true
            it.strokeWidth = 2f * c.resources.displayMetrics.density
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isChecked) {
            val mw = width

            val mh = height
            // draw a check mark around the centre of the view
            val unit = min(mw - paddingLeft - paddingRight, mh - paddingTop - paddingBottom) / 9
            val cw = unit / 2 + mw / 2
            val ch = mh / 2
            // The same Path is reused, so it is reset on each draw.
            path.reset()
            path.moveTo((cw - unit * 2).toFloat(), ch.toFloat())
            path.lineTo((cw - unit).toFloat(), (ch + unit).toFloat())
            path.lineTo((cw + unit).toFloat(), (ch - unit).toFloat())
            paint.color = checkColor
            canvas.drawPath(path, paint)
        }
    }
}
