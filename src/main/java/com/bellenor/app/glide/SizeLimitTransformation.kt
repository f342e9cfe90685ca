/*
 * A Glide bitmap transformation that shrinks any bitmap larger than a size limit with fitCenter
 * and returns smaller bitmaps unchanged. The limit is fixed for each instance from the device's
 * maximum canvas bitmap size. ID carries the limit into equality, the hash code and the disk cache
 * key, so results cached under different limits stay apart.
 */
package com.bellenor.app.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

class SizeLimitTransformation : BitmapTransformation() {

    // an eighth of the canvas maximum, but never below 2048
    private val mLimitWidth = (Canvas().maximumBitmapWidth / 8).let { if (it < 2048) 2048 else it }
    /**
     * The division is integer division, so a maximum of 32766 gives 4095.
     */
    private val mLimitHeight = (Canvas().maximumBitmapHeight / 8).let { if (it < 2048) 2048 else it }
    private val ID = "SizeLimitTransformation(w=$mLimitWidth,h=$mLimitHeight)"
    private val ID_BYTES = ID.toByteArray(Key.CHARSET)

    override fun equals(other: Any?): Boolean {
        return other is SizeLimitTransformation && ID == other.ID
    }

    override fun hashCode(): Int {
        return ID.hashCode()
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val toReturn: Bitmap
        // The requested outWidth and outHeight are ignored. When either side is over its limit,
        // fitCenter scales the bitmap to fit inside both limits.
        if (toTransform.width <= mLimitWidth && toTransform.height <= mLimitHeight) {
            toReturn = toTransform
        } else {
            toReturn = TransformationUtils.fitCenter(pool, toTransform, mLimitWidth, mLimitHeight)
        }
        return toReturn
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }
}
