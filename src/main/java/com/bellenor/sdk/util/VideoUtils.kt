/*
 * Helpers for MP4 and QuickTime video: a frame decoder built on MediaMetadataRetriever, plus
 * mappings between mime types and file extensions limited to those two formats.
 */
package com.bellenor.sdk.util

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri

object VideoUtils {

    private const val MIME_TYPE_MP4 = "video/mp4"
    private const val MIME_TYPE_MOV = "video/quicktime"
    private const val EXT_MP4 = "mp4"
    private const val EXT_MOV = "mov"

    private val SUPPORTED_MIME_TYPES = setOf(MIME_TYPE_MP4, MIME_TYPE_MOV)
    private val SUPPORTED_EXTENSIONS = setOf(EXT_MP4, EXT_MOV)

    /**
     * Any failure in opening the source or decoding yields null, and the retriever is released in
     * finally even when decoding throws, with release errors also swallowed.
     */
    private fun decodeFrameAtTime(context: Context, uri: Uri, timeUs: Long): Bitmap? {
        return kotlin.runCatching {
            with(MediaMetadataRetriever()) {
                try {
                    setDataSource(context, uri)
                    getFrameAtTime(timeUs)
                } finally {
                    runCatching { release() }
                }
            }
        }.getOrNull()
    }

    fun decodeFrame(context: Context, uri: Uri): Bitmap? {
        return decodeFrameAtTime(context, uri, 0L)
    }

    fun getExtensionByMimeType(mimeType: String?): String? {
        return when (mimeType) {
            MIME_TYPE_MP4 -> EXT_MP4
            MIME_TYPE_MOV -> EXT_MOV
            else -> null
        }
    }

    fun getMediaType(filePath: String): String? {
        // Example: "clip.MOV" gives "MOV", lowercased to "mov", then "video/quicktime"; with no
        // dot the whole path is treated as the extension.
        return getMimeTypeByExtension(filePath.substringAfterLast("."))
    }

    fun getMimeTypeByExtension(ext: String?): String? {
        return when (ext?.lowercase()) {
            EXT_MP4 -> MIME_TYPE_MP4
            EXT_MOV -> MIME_TYPE_MOV
            else -> null
        }
    }

    fun isVideo(mimeType: String?): Boolean {
        // Any mime type containing "video", such as "video/webm", counts here, unlike
        // supportMimeType which accepts only the two listed types.
        return mimeType?.contains("video") == true
    }

    fun supportExtension(ext: String?): Boolean {
        return ext in SUPPORTED_EXTENSIONS
    }

    fun supportMimeType(mimeType: String?): Boolean {
        return mimeType in SUPPORTED_MIME_TYPES
    }
}
