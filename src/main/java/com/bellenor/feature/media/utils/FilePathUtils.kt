/*
 * Creates timestamped picture and video files in the app's cache storage and turns files into
 * content Uris through a FileProvider. Pictures go in a "Pictures" subfolder and videos in a
 * "Videos" subfolder. Both subfolders sit under the first external cache directory, or under the
 * internal cache directory when there is none. getVideoFiles reads back whatever the Videos folder
 * currently holds.
 */
package com.bellenor.feature.media.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FilePathUtils {
    private fun getExternalCacheDir(context: Context, childDir: String? = null): File {
        // firstOrNull falls back to the internal cache both when the array is empty and when its
        // first entry is null, which Android reports when that storage is unavailable.
        val folder = context.externalCacheDirs.firstOrNull() ?: context.cacheDir
        if (childDir == null) {
            return folder
        }
        val dir = File(folder, childDir)
        // Any failure to create the folder is swallowed, so the returned File may point at a
        // directory that does not exist.
        try {
            if (!dir.exists()) {
                dir.mkdirs()
            }
        } catch (ignored: Throwable) {
        }
        return dir
    }

    private fun getPicturesDir(context: Context): File {
        return getExternalCacheDir(context, "Pictures")
    }

    private fun getVideosDir(context: Context): File {
        return getExternalCacheDir(context, "Videos")
    }

    fun getOutputUri(context: Context, outputFile: File): Uri =
        FileProvider.getUriForFile(context, "com.bellenor.bellenor.file", outputFile)

    fun getVideoFiles(context: Context): List<File> {
        // listFiles gives null when the folder is missing or cannot be read, and that becomes an
        // empty list.
        return getVideosDir(context).listFiles()?.toList() ?: emptyList()
    }

    @JvmStatic
    fun getTimeStampNamedFile(storageDir: File, extName: String): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss_S", Locale.getDefault()).format(Date())
        // Video files also get the "IMG_" prefix. The trailing S field is unpadded milliseconds,
        // so two calls in the same second still get different names unless their milliseconds
        // match.
        return File(storageDir, "IMG_" + timeStamp + "." + extName)
    }

    fun newPictureFile(context: Context): File = getTimeStampNamedFile(getPicturesDir(context), "jpg")

    fun newVideoFile(context: Context): File = getTimeStampNamedFile(getVideosDir(context), "mp4")
}
