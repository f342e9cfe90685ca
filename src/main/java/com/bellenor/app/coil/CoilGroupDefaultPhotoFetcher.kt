/*
 * Builds a deterministic default cover for a group by cutting a square region out of a bundled
 * pattern asset, then rotating and optionally flipping it. The region offset, the rotation and the
 * flip are chosen from the group id. Large requests are further cropped to a centered 16:9 strip,
 * and the result is re-encoded to JPEG in memory. The same id always yields the same image. A null
 * decode or a failed compression throws instead of returning null.
 */
package com.bellenor.app.coil

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Matrix
import android.graphics.Rect
import coil3.ImageLoader
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import com.bellenor.app.AppConfig
import com.bellenor.app.glide.GroupDefaultPhoto
import com.bellenor.utils.SysUtils
import okio.FileSystem
import okio.buffer
import okio.source
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import kotlin.math.abs
import kotlin.math.floor

class CoilGroupDefaultPhotoFetcher(
    private val model: GroupDefaultPhoto,
    private val options: Options
) : Fetcher {

    companion object {
        /**
         * Each axis offset is a whole number of cells, cropSize / GRID_SIZE wide, so 30 px for
         * small and 170 px for large.
         */
        private const val GRID_SIZE = 3
    }
    override suspend fun fetch(): FetchResult? {
        // A fixed id under auto-test makes the generated cover the same on every run.
        val groupId = if (AppConfig.FOR_AUTO_TEST) "FFFF" else model.id
        var isSubgroups = model.isSubgroup
        val isSmallRequest = model.isSmall

        val assetName = if (isSubgroups) {
            if (isSmallRequest) {
                "subgroup_cover_pattern_small.jpg"
            } else {
                "subgroup_cover_pattern.webp"
            }
        } else {
            if (isSmallRequest) {
                "group_cover_pattern_small.jpg"
            } else {
                "group_cover_pattern.webp"
            }
        }

        val imageSize = if (isSmallRequest) 180 else 1024
        val cropSize = imageSize / 2
        // Region offset, rotation and flip are derived from the last two hex digits of the group id
        var deg: Double
        try {
            val encodedValue: Double =
                groupId.substring(groupId.length - 2).toInt(16).toDouble()
            // Two hex digits give 0..255, halved to 0..127, the same range as the hash fallback
            // below.
            deg = floor(encodedValue / 2)
        } catch (e: Exception) {
            // Reached when the id is shorter than two characters or its tail is not hex.
            deg = (abs(groupId.hashCode()) % 128).toDouble()
        }
        // Example for a small request with an id ending "a7": 0xa7 is 167, so deg is 83. Tilt is
        // 83 % 4 = 3, which rotates 270°. For offsetX, 83/8 % 4 floors to 2, giving 60 px. For
        // offsetY, 83/32 % 4 floors to 2, also 60 px. For flip, 83/4 % 2 floors to 0, so there is
        // no flip.
        val tilt = floor(deg % 4).toInt()
        val offsetX =
            (floor(deg / 8 % 4).toInt() * (cropSize / GRID_SIZE))
        val offsetY =
            (floor(deg / 32 % 4).toInt() * (cropSize / GRID_SIZE))
        val flip = floor(deg / 4 % 2).toInt()
        var ins: InputStream? = null
        var regionDecoder: BitmapRegionDecoder? = null
        val bytes =
            try {
                ins = options.context.assets.open(assetName)
                regionDecoder = BitmapRegionDecoder.newInstance(ins, false)
                val bitmap = regionDecoder?.decodeRegion(
                    Rect(
                        offsetX,
                        offsetY,
                        offsetX + imageSize,
                        imageSize + offsetY
                    ),
                    BitmapFactory.Options()
                )
                if (bitmap == null) {
                    null
                } else {
                    val matrix = Matrix()
                    val flipX = 1f
                    val flipY = if (flip == 1) -1f else 1f
                    matrix.postRotate((tilt * 90).toFloat())
                    matrix.postScale(flipX, flipY)
                    var transformedBitmap: Bitmap? = null
                    transformedBitmap = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                        matrix,
                        true
                    )
                    // createBitmap may return its input unchanged, so recycling is skipped in that
                    // case to keep the result usable.
                    if (transformedBitmap != bitmap) {
                        bitmap.recycle()
                    }
                    if (transformedBitmap != null && !isSmallRequest) {
                        val cardWidth = transformedBitmap.width
                        // For a 1024-wide bitmap this gives a height of 576, starting at y = (1024
                        // - 576) / 2 = 224.
                        val cardHeight = (cardWidth * 9 / 16)
                        val cardBitmap = Bitmap.createBitmap(
                            transformedBitmap,
                            0,
                            (transformedBitmap.height - cardHeight) / 2,
                            cardWidth,
                            cardHeight
                        )
                        if (cardBitmap != transformedBitmap) {
                            transformedBitmap.recycle()
                        }
                        transformedBitmap = cardBitmap
                    }
                    if (transformedBitmap == null) {
                        null
                    } else {
                        val bos = ByteArrayOutputStream()
                        val jpegBytes =
                            if (transformedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)) {
                                ByteArrayInputStream(bos.toByteArray())
                            } else {
                                null
                            }
                        // The pixels already live in the byte array, so the bitmap can be freed
                        // before returning.
                        transformedBitmap.recycle()
                        jpegBytes
                    }
                }
            } finally {
                // Runs whether decoding succeeds, returns null or throws, so the decoder and the
                // asset stream are released on every path.
                regionDecoder?.recycle()
                SysUtils.closeSilently(ins)
            }

        if (bytes != null) {
            return SourceFetchResult(ImageSource(bytes.source().buffer(), FileSystem.SYSTEM), "image/jpeg", DataSource.MEMORY)
        } else {
            throw IllegalStateException("Failed to generate group default photo")
        }
    }

    class Factory : Fetcher.Factory<GroupDefaultPhoto> {
        override fun create(
            data: GroupDefaultPhoto,
            options: Options,
            imageLoader: ImageLoader
        ): Fetcher {
            return CoilGroupDefaultPhotoFetcher(data, options)
        }
    }
}
