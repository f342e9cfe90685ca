/*
 * Normalises MIME type strings and derives a MIME type from a file extension or a Uri.
 * getMimeTypeFromUri extracts an extension and resolves it through a fixed table, with Android's
 * MimeTypeMap as the fallback. It then runs the result through correct.
 */
package com.bellenor.sdk.util

import android.net.Uri
import android.webkit.MimeTypeMap
import java.util.regex.Pattern

object MimeTypeUtil {

    private val PATTERN_GPX = Pattern.compile("application/.*gpx")

    /**
     * Null or empty input is returned as it is. Matching is case-sensitive, so "IMAGE/JPG" passes
     * through unchanged.
     */
    fun correct(mimeType: String?): String? {
        if (mimeType.isNullOrEmpty()) {
            return mimeType
        }

        // The contains check skips the regex for most types. The regex must match the whole
        // string, so "application/x-gpx" becomes "application/gpx+xml". "application/gpx+xml"
        // itself does not match and is returned unchanged.
        return when (mimeType) {
            "image/jpg" -> "image/jpeg"
            "image/x-ms-bmp" -> "image/bmp"
            else -> if (mimeType.contains("gpx") && PATTERN_GPX.matcher(mimeType).matches()) {
                "application/gpx+xml"
            } else {
                mimeType
            }
        }
    }

    fun getMimeTypeFromExtension(extension: String?): String? {
        if (extension.isNullOrEmpty()) return null

        // Lowercasing lets "PDF" and "pdf" both resolve to application/pdf.
        val lowerExtension = extension.lowercase()

        return when (lowerExtension) {
            "csv" -> "text/csv"
            "doc" -> "application/msword"
            "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            "gpx" -> "application/gpx+xml"
            "ppt" -> "application/vnd.ms-powerpoint"
            "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            "xls" -> "application/vnd.ms-excel"
            "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            "jpg", "jpeg" -> "image/jpeg"
            "gif" -> "image/gif"
            "png" -> "image/png"
            "bmp" -> "image/bmp"
            "tif", "tiff" -> "image/tiff"
            "pdf" -> "application/pdf"
            "rtf" -> "application/rtf"
            "txt" -> "text/plain"
            else -> {
                // Extensions not listed above go to Android's table, which can return null.
                val extensionMap = MimeTypeMap.getSingleton()
                extensionMap.getMimeTypeFromExtension(lowerExtension)
            }
        }
    }

    fun getMimeTypeFromUri(uri: Uri): String? {
        var extension: String?

        if ("file" == uri.scheme) {
            // For file Uris the text after the last dot of the path is used. With no dot this text
            // is empty, and getMimeTypeFromExtension then returns null.
            extension = uri.path?.substringAfterLast('.', "")
        } else {
            // For other schemes, MimeTypeMap pulls the extension from the full Uri string.
            extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        }

        return getMimeTypeFromExtension(extension)?.let { correct(it) }
    }
}
