/*
 * Layers a foreground drawable over a background drawable and reports a fixed square intrinsic
 * size. `setBounds` sizes only the background, so the caller must size the foreground separately
 * through `setForegroundBounds`. `draw` centers the foreground by comparing the two sizes. Alpha
 * and color filter reach both layers, but tint reaches only the background.
 */
package com.bellenor.view.widgets.drawable

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import kotlin.ReplaceWith

class CombineDrawable(val background: Drawable, val foreground: Drawable, val size: Int) : Drawable() {

    override fun draw(canvas: Canvas) {
        background.draw(canvas)

        // Centering happens only when the background is strictly larger in both dimensions;
        // otherwise the foreground draws at its own bounds. For example, a 48x48 background and a
        // 24x24 foreground give offsets of 12 and 12. The offset is added to the foreground's own
        // position, so the result is centered only when both bounds share the same top-left
        // corner.
        if (background.bounds.width() > foreground.bounds.width() && background.bounds.height() > foreground.bounds.height()) {
            val offsetX = (background.bounds.width() - foreground.bounds.width()) / 2f
            val offsetY = (background.bounds.height() - foreground.bounds.height()) / 2f

            // `save`/`restore` keeps the translation from affecting anything drawn on the canvas
            // afterwards.
            canvas.save()
            canvas.translate(offsetX, offsetY)

            foreground.draw(canvas)

            canvas.restore()
        } else {
            foreground.draw(canvas)
        }
    }

    override fun getIntrinsicHeight(): Int {
        return size
    }

    override fun getIntrinsicWidth(): Int {
        return size
    }

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.UNKNOWN", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }

    override fun setAlpha(alpha: Int) {
        background.alpha = alpha
        foreground.alpha = alpha
        invalidateSelf()
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        background.setBounds(left, top, right, bottom)
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        background.colorFilter = colorFilter
        foreground.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * This is the only way to size the foreground; without it, the foreground keeps whatever
     * bounds it already had.
     */
    fun setForegroundBounds(left: Int, top: Int, right: Int, bottom: Int) {
        foreground.setBounds(left, top, right, bottom)
    }

    override fun setTintList(tint: ColorStateList?) {
        // The foreground keeps its own tint.
        background.setTintList(tint)
        invalidateSelf()
    }
}
