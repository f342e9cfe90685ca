/*
 * Shows a bitmap clipped to an oval by `RoundedDrawable`. It reports the fixed `size` as both
 * intrinsic width and height, so it lays out as a circle of that size.
 */
package com.bellenor.view.widgets.drawable

import android.graphics.Bitmap
import com.makeramen.roundedimageview.RoundedDrawable

class CircularBitmapDrawable(bitmap: Bitmap, private val size: Int) : RoundedDrawable(bitmap) {

    init {
        setOval(true)
    }

    override fun getIntrinsicHeight(): Int = size

    override fun getIntrinsicWidth(): Int = size

}
