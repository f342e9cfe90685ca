/*
 * Layers a foreground drawable over a background and reports a fixed square intrinsic size.
 * setBounds sizes only the background. The foreground keeps bounds that setForegroundBounds sets,
 * and draw centers it when it is smaller. Alpha and color filter reach both layers, but tint
 * reaches only the background.
 */
package com.bellenor.view.widgets

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class CombineDrawable(
    val background: Drawable,
    val foreground: Drawable,
    val size: Int
) : Drawable() {
    override fun getIntrinsicHeight() = size

    override fun getIntrinsicWidth() = size

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity() = PixelFormat.UNKNOWN

    override fun draw(canvas: Canvas) {
        background.draw(canvas)

        // Centering happens only if the foreground is strictly smaller in both width and height;
        // otherwise it draws at its own bounds without a shift.
        if (background.bounds.width() > foreground.bounds.width()
            && background.bounds.height() > foreground.bounds.height()
        ) {
            // The shift is half the size difference, so a 48-wide background and a 24-wide
            // foreground give dx 12.
            val dx = (background.bounds.width() - foreground.bounds.width()) / 2f
            val dy = (background.bounds.height() - foreground.bounds.height()) / 2f

            // save and restore keep the translation out of later drawing on the same canvas.
            canvas.save()
            canvas.translate(dx, dy)
            foreground.draw(canvas)
            canvas.restore()
        } else {
            foreground.draw(canvas)
        }
    }

    override fun setAlpha(alpha: Int) {
        background.alpha = alpha
        foreground.alpha = alpha
        invalidateSelf()
    }

    override fun setBounds(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.setBounds(left, top, right, bottom)
        background.setBounds(left, top, right, bottom)
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        background.colorFilter = colorFilter
        foreground.colorFilter = colorFilter
        invalidateSelf()
    }

    fun setForegroundBounds(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        foreground.setBounds(left, top, right, bottom)
    }

    override fun setTintList(tint: ColorStateList?) {
        background.setTintList(tint)
        invalidateSelf()
    }
}
