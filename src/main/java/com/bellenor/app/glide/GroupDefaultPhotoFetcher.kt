/*
 * Makes the image bytes for a GroupDefaultPhoto by cutting a square from a bundled pattern asset,
 * which is picked by the two flags. A number from 0 to 127, derived from the group id, fixes the
 * cut's offset, rotation and vertical flip, so one id always yields one variant. Full-size cuts
 * are then cropped to 16:9 and JPEG-encoded in memory. loadData reports through the callback
 * before returning and keeps the stream in a field that cleanup closes.
 */
package com.bellenor.app.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Matrix
import android.graphics.Rect
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.bellenor.app.AppConfig
import com.bellenor.utils.Logger
import com.bellenor.utils.SysUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

@Suppress("MemberVisibilityCanBePrivate")
internal class GroupDefaultPhotoFetcher(
    private val context: Context,
    private val model: GroupDefaultPhoto) : DataFetcher<InputStream> {

  private var inputStream: InputStream? = null

  /** @suppress */
  override fun cancel() {}

  /** @suppress */
  override fun cleanup() {
    val inputStream = inputStream
    if (inputStream != null) {
      try {
        inputStream.close()
      } catch (e: IOException) {
      }
      this.inputStream = null
    }
  }

  /** @suppress */
  override fun getDataClass(): Class<InputStream> {
    @Suppress("UNCHECKED_CAST")
    return InputStream::class.java as Class<InputStream>
  }

  /** @suppress */
  override fun getDataSource(): DataSource {
    return DataSource.LOCAL
  }

  /** @suppress */
  override fun loadData(
      priority: Priority,
      callback: DataFetcher.DataCallback<in InputStream>
  ) {
    var groupId = model.id
    // When this flag is set, every group gets the same fixed id and therefore the same picture.
    groupId = if (AppConfig.FOR_AUTO_TEST) "FFFF" else groupId

    val isSubgroup = model.isSubgroup
    val isSmall = model.isSmall

    val assetPath = if (isSubgroup)
      if (isSmall) "subgroup_cover_pattern_small.jpg" else "subgroup_cover_pattern.webp"
    else
      if (isSmall) "group_cover_pattern_small.jpg" else "group_cover_pattern.webp"

    val pictureSize = if (isSmall) 180 else 1024

    val iid: Double
    iid = try {
      val start = groupId.length - 2
      val hex = groupId.substring(start)
      // Halves the value of the id's last two hex digits, so iid falls in 0..127; e.g. "...a7"
      // gives 0xa7 = 167 and iid 83. Ids shorter than two characters or not ending in hex throw
      // here, and fall back to the hash modulo 128.
      Math.floor(Integer.parseInt(hex, 16) / 2.0)
    } catch (ex: Exception) {
      (Math.abs(groupId.hashCode()) % 128).toDouble()
    }

    // Separate bit groups of iid choose the variant; for iid 83 this gives offsetX 2, offsetY 2,
    // flipY 0 and degrees 270.
    val offsetX = Math.floor(iid / 8.0 % 4.0).toInt()
    val offsetY = Math.floor(iid / 32.0 % 4.0).toInt()
    val flipY = Math.floor(iid / 4.0 % 2.0).toInt()
    val degrees = Math.floor(iid % 4.0).toInt() * 90

    var inputStream: InputStream? = null

    var result: ByteArrayInputStream? = null
    var exception: Exception? = null
    var decoder: BitmapRegionDecoder? = null

    // The cut moves in steps of edge: 170 pixels for a 1024 square (offsets 0 to 510) and 30
    // pixels for a 180 square.
    val margin = pictureSize / 2
    val edge = margin / 3

    try {
      inputStream = context.assets.open(assetPath)

      decoder = BitmapRegionDecoder.newInstance(inputStream, false)
      if (decoder != null) {
        var coverPhoto =
            decoder.decodeRegion(
                Rect(
                    offsetX * edge,
                    offsetY * edge,
                    offsetX * edge + pictureSize,
                    offsetY * edge + pictureSize),
                options)

        if (coverPhoto != null) {
          val matrix = Matrix()
          matrix.postRotate(degrees.toFloat())
          matrix.postScale(1f, if (flipY == 1) -1f else 1f)
          val bitmap =
              Bitmap.createBitmap(
                      coverPhoto,
                      0,
                      0,
                      coverPhoto.width,
                      coverPhoto.height,
                      matrix,
                      true)
          // createBitmap may return the source itself when no transform applies, so the source is
          // recycled only when a new bitmap was made.
          if (bitmap != coverPhoto) {
            coverPhoto.recycle()
          }

          coverPhoto = bitmap

          // Crop the full-size pattern to a centered 16:9 band
          if (coverPhoto != null && !isSmall) {
            val resultWidth = coverPhoto.width
            // For a 1024x1024 cut, this keeps a 1024x576 band starting at y = 224.
            val resultHeight = resultWidth * 9 / 16
            val resultY = (coverPhoto.height - resultHeight) / 2
            val resultBitmap =
                Bitmap.createBitmap(coverPhoto, 0, resultY, resultWidth, resultHeight)
            if (resultBitmap != coverPhoto) {
              coverPhoto.recycle()
            }
            coverPhoto = resultBitmap
          }

          var byteArrayInputStream: ByteArrayInputStream? = null
          if (coverPhoto != null) {
            val bufferStream = ByteArrayOutputStream()
            // If encoding fails, result stays null; the bitmap is recycled either way, since only
            // the bytes are passed on.
            if (coverPhoto.compress(Bitmap.CompressFormat.JPEG, 100, bufferStream)) {
              byteArrayInputStream = ByteArrayInputStream(bufferStream.toByteArray())
            }

            result = byteArrayInputStream
            coverPhoto.recycle()
          }
        }
      }
    } catch (ex: Exception) {
      exception = ex
      Logger.default.loge(ex)
    } finally {
      // Runs on success and on failure alike, releasing the asset stream and the decoder; the
      // produced stream is kept in the field so cleanup can close it later.
      SysUtils.closeSilently(inputStream)
      decoder?.recycle()
    }

    this.inputStream = result
    if (exception != null) {
      callback.onLoadFailed(exception)
    } else {
      callback.onDataReady(result)
    }
  }

  companion object {
    private val options = BitmapFactory.Options()
  }
}
