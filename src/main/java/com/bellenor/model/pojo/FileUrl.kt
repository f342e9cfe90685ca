/*
 * Works out the extension, MIME type, display file name and local cache location for a download
 * URL, each on first read and then kept for the instance. cacheFile joins the per-URL cache
 * directory with the file name.
 */
package com.bellenor.model.pojo

import android.net.Uri
import android.webkit.MimeTypeMap
import com.bellenor.Runtime
import com.bellenor.utils.Md5FileNameGenerator
import com.bellenor.utils.MimeTypeUtils
import java.io.File

class FileUrl(private val url: String) {

    /**
     * These lazies are not synchronized, so one instance should first be read on a single thread.
     */
    val fileExt: String? by lazy(LazyThreadSafetyMode.NONE) {
        MimeTypeMap.getFileExtensionFromUrl(url)
    }

    val mimeType: String? by lazy(LazyThreadSafetyMode.NONE) {
        fileExt?.takeIf(String::isNotEmpty)?.let(MimeTypeUtils::getMimeTypeFromExtension)
    }

    val filename: String by lazy(LazyThreadSafetyMode.NONE) {
        // Dot segments are dropped, so the joined cacheFile stays inside cacheDir. A 200-character
        // name becomes 80 + 1 + 80 = 161 characters.
        val filename = Uri.parse(url).lastPathSegment?.substringAfterLast('/')?.takeIf { it != "." && it != ".." }
        if (!filename.isNullOrEmpty()) {
            // Long names keep their first and last 80 characters around an ellipsis
            if (filename.length > 160) {
                filename.substring(0, 80) + "…" + filename.substring(filename.length - 80)
            } else {
                filename
            }
        } else {
            "unknown.$fileExt"
        }
    }

    val cacheDir: File by lazy(LazyThreadSafetyMode.NONE) {
        // Only the query is stripped, so URLs that differ only in their query share one cache
        // directory. A '?' at index 0 is kept.
        val queryIndex = url.indexOf('?')
        val resourceKey = if (queryIndex > 0) url.substring(0, queryIndex) else url
        File(
            File(Runtime.getApplicationContext().cacheDir, "Download"),
            Md5FileNameGenerator().generate(resourceKey)
        )
    }

    val cacheFile: File by lazy(LazyThreadSafetyMode.NONE) {
        File(cacheDir, filename)
    }
}
