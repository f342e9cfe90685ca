/*
 * Draws a text label centered over an optional background drawable and sizes itself to the text
 * plus padding on every side. Bounds, alpha, color filter and tint go to the background only,
 * while the bold, centered text paint keeps its resource color and size.
 */
package com.bellenor.view.widgets

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.TextPaint
import com.bellenor.bellenor.R
import com.bellenor.utils.appContext

class AdIconDrawable(
    val text: String,
    val background: Drawable?
) : Drawable() {
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = Typeface.DEFAULT_BOLD
        color = appContext().resources.getColor(R.color.ad_icon_text)
        textAlign = Paint.Align.CENTER
        textSize = appContext().resources.getDimension(R.dimen.font_caption)
    }

    private val padding = appContext().resources.getDimension(R.dimen.c4).toInt()

    private val rect = Rect()

    /**
     * Each read refills the same rect, so a value kept from an earlier read changes on the next
     * one.
     */
    private val textBounds: Rect
        get() {
            textPaint.getTextBounds(text, 0, text.length, rect)
            return rect
        }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity() = PixelFormat.UNKNOWN

    override fun draw(canvas: Canvas) {
        background?.draw(canvas)

        // With empty text only the background is drawn.
        if (text.isNotEmpty()) {
            val bounds = bounds

            val fontMetrics = textPaint.fontMetrics
            val fontHeight = fontMetrics.bottom - fontMetrics.top
            // Places the baseline so the font's top-to-bottom box is vertically centered: with top
            // -30 and bottom 8, the height is 38 and the offset is 19 - 8 = 11, so the box spans
            // 19 above and 19 below centerY.
            val offset = fontHeight / 2 - fontMetrics.bottom

            canvas.drawText(text, bounds.centerX().toFloat(), bounds.centerY() + offset, textPaint)
        }
    }

    /**
     * Padding counts on both sides, so text bounds of 40 by 12 with padding 8 give 56 by 28.
     */
    override fun getIntrinsicHeight() = textBounds.height() + 2 * padding

    override fun getIntrinsicWidth() = textBounds.width() + 2 * padding

    override fun setAlpha(alpha: Int) {
        background?.alpha = alpha
        invalidateSelf()
    }

    override fun setBounds(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.setBounds(left, top, right, bottom)
        background?.setBounds(left, top, right, bottom)
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        background?.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun setTintList(tint: ColorStateList?) {
        background?.setTintList(tint)
        invalidateSelf()
    }
}
