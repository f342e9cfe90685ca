/*
 * Turns an image behind a content uri into a downsampled, upright Bitmap. A caller reads the
 * bounds with getImageDimension, passes them to computePowerOf2Scale to get a sample size, then
 * gives that to decodeBitmap, which decodes at that size and rotates by the EXIF orientation. Each
 * step opens its own stream from the ContentResolver, so the uri must be readable more than once.
 */
package com.bellenor.sdk.util.image

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.IOException
import java.io.InputStream
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

object ImageUtil {

    /**
     * Picks a divisor from the source and target sizes, then raises it until source divided by it
     * fits maxWidth and maxHeight, where a cap of 0 is ignored. The target pass runs only when
     * both targets are positive, and its power-of-2 loops compare halved source sides, so the
     * decoded sides may be up to twice the target.
     */
    private fun computeSampleScale(
        srcWidth: Int,
        srcHeight: Int,
        targetWidth: Int,
        targetHeight: Int,
        maxWidth: Int = 0,
        maxHeight: Int = 0,
        scaleType: ImageScaleType = ImageScaleType.CROP,
        powerOf2Scale: Boolean = true
    ): Int {
        var scale = 1

        if (targetWidth > 0 && targetHeight > 0) {
            scale = when (scaleType) {
                ImageScaleType.FIT_INSIDE ->
                    if (powerOf2Scale) {
                        val halfSrcWidth = srcWidth / 2
                        val halfSrcHeight = srcHeight / 2
                        var scale = 1
                        // FIT_INSIDE doubles while either half side exceeds its target, and CROP
                        // below doubles only while both do: 4000x3000 to 1000x500 gives 4 here and
                        // 2 for CROP.
                        while (halfSrcWidth / scale > targetWidth ||
                            halfSrcHeight / scale > targetHeight
                        ) {
                            scale *= 2
                        }
                        scale
                    } else {
                        // Without power-of-2 steps the same example gives max(4, 6) = 6 here and
                        // min(4, 6) = 4 for CROP.
                        max(srcWidth / targetWidth, srcHeight / targetHeight)
                    }

                ImageScaleType.CROP ->
                    if (powerOf2Scale) {
                        val halfSrcWidth = srcWidth / 2
                        val halfSrcHeight = srcHeight / 2
                        var scale = 1
                        while ((halfSrcWidth / scale > targetWidth) &&
                            (halfSrcHeight / scale > targetHeight)
                        ) {
                            scale *= 2
                        }
                        scale
                    } else {
                        min(srcWidth / targetWidth, srcHeight / targetHeight)
                    }
            }
            // Integer division gives 0 when a target is larger than the source, as in 800 / 1000,
            // so the divisor is clamped to 1.
            if (scale < 1) {
                scale = 1
            }
        }

        // Now reduce the scale to max size.
        while (maxWidth > 0 && srcWidth / scale > maxWidth ||
            maxHeight > 0 && srcHeight / scale > maxHeight
        ) {
            // With caps equal to the targets, the example above rises from 4 or 2 to 8, since at 4
            // the height 3000 / 4 = 750 still exceeds 500.
            if (powerOf2Scale) {
                scale *= 2
            } else {
                scale++
            }
        }
        return scale
    }

    /**
     * Derives each cap by multiplying its target by maxTargetScale and truncating, and keeps the
     * default CROP mode and power-of-2 steps.
     */
    private fun computeSampleScale(
        srcWidth: Int,
        srcHeight: Int,
        targetWidth: Int,
        targetHeight: Int,
        maxTargetScale: Float,
    ): Int {
        // Now reduce the scale to normalized size.
        return computeSampleScale(
            srcWidth,
            srcHeight,
            targetWidth,
            targetHeight,
            (targetWidth * maxTargetScale).toInt(),
            (targetHeight * maxTargetScale).toInt())
    }

    /**
     * Only the three plain rotation tags map to degrees; any other EXIF orientation, mirrored ones
     * included, and any IOException while reading give 0, so the bitmap is left as decoded.
     */
    private fun getImageOrientation(cr: ContentResolver, uri: Uri): Int {
        openInputStream(cr, uri).use {
            try {
                val exifInterface = ExifInterface(it)
                val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)
                return when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return 0
            }
        }
    }

    private fun openInputStream(cr: ContentResolver, uri: Uri): InputStream {
        return requireNotNull(cr.openInputStream(uri)) {
            "Failed to open input stream: $uri"
        }
    }

    private fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees == 0)
            return bitmap

        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        val rotatedBitmap = Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.getWidth(),
            bitmap.getHeight(), matrix, true
        )
        // createBitmap may return the same object, and only a new bitmap frees the source, so
        // callers must use only the returned bitmap afterwards.
        if (rotatedBitmap !== bitmap)
            bitmap.recycle()
        return rotatedBitmap
    }

    /**
     * @param dimension image dimension
     * @param widthLimit target width limit. If no limit, then 0.
     * @param heightLimit target height limit. If no limit, then 0.
     * @param sizeLimit image size limit. If in range, the scale will be 1.
     */
    fun computePowerOf2Scale(
        dimension: ImageDimension,
        widthLimit: Int,
        heightLimit: Int,
        sizeLimit: Int) : Int {

        val width = dimension.width
        val height = dimension.height

        val targetWidth: Int
        val targetHeight: Int

        // Any positive limit switches to limit mode with both values as targets; when only one is
        // positive the target pass is skipped and the cap loop alone applies, so 4000x3000 with
        // widthLimit 1000 doubles to 4.
        if (widthLimit > 0 || heightLimit > 0) {
            targetWidth = widthLimit
            targetHeight = heightLimit
        } else {
            val size = (width * height).toDouble()
            if (size <= sizeLimit) {
                return 1
            }
            // Scales both sides by the square root of sizeLimit over the pixel count, keeping the
            // aspect ratio: 4000x3000 with a limit of 3,000,000 gives targets 2000x1500 and a
            // result of 2.
            val scale = sqrt(sizeLimit / size)
            targetHeight = (height * scale).toInt()
            targetWidth = (width * scale).toInt()
        }

        return computeSampleScale(
            width, height,
            targetWidth, targetHeight,
            1.0f)
    }

    /**
     * Decode the image size from [uri].
     */
    fun getImageDimension(cr: ContentResolver, uri: Uri) : ImageDimension {
        // With inJustDecodeBounds set, BitmapFactory reads only the header, returns no bitmap and
        // fills outWidth and outHeight.
        openInputStream(cr, uri).use {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(it, null, options)
            return ImageDimension(width =options.outWidth, height = options.outHeight)
        }
    }

    fun decodeBitmap(
        cr: ContentResolver,
        uri: Uri,
        powerOf2Scale: Int,
        config: Bitmap.Config? = Bitmap.Config.ARGB_8888): Bitmap? {

        val options = BitmapFactory.Options()
        // BitmapFactory divides each side by inSampleSize, so 2 decodes a quarter of the pixels.
        options.inSampleSize = powerOf2Scale
        options.inPreferredConfig = config

        val thumbBitmap = openInputStream(cr, uri).use {
            BitmapFactory.decodeStream(it, null, options)
        }

        return thumbBitmap?.let {
            // Orientation is read from a second stream only when decoding succeeded; a failed
            // decode returns null without it.
            val degrees = getImageOrientation(cr, uri)
            rotateBitmap(thumbBitmap, degrees)
        }
    }
}
