/*
 * Reports upload progress for a wrapped request body while passing its length, type and bytes
 * through unchanged. writeTo puts a counting forwarding sink, buffered, between the wrapped body
 * and the real sink, then flushes. The counting sink adds up bytes written and calls the listener
 * with that total and the content length, at most once per interval in milliseconds.
 */
package com.bellenor.controller.engine

import android.os.SystemClock
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer
import java.io.IOException

class ProgressRequestBody(
    private val requestBody: RequestBody,
    internal val progressListener: SizeProgressListener?,
    internal val progressInterval: Int = 400
) : RequestBody() {

  private var bufferedSink: BufferedSink? = null

  private fun sink(sink: Sink): Sink {
    return object : ForwardingSink(sink) {

      var contentLength = 0L
      var bytesWritten = 0L
      /**
       * Starting at Long.MIN_VALUE makes the first write report at once.
       */
      var lastTimestamp = Long.MIN_VALUE

      @Throws(IOException::class)
      override fun write(source: Buffer, byteCount: Long) {
        super.write(source, byteCount)

        if (contentLength == 0L)
          contentLength = contentLength()

        bytesWritten += byteCount

        if (progressListener != null) {
          val ts = SystemClock.elapsedRealtime()
          if (ts >= lastTimestamp + progressInterval) {
            progressListener.onProgress(bytesWritten, contentLength)
            lastTimestamp = ts
          }
        }
      }
    }
  }

  override fun contentLength(): Long {
    return requestBody.contentLength()
  }

  override fun contentType(): MediaType? {
    return requestBody.contentType()
  }

  @Throws(IOException::class)
  override fun writeTo(sink: BufferedSink) {
    try {
      bufferedSink = sink(sink).buffer()

      requestBody.writeTo(bufferedSink!!)
      // Flushing pushes the last buffered bytes through the counting sink, so they are written and
      // counted.
      bufferedSink!!.flush()

    } catch (ex: IOException) {
      throw ex
    } catch (ex: Exception) {
      // Other exceptions are wrapped so callers only see IOException.
      throw IOException(ex)
    }
  }
}
