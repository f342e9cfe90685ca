/*
 * Draws a bitmap clipped to an oval and reports the given size as both intrinsic width and height.
 */
package com.bellenor.view.widgets

import android.graphics.Bitmap
import com.makeramen.roundedimageview.RoundedDrawable

class CircularBitmapDrawable(bitmap: Bitmap, private val size: Int) : RoundedDrawable(bitmap) {
    init {
        setOval(true)
    }

    override fun getIntrinsicHeight() = size

    override fun getIntrinsicWidth() = size
}
