/*
 * Resolves app storage folders for pictures, videos and downloads, builds timestamped or sanitised
 * file names, turns files into FileProvider content URIs, and reads name, size and MIME type from
 * files or URIs. The folder lookups try the first external storage root, can fall back to internal
 * storage, and create the requested subfolder if it is missing. Every generated name goes through
 * the one shared date formatter.
 */
package com.bellenor.sdk.util.file

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import com.bellenor.sdk.config.BuildConfig
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.MimeTypeUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object FileUtil {
    private const val TAG = "FileUtil"

    private val DIRECTORY_PICTURES = "Pictures"
    private val DIRECTORY_VIDEOS = "Videos"
    private val DIRECTORY_DOWNLOADS = "Download"

    /**
     * The fixed US locale keeps the digits ASCII whatever the device language is, and the trailing
     * S adds milliseconds, so names made within the same second usually differ.
     */
    private val timeFormat: SimpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss_S", Locale.US)

    /**
     * Generate file name that contains a timestamp
     */
    fun generateFileName(prefix: String, suffix: String): String {
        val fileName = timeFormat.format(Date())
        return "$prefix$fileName$suffix"
    }

    /**
     * Replaces every backslash, slash, double quote and single quote with an underscore, so "a/b"
     * becomes "a_b". Replacing never shortens the text, so only an empty input turns into null.
     */
    fun safeFileName(fileName: String?): String? = fileName
        ?.replace(Regex("""[\\/"']"""), "_")
        ?.ifEmpty { null }


    fun getUriForFile(context: Context, file: File): Uri {
        // FileProvider looks the file up in the paths configured for this authority and throws
        // IllegalArgumentException when the file lies outside them.
        return FileProvider.getUriForFile(context, getFileProviderAuthorities(), file)
    }

    //region External/Internal Storage Directory
    private fun getExternalDir(context: Context, type: String, isCache: Boolean): File? {
        // Only the first storage entry is used. When it is absent the method returns null, so
        // callers can fall back to internal storage.
        val externalDir = if (isCache) {
            context.externalCacheDirs.firstOrNull()
        } else {
            context.getExternalFilesDirs(null).firstOrNull()
        } ?: return null

        // Appends the subfolder name under the chosen root and creates that folder if it is
        // missing.
        return File(externalDir, type).also {
            if (!it.exists()) {
                it.mkdirs() // Ensure folder exists
            }
        }
    }

    private fun getInternalDir(context: Context, type: String, isCache: Boolean): File {
        return File(if (isCache) context.cacheDir else context.filesDir, type).also {
            if (!it.exists()) {
                it.mkdirs() // Ensure folder exists
            }
        }
    }

    // Prefers external storage, falls back to internal storage
    fun getPicturesDir(context: Context, isCache: Boolean = false): File {
        return getExternalDir(context, DIRECTORY_PICTURES, isCache)
            ?: getInternalDir(context, DIRECTORY_PICTURES, isCache)
    }

    // Prefers external storage, falls back to internal storage
    fun getVideosDir(context: Context, isCache: Boolean = false): File {
        return getExternalDir(context, DIRECTORY_VIDEOS, isCache)
            ?: getInternalDir(context, DIRECTORY_VIDEOS, isCache)
    }

    // Prefers external cache, falls back to internal cache
    fun getDownloadsDir(context: Context): File {
        return getExternalDir(context, DIRECTORY_DOWNLOADS, true)
            ?: getInternalDir(context, DIRECTORY_DOWNLOADS, true)
    }

    /**
     * Unlike the overload above, this one has no fallback: with isExternal true, the result is
     * null when no external root exists.
     */
    fun getPicturesDir(
        context: Context,
        isExternal: Boolean,
        isCache: Boolean
    ): File? {
        return if (isExternal) {
            getExternalDir(context, DIRECTORY_PICTURES, isCache)
        } else {
            getInternalDir(context, DIRECTORY_PICTURES, isCache)
        }
    }

    fun getVideosDir(
        context: Context,
        isExternal: Boolean,
        isCache: Boolean
    ): File? {
        return if (isExternal) {
            getExternalDir(context, DIRECTORY_VIDEOS, isCache)
        } else {
            getInternalDir(context, DIRECTORY_VIDEOS, isCache)
        }
    }

    fun getDownloadsDir(
        context: Context,
        isExternal: Boolean,
        isCache: Boolean
    ): File? {
        return if (isExternal) {
            getExternalDir(context, DIRECTORY_DOWNLOADS, isCache)
        } else {
            getInternalDir(context, DIRECTORY_DOWNLOADS, isCache)
        }
    }

    private fun getFileProviderAuthorities() = "${BuildConfig.applicationId}.file"
    //endregion

    //region File Info
    fun getFileInfo(context: Context, uri: Uri): FileInfo {
        val contentResolver = context.contentResolver
        return getFileInfo(contentResolver, uri)
    }

    /**
     * Collects whatever it can for each scheme. Each lookup that throws is logged and only leaves
     * its own field unset, so partial results are normal.
     */
    fun getFileInfo(contentResolver: ContentResolver, uri: Uri): FileInfo {
        var fileSize: Long? = null
        var fileName: String? = null
        // The MIME type taken from the URI is tried first. The steps below fill it only for
        // content URIs, and only when this value is null or empty.
        var mimeType: String? = MimeTypeUtil.getMimeTypeFromUri(uri)

        when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                try {
                    contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                        val nameIndex = if (cursor.moveToFirst()) {
                            cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        } else {
                            -1
                        }

                        fileName = if (nameIndex >= 0) {
                            cursor.getString(nameIndex)
                        } else {
                            null
                        }
                    }
                } catch (t: Throwable) {
                    Logger.error(TAG, "Failed to get file name from uri: $uri", t)
                }

                try {
                    // The size comes from the opened descriptor, and statSize is -1 when the
                    // descriptor is not a regular file.
                    contentResolver.openFileDescriptor(uri, "r")?.use { fileDescriptor ->
                        fileSize = fileDescriptor.statSize
                    }
                } catch (t: Throwable) {
                    Logger.error(TAG, "Failed to get file size from uri: $uri", t)
                }

                if (mimeType.isNullOrEmpty()) {
                    // The fallback order is the display name's extension, then the provider's
                    // reported type. A name such as "scan.pdf" yields the extension pdf.
                    mimeType = MimeTypeUtil.getMimeTypeFromExtension(getFileExtension(fileName))
                        ?: contentResolver.getType(uri)
                }
            }

            ContentResolver.SCHEME_FILE -> {
                try {
                    // A file URI without a path leaves both name and size null, and File.length
                    // gives 0 for a missing file.
                    uri.path?.let { File(it) }?.also { file ->
                        fileName = file.name
                        fileSize = file.length()
                    }
                } catch (t: Throwable) {
                    Logger.error(TAG, "Failed to get file info from file uri: $uri", t)
                }
            }
        }

        // A missing MIME type or name becomes an empty string, while an unknown size stays null.
        return FileInfo(mimeType ?: "", fileName ?: "", fileSize)
    }

    fun getFileInfo(file: File): FileInfo {
        val fileName = file.name
        val fileSize = file.length()
        return FileInfo(
            mimeType = MimeTypeUtil.getMimeTypeFromExtension(getFileExtension(fileName)),
            fileName = fileName,
            fileSize = fileSize
        )
    }

    @JvmStatic
    fun getFileExtension(fileName: String?): String? {
        // "photo.jpg" gives "jpg" and "a.tar.gz" gives "gz", while "archive" and "file." give null
        // because the empty remainder is dropped.
        return fileName?.substringAfterLast('.', "")?.takeIf(String::isNotEmpty)
    }

    @JvmStatic
    fun getNameWithoutFileExtension(fileName: String?): String? {
        // Cuts at the last dot only, so "a.tar.gz" gives "a.tar", and a name without a dot comes
        // back whole.
        return fileName?.substringBeforeLast('.')
    }
    //endregion
}
