/*
 * Glide bitmap transformation that redraws a bitmap at its own size through a PorterDuff colour
 * filter. Equals, hashCode and the disk cache key are all built from colour and mode, so Glide's
 * caches keep differently tinted results apart.
 */
package com.bellenor.app.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorInt
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Draws the bitmap through a colour filter (the group's colour over its default photo).
 */
class ColorFilterTransformation(context: Context, @ColorInt private val color: Int, private val mode: PorterDuff.Mode) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Keeps the source size and ignores outWidth and outHeight; a null config falls back to
        // ARGB_8888 so the canvas can draw into the result.
        val result = pool.get(toTransform.width, toTransform.height, toTransform.config ?: Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply { colorFilter = PorterDuffColorFilter(this@ColorFilterTransformation.color, mode) }
        Canvas(result).drawBitmap(toTransform, 0f, 0f, paint)
        return result
    }

    override fun equals(other: Any?) = other is ColorFilterTransformation && other.color == color && other.mode == mode

    override fun hashCode() = 31 * (31 * ID.hashCode() + color) + mode.ordinal

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The mode is written by its name, so the same colour with another mode gives a different
        // key.
        messageDigest.update("$ID$color$mode".toByteArray(Key.CHARSET))
    }

    private companion object {
        const val ID = "com.bellenor.app.glide.ColorFilterTransformation"
    }
}
