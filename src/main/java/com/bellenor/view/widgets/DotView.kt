/*
 * Draws a horizontal row of filled dots as an indicator, with one dot in the selected colour. The
 * dots are configured from XML attributes or from the setters. The count, radius and spacing
 * change the measured size, so their setters request a layout, while the colour and selection
 * setters only invalidate. onMeasure and onDraw use the same geometry: dots with a diameter of
 * twice the radius, separated by the spacing and starting at the left padding. With no dots the
 * view measures 0 × 0 and draws nothing.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.bellenor.bellenor.R

// dot_count 小圆圈的个数
// dot_bg_color 小圆圈背景颜色
// dot_radius 小圆圈半径
// dot_selected_color 小圆圈选中颜色
// dot_spacing 小圆圈之间的距离
class DotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    private var count = 0
    private var bgColor = 0
    private var selectedColor = 0
    private var dotRadius = 0f
    private var spacing = 0f
    private val paint: Paint = Paint()
    private var selectedIndex = 0


    private fun initAttribute(attrs: AttributeSet?) {
        val a = getContext().obtainStyledAttributes(attrs, R.styleable.DotView)
        // Defaults are no dots, zero radius and spacing, and light grey and grey colours; recycle
        // releases the TypedArray once every value has been read.
        count = a.getInt(R.styleable.DotView_dot_count, 0)
        bgColor = a.getColor(R.styleable.DotView_dot_bg_color, Color.LTGRAY)
        selectedColor = a.getColor(R.styleable.DotView_dot_selected_color, Color.GRAY)
        spacing = a.getDimension(R.styleable.DotView_dot_spacing, 0f)
        dotRadius = a.getDimension(R.styleable.DotView_dot_radius, 0f)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        if (count == 0) {
            return
        }
        // A single dot is centred in the view and always uses the selected colour, whatever
        // selectedIndex holds.
        if (count == 1) {
            paint.color = selectedColor
            canvas.drawCircle(width / 2f, height / 2f, dotRadius, paint)
        } else {
            val startX = paddingLeft
            val startY = height / 2f
            for (i in 0 until count) {
                paint.color = if (i == selectedIndex) selectedColor else bgColor
                // The centre x of dot i is left padding + (2i + 1) × radius + i × spacing; with
                // radius 4, spacing 6 and no padding, the dots sit at 4, 18 and 32.
                canvas.drawCircle(startX + (2 * i + 1) * dotRadius + i * spacing, startY, dotRadius, paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (count == 0) {
            setMeasuredDimension(0, 0)
            return
        }
        val measureWidth: Int
        val measureHeight: Int
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthModel = MeasureSpec.getMode(widthMeasureSpec)
        val widthHeight = MeasureSpec.getSize(heightMeasureSpec)
        val heightModel = MeasureSpec.getMode(heightMeasureSpec)
        // The diameter is truncated to whole pixels; for example, a radius of 4.6 gives 9.
        val dotSize = (2 * dotRadius).toInt()
        if (widthModel == MeasureSpec.EXACTLY) {
            measureWidth = widthSize
        } else {
            // In any mode other than EXACTLY the content width is used and is not capped by the
            // given size: three dots of radius 4 with spacing 6 need 6 × 2 + 8 × 3 = 36 px plus
            // horizontal padding.
            measureWidth = (spacing * (count - 1) + dotSize * count + paddingStart + paddingEnd).toInt()
        }
        if (heightModel == MeasureSpec.EXACTLY) {
            measureHeight = widthHeight
        } else {
            measureHeight = dotSize + paddingTop + paddingBottom
        }
        setMeasuredDimension(measureWidth, measureHeight)
    }

    /**
     * 设置圆点的个数
     *
     * @param count
     */
    fun setCount(count: Int) {
        if (count < 0) {
            return
        }
        this.count = count
        // Keeps the selection inside the new range, falling back to the first dot.
        if (selectedIndex >= count) {
            selectedIndex = 0
        }
        requestLayout()
    }

    /**
     * 设置圆点的未选中颜色
     * @param color
     */
    fun setDotBackgroundColor(color: Int) {
        bgColor = color
        invalidate()
    }

    fun setDotRadius(dotRadius: Float) {
        if (dotRadius < 0) {
            return
        }
        this.dotRadius = dotRadius
        requestLayout()
    }

    /**
     * 设置选中圆点的颜色
     * @param color
     */
    fun setDotSelectedColor(color: Int) {
        selectedColor = color
        invalidate()
    }

    fun setSelectedIndex(index: Int) {
        // Indices outside 0 until count are ignored, so no dot can be selected while count is 0.
        if (index < 0 || index >= count) {
            return
        }
        selectedIndex = index
        invalidate()
    }

    /**
     * 设置圆点间距
     * @param spacing
     */
    fun setSpacing(spacing: Float) {
        if (spacing < 0) {
            return
        }
        this.spacing = spacing
        requestLayout()
    }

    /**
     * This block sits below the property declarations because Kotlin runs initialisers in source
     * order; if it were placed above them, the zero defaults would overwrite the values read from
     * attrs.
     */
    init {
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        initAttribute(attrs)
    }
}
