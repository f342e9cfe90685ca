/*
 * Draws one filled circle in color, centred in the padded content area, with an optional ring in
 * borderColor around it. Init reads the colour, the border and a square flag from XML. When square
 * is on, onMeasure makes the view as tall as it is wide, and onDraw sizes the circle to the
 * smaller content side. Setting color invalidates the view.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.bellenor.bellenor.R

/**
 * This class *is not* thread safe
 */
@Deprecated("Use com.bellenor.compose.components.CircularColorView instead")
open class CircularColorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {
    var color = 0
        set(value) {
            field = value
            invalidate()
        }
    private val paint: Paint
    private var square = false
    private var borderWidth = 0
    private var borderColor = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.flags = Paint.ANTI_ALIAS_FLAG
        val paddingLeft = paddingLeft
        val paddingRight = paddingRight
        val paddingTop = paddingTop
        val paddingBottom = paddingBottom
        val contentWidth = width - (paddingLeft + paddingRight)
        val contentHeight = height - (paddingTop + paddingBottom)
        // For example, a 100 by 80 view with 10 px padding on every side has an 80 by 60 content
        // area, which gives radius 30 and centre (50, 40). Integer division rounds odd sizes down.
        var radius = Math.min(contentWidth, contentHeight) / 2
        val centerX = contentWidth / 2 + paddingLeft
        val centerY = contentHeight / 2 + paddingTop
        // The border is painted as a full circle first, and the fill is then drawn over it with a
        // radius smaller by borderWidth, which leaves a ring; a 4 px border turns radius 30 into
        // 26. A borderColor of 0 skips the border.
        if (borderWidth > 0 && borderColor != 0) {
            paint.color = borderColor
            canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius.toFloat(), paint)
            radius -= borderWidth
        }
        paint.color = color
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius.toFloat(), paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (square && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            setMeasuredDimension(width, width)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.CircularColorView)
        paint = Paint()
        try {
            color = arr.getColor(R.styleable.CircularColorView_color, 0)
            square = arr.getBoolean(R.styleable.CircularColorView_square, false)
            borderWidth = arr.getDimensionPixelSize(R.styleable.CircularColorView_borderWidth, 0)
            borderColor = arr.getColor(R.styleable.CircularColorView_borderColor, 0)
        } finally {
            arr.recycle()
        }
    }
}
