package com.bellenor.app.glide

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.bumptech.glide.request.target.BitmapImageViewTarget

/**
 * Tints the placeholder and error drawables with the group's colour; the loaded bitmap comes tinted
 * by its own transformation where it needs one.
 */
class ColorFilterBitmapImageViewTarget(view: ImageView, @ColorInt private val color: Int, private val mode: PorterDuff.Mode) :
    BitmapImageViewTarget(view) {

    override fun onLoadStarted(placeholder: Drawable?) = super.onLoadStarted(tint(placeholder))

    override fun onLoadFailed(errorDrawable: Drawable?) = super.onLoadFailed(tint(errorDrawable))

    override fun onLoadCleared(placeholder: Drawable?) = super.onLoadCleared(tint(placeholder))

    private fun tint(drawable: Drawable?): Drawable? = drawable?.mutate()?.apply { colorFilter = PorterDuffColorFilter(color, mode) }
}
