/*
 * Maps an image stream's EXIF orientation tag to a rotation in degrees.
 */
package com.bellenor.feature.media.utils

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

object Exif {

    /**
     * Reads the EXIF orientation of an encoded image as degrees: 0, 90, 180 or 270.
     */
    @JvmStatic
    fun getOrientation(input: InputStream?): Int {
        // No stream means no rotation.
        if (input == null) return 0
        // A missing tag, a flipped orientation and a transposed orientation all give 0.
        return when (ExifInterface(input).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }
}
