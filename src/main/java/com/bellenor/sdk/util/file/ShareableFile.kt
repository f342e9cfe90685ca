/*
 * Wraps a named file inside one of FileUtil's storage folders so it can be handed to other apps
 * through a FileProvider URI. The MIME type comes from the name's extension, or else from the
 * caller's fallback. Companion factories pick the folder: pictures and videos take a given or
 * timestamped name, and downloads take a given name or one derived from a URL.
 */
package com.bellenor.sdk.util.file

import android.content.Context
import android.net.Uri
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.MimeTypeUtil
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * A wrapper for file that can be shared with public.
 */
class ShareableFile private constructor(
    val context: Context,
    val fileDir: File,
    val fileName: String,
    /**
     * In case we cannot get the mime type from the file name, use this as fall back.
     */
    unknownMimeType: String? = null
) {
    /**
     * Only builds the path; nothing here creates the file or, for URL downloads, its hashed
     * subfolder.
     */
    val file: File = File(fileDir, fileName)
    val mimeType: String? = MimeTypeUtil.getMimeTypeFromExtension(FileUtil.getFileExtension(fileName))
            ?: unknownMimeType

    /**
     * Built on each read rather than stored.
     */
    val uri: Uri
        get() = FileUtil.getUriForFile(context, file)

    companion object {
        fun forDownload(context: Context, fileName: String, unknownMimeType: String? = null): ShareableFile {
            return ShareableFile(context, FileUtil.getDownloadsDir(context), fileName, unknownMimeType)
        }

        fun forPicture(context: Context, fileName: String): ShareableFile {
            return ShareableFile(context, FileUtil.getPicturesDir(context), fileName)
        }

        fun forVideo(context: Context, fileName: String): ShareableFile {
            return ShareableFile(context, FileUtil.getVideosDir(context), fileName)
        }

        fun forPicture(context: Context, prefix: String, suffix: String = ".jpg"): ShareableFile {
            return forPicture(context, FileUtil.generateFileName(prefix, suffix))
        }

        fun forVideo(context: Context, prefix: String, suffix: String = ".mp4"): ShareableFile {
            return forVideo(context, FileUtil.generateFileName(prefix, suffix))
        }

        fun forDownloadUrl(
            context: Context,
            url: String,
            unknownMimeType: String? = null,
            unknownFileName: String = "unknown"
        ): ShareableFile {
            val uri = Uri.parse(url)
            // The last path segment is sanitised, and "." or ".." are rejected so the name cannot
            // point at the folder itself or its parent; either case falls back to unknownFileName.
            val lastPathSegment = FileUtil.safeFileName(uri.lastPathSegment)
                ?.takeUnless { it == "." || it == ".." }
            // A name over 160 characters keeps its first 80 and last 80 characters joined by an
            // ellipsis. A 200-character segment thus becomes 161 characters and keeps its
            // extension.
            val fileName = when {
                lastPathSegment.isNullOrEmpty() -> unknownFileName

                // Truncate file name if it is too long
                lastPathSegment.length > 80 * 2 -> {
                    "${lastPathSegment.substring(0..79)}\u2026${lastPathSegment.substring(lastPathSegment.length - 80)}"
                }

                else -> lastPathSegment
            }

            // Each URL gets its own subfolder named after its MD5 hash, so equal file names from
            // different URLs land in different folders. Without MD5, the downloads folder is used
            // directly.
            val result = FileUtil.getDownloadsDir(context).let { dir ->
                val md5 = md5(url)
                if (md5 != null) File(dir, md5) else dir
            }

            return ShareableFile(context, result, fileName, unknownMimeType)
        }

        // The digest bytes are read as a signed number, made non-negative and written in base 36,
        // which gives a short folder name. The same URL always gives the same name.
        private fun md5(url: String): String? = try {
            MessageDigest.getInstance("MD5")
                .apply { update(url.toByteArray()) }
                .let { BigInteger(it.digest()).abs().toString(36) }
        } catch (e: NoSuchAlgorithmException) {
            Logger.error("ShareableFile", e) { "MD5: $url" }
            null
        }
    }
}
