/*
 * Reads image metadata from a content Uri without decoding pixels: the bounds as a Dimension and
 * the EXIF rotation in degrees. Each method opens its own stream from the ContentResolver and
 * closes it with use. Any failure, whether an exception or a null stream, becomes a fallback: null
 * for the dimension and 0 for the orientation.
 */
package com.bellenor.sdk.util.media

import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface

object ImageUtil {

    /**
     * Decodes the bounds of the image at [uri]. Returns its width and height, or null on failure.
     */
    fun getImageDimension(contentResolver: ContentResolver, uri: Uri): Dimension? {
        val `is` = try {
            contentResolver.openInputStream(uri)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } ?: return null

        return try {
            `is`.use { fis ->
                BitmapFactory.Options().apply {
                    // Only outWidth and outHeight are filled and decodeStream returns no bitmap,
                    // so the Options object itself carries the result.
                    inJustDecodeBounds = true
                    BitmapFactory.decodeStream(fis, null, this)
                }.let {
                    // If the stream cannot be decoded, outWidth and outHeight stay at -1 and are
                    // returned as they are.
                    Dimension(it.outWidth, it.outHeight)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Get the orientation of image from uri.
     * The returned image orientation is one of 0, 90, 180, 270.
     */
    fun getImageOrientation(contentResolver: ContentResolver, uri: Uri): Int {
        val `is` = try {
            contentResolver.openInputStream(uri)
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        } ?: return 0

        return try {
            `is`.use { fis ->
                val exif = ExifInterface(fis)

                // A missing tag reads as ORIENTATION_NORMAL, and flipped or transposed values also
                // map to 0, so only plain rotations count.
                when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
}
