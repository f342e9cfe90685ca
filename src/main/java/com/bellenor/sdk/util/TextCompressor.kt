/*
 * Shrinks long strings by GZIP-compressing their UTF-8 bytes, encoding the result as URL-safe
 * unpadded Base64 and tagging it with a "GZIP:" prefix; decompressText reverses this only for
 * prefixed input. Both directions catch any Throwable and return the input unchanged, so callers
 * never get an exception but may get the original text back. isCompressed and getCompressionStats
 * rely on the same prefix.
 */
package com.bellenor.sdk.util

import android.util.Base64
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.io.readText
import kotlin.io.use
import kotlin.text.Charsets

object TextCompressor {

    private const val COMPRESSION_THRESHOLD = 4096 // 4KB

    fun compressText(text: String?): String? {
        return try {
            // Null and empty input pass through. The threshold counts UTF-16 chars, not bytes: a
            // 4096-char string is returned unchanged, while a 4097-char string is compressed.
            if (text.isNullOrEmpty() || text.length <= COMPRESSION_THRESHOLD) return text
            val compressed = compressGZIP(text.toByteArray(Charsets.UTF_8))
            "GZIP:${compressed}"
        } catch (_: Throwable) {
            text
        }
    }

    fun decompressText(compressedText: String?): String? {
        return try {
            if (compressedText.isNullOrEmpty()) return compressedText
            when {
                compressedText.startsWith("GZIP:") -> {
                    // Drops the five-character "GZIP:" prefix.
                    val encodedData = compressedText.substring(5)
                    decompressGZIP(encodedData)
                }
                else -> compressedText
            }
        } catch (_: Throwable) {
            compressedText // fallback
        }
    }

    private fun compressGZIP(input: ByteArray): String {
        val outputStream = ByteArrayOutputStream()
        // use closes the GZIP stream before toByteArray, which flushes the trailer; reading the
        // bytes earlier would give truncated data.
        GZIPOutputStream(outputStream).use { it.write(input) }
        val compressedBytes = outputStream.toByteArray()
        return encodeBase64URL(compressedBytes)
    }

    private fun decompressGZIP(compressed: String): String {
        val compressedBytes = decodeBase64URL(compressed)
        val gzipStream = GZIPInputStream(ByteArrayInputStream(compressedBytes))
        return BufferedReader(gzipStream.reader(Charsets.UTF_8)).use { it.readText() }
    }

    private fun encodeBase64URL(input: ByteArray): String =
        Base64.encodeToString(input, Base64.URL_SAFE or Base64.NO_PADDING)

    private fun decodeBase64URL(input: String): ByteArray =
        Base64.decode(input, Base64.URL_SAFE or Base64.NO_PADDING)

    fun isCompressed(content: String?): Boolean =
        content?.startsWith("GZIP:") == true

    fun getCompressionStats(original: String, compressed: String): CompressionStats {
        val originalSize = original.length
        val compressedSize = compressed.length
        // Compressed length as a percentage of the original length, in characters: 10000 chars
        // shrunk to 2500 gives 25.0. An empty original yields 0.0 to avoid dividing by zero.
        val ratio = if (originalSize > 0) (compressedSize.toDouble() / originalSize) * 100 else 0.0
        val algorithm = if (compressed.startsWith("GZIP:")) "GZIP" else "None"
        return CompressionStats(
            originalSize = originalSize,
            compressedSize = compressedSize,
            compressionRatio = ratio,
            algorithm = algorithm,
        )
    }

    data class CompressionStats(
        val originalSize: Int,
        val compressedSize: Int,
        val compressionRatio: Double,
        val algorithm: String,
    )
}
