/*
 * Draws a square drawable by painting two children into the same bounds. Alpha, color filter and
 * bounds are forwarded to both children, and the setters call invalidateSelf so the view redraws.
 */
package com.bellenor.view.widgets

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Draws two drawables: the background first, then the foreground on top of it.
 * A tint list is applied to the background only.
 */
class TeamShirtDrawable(val background: Drawable, val foreground: Drawable, val size: Int) :
    Drawable() {
    override fun draw(canvas: Canvas) {
        background.draw(canvas)
        foreground.draw(canvas)
    }

    /**
     * The same size serves as width and height, so the intrinsic shape is square.
     */
    override fun getIntrinsicHeight(): Int {
        return size
    }

    override fun getIntrinsicWidth(): Int {
        return size
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }

    /**
     * Only the children keep the alpha; this drawable stores none itself.
     */
    override fun setAlpha(alpha: Int) {
        background.alpha = alpha
        foreground.alpha = alpha
        invalidateSelf()
    }

    /**
     * The Rect overload of setBounds delegates here, so both children always match this drawable's
     * bounds.
     */
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        background.setBounds(left, top, right, bottom)
        foreground.setBounds(left, top, right, bottom)
    }

    /**
     * Unlike the tint, the color filter is applied to both layers.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        background.colorFilter = colorFilter
        foreground.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun setTintList(tint: ColorStateList?) {
        background.setTintList(tint)
        invalidateSelf()
    }
}
