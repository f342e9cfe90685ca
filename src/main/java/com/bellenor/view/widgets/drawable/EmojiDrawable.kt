/*
 * Draws an emoji string centered in its bounds. The text size is set on every draw to half of the
 * shorter side, so the glyph scales with the bounds.
 */
package com.bellenor.view.widgets.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.TextPaint
import kotlin.ReplaceWith

class EmojiDrawable(val emoji: String) : Drawable() {

    private val paint: TextPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds

        val viewSize = minOf(bounds.width(), bounds.height())
        // For example, bounds of 100x80 give a text size of 40.
        val textSize = viewSize / 2.0f

        paint.textSize = textSize

        // Ascent is negative, so subtracting half of (descent + ascent) centers the glyph
        // vertically. For example, ascent -30 and descent 8 give center + 11 as the baseline.
        canvas.drawText(emoji, bounds.centerX().toFloat(), bounds.centerY() - (paint.descent() + paint.ascent()) / 2, paint)
    }

    @Deprecated("Deprecated in Java", ReplaceWith("android.graphics.PixelFormat.TRANSLUCENT", "android"))
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(alpha: Int) {
        // Neither setter calls `invalidateSelf`, so a change shows up only on the next draw.
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }
}
