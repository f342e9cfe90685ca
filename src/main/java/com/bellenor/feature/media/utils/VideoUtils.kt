package com.bellenor.feature.media.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri

object VideoUtils {
    /**
     * Each extension pairs with one MIME type; both lookups below and the supported sets must
     * change together.
     */
    private const val MIME_TYPE_MP4 = "video/mp4"
    private const val EXT_MP4 = "mp4"
    private const val MIME_TYPE_MOV = "video/quicktime"
    private const val EXT_MOV = "mov"

    /**
     * Supported MIME types of the video.
     */
    private val SUPPORTED_MIME_TYPES = setOf(MIME_TYPE_MP4, MIME_TYPE_MOV)

    /**
     * Supported file name extensions.
     */
    private val SUPPORTED_EXTENSIONS = setOf(EXT_MP4, EXT_MOV)

    /**
     * Decode single video frame at the given position.
     *
     * @param context android app context
     * @param uri uri to the video stored.
     * @param timeUs the time position in microseconds
     * @return [Bitmap] for the decoded video frame, or null if decoding fails
     */
    private fun decodeFrameAtTime(context: Context, uri: Uri, timeUs: Long): Bitmap? {
        // Any exception from setting the source or decoding is swallowed, so an unreadable uri or
        // an undecodable stream gives null instead of throwing.
        return runCatching {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                mediaMetadataRetriever.setDataSource(context, uri)
                // The one-argument overload seeks to a sync frame near timeUs, so the returned frame
                // need not sit exactly at that time.
                mediaMetadataRetriever.getFrameAtTime(timeUs)
            } finally {
                runCatching { mediaMetadataRetriever.release() }
            }
        }.getOrNull()
    }

    /**
     * Decode a frame at first frame of the video.
     *
     * @param context the context of execution.
     * @param uri the uri of the video.
     * @return the decoded bitmap of the video.
     */
    fun decodeFrame(context: Context, uri: Uri): Bitmap? =
        decodeFrameAtTime(context, uri, 0L)

    /**
     * Returns whether the mime type supports video.
     *
     * @param mimeType the mime type of a file or media.
     * @return true if the mime type is video, false otherwise.
     */
    fun isVideo(mimeType: String?): Boolean =
        mimeType != null && mimeType.startsWith("video")

    /**
     * Returns whether the mime type is one of supported mime type.
     *
     * @param mimeType the mime type of a file or media.
     * @return true if the mime type is one of supported mime type, false otherwise.
     * @see .SUPPORTED_MIME_TYPES
     */
    fun supportMimeType(mimeType: String?): Boolean =
        mimeType != null && SUPPORTED_MIME_TYPES.contains(mimeType)

    /**
     * Returns whether the extension is one of supported extension.
     *
     * @param ext the extension of a file name.
     * @return true if the extension is one of supported extension, false otherwise.
     * @see .SUPPORTED_EXTENSIONS
     */
    fun supportExtension(ext: String?): Boolean =
        ext != null && SUPPORTED_EXTENSIONS.contains(ext)

    /**
     * Returns the media type of the given file.
     *
     * @param filePath the path of the file.
     * @return the media type of the given file.
     */
    fun getMediaType(filePath: String): String? {
        // With no dot, lastIndexOf gives -1 and the whole path becomes the extension; "clip.MOV"
        // gives "MOV", which maps to video/quicktime.
        val extension = filePath.substring(filePath.lastIndexOf(".") + 1)
        return getMimeTypeByExtension(extension)
    }

    /**
     * Returns the media mime-type of the given file extension.
     *
     * @param ext the file extension.
     * @return the mime type from extension of the file.
     * @see .SUPPORTED_MIME_TYPES
     */
    fun getMimeTypeByExtension(ext: String?): String? {
        // Only this lookup lowercases; supportExtension and getExtensionByMimeType compare
        // case-sensitively.
        return when (ext?.lowercase()) {
            EXT_MP4 -> MIME_TYPE_MP4
            EXT_MOV -> MIME_TYPE_MOV
            else -> null
        }
    }

    /**
     * Returns the extension of the file for the provided mime type.
     *
     * @param mimeType the mime type of the given file.
     * @return the extension of the given MIME type.
     */
    fun getExtensionByMimeType(mimeType: String?): String? {
        return when (mimeType) {
            MIME_TYPE_MP4 -> EXT_MP4
            MIME_TYPE_MOV -> EXT_MOV
            else -> null
        }
    }
}
