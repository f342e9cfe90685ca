/*
 * Draws a text label centered over an optional background drawable. Its intrinsic size is the
 * measured glyph bounds of the text plus padding on each side. Bounds, alpha, color filter and
 * tint are passed on to the background only, while the text keeps its own paint, whose style comes
 * from app resources.
 */
package com.bellenor.view.widgets.drawable

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import com.bellenor.bellenor.R
import com.bellenor.utils.appContext
import kotlin.ReplaceWith

class AdIconDrawable(val text: String, val background: Drawable?) : Drawable() {

    private val textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        typeface = Typeface.DEFAULT_BOLD
        color = appContext().resources.getColor(R.color.ad_icon_text)
        textAlign = Paint.Align.CENTER
        textSize = appContext().resources.getDimension(R.dimen.font_caption)
    }

    private val rect = Rect()

    /**
     * Applied on each side, so it counts twice in both intrinsic width and intrinsic height.
     */
    private val padding = appContext().resources.getDimension(R.dimen.c4).toInt()

    /**
     * Measures into the shared `rect` field, so the returned `Rect` is overwritten by the next
     * call and must not be kept.
     */
    private fun getTextBounds(): Rect {
        textPaint.getTextBounds(text, 0, text.length ,rect)

        return rect
    }

    override fun draw(canvas: Canvas) {
        background?.draw(canvas)

        if (text.isNotEmpty()) {
            val bounds = bounds

            val fontMetrics = textPaint.fontMetrics
            // Baseline shift that centers the font's top-to-bottom box vertically. For example,
            // with top -30 and bottom 8, (38 / 2) - 8 = 11. The baseline then sits at center + 11,
            // so the glyphs span from center - 19 to center + 19.
            val textYOffset = (fontMetrics.bottom - fontMetrics.top) / 2.0f - fontMetrics.bottom

            // The paint uses `Align.CENTER`, so x is the horizontal middle of the text rather than
            // its left edge.
            val x = bounds.centerX()
            val y = bounds.centerY() + textYOffset

            canvas.drawText(
                text,
                x.toFloat(),
                y,
                textPaint
            )
        }
    }

    override fun getIntrinsicHeight(): Int {
        // For example, padding 8 and a text height of 20 give an intrinsic height of 36.
        return padding * 2 + getTextBounds().height()
    }

    override fun getIntrinsicWidth(): Int {
        return padding * 2 + getTextBounds().width()
    }

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.UNKNOWN", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }

    override fun setAlpha(alpha: Int) {
        // Only the background fades; the label's paint alpha is never changed, so the text stays
        // fully opaque.
        background?.setAlpha(alpha)
        invalidateSelf()
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        // The background always fills exactly the same rectangle as this drawable.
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
