/*
 * Extension functions that write one image into a Glide DiskCache under DiskCacheKey(imageUrl),
 * each from a different source: a file, a content Uri, a byte array or a bitmap. Each logs the
 * request, then hands DiskCache.put a writer block that receives the file to fill. The block
 * returns true to commit the entry. On any Throwable it logs the error and returns false, so
 * failures inside the writer are not rethrown to the caller. Because the key comes only from the
 * URL, a later put for the same URL targets the same entry.
 */
@file:JvmName("GlideDiskCacheKt")

package com.bellenor.app.glide

import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bellenor.utils.Logger
import com.bellenor.utils.appContext
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

private const val TAG = "GlideDiskCache"

fun DiskCache.put(imageUrl: String, sourceFile: File) {
    Logger.logi(TAG) {
        "cache: $imageUrl, sourceFile: ${sourceFile.absoluteFile}"
    }

    put(DiskCacheKey(imageUrl)) { file ->
        try {
            // copyTo without overwrite throws if the target already exists; that throw is caught
            // and returns false.
            sourceFile.copyTo(file)
            true
        } catch (t: Throwable) {
            Logger.loge(TAG, t) {
                "fail to save cache for $imageUrl, sourceFile: ${sourceFile.absoluteFile}"
            }
            false
        }
    }
}

fun DiskCache.put(imageUrl: String, sourceUri: Uri) {
    Logger.logi(TAG) {
        "cache: $imageUrl, sourceUri: $sourceUri"
    }

    put(DiskCacheKey(imageUrl)) { file ->
        try {
            // A null stream is turned into an exception so it takes the same
            // catch-and-return-false path as other errors.
            val opened = appContext().contentResolver.openInputStream(sourceUri)
                ?: throw FileNotFoundException("null input stream")

            // use closes both streams even when copying throws, before the catch logs it.
            opened.use { input ->
                FileOutputStream(file).use { output ->
                    input.copyTo(output)
                }
            }

            true
        } catch (t: Throwable) {
            Logger.loge(TAG, t) {
                "fail to save cache for $imageUrl, sourceUri: $sourceUri"
            }
            false
        }
    }
}

fun DiskCache.put(imageUrl: String, bytes: ByteArray) {
    Logger.logi(TAG) {
        "cache: $imageUrl, bytes length: ${bytes.size}"
    }

    put(DiskCacheKey(imageUrl)) { file ->
        try {
            // The whole array is written in one call; an empty array stores an empty entry.
            file.writeBytes(bytes)
            true
        } catch (t: Throwable) {
            Logger.loge(TAG, t) {
                "fail to save cache for $imageUrl, length: ${bytes.size}"
            }
            false
        }
    }
}

fun DiskCache.put(imageUrl: String, bitmap: Bitmap) {
    Logger.logi(TAG) {
        "cache: $imageUrl, width: ${bitmap.width}, height: ${bitmap.height}"
    }

    put(DiskCacheKey(imageUrl)) { file ->
        try {
            // The bitmap is re-encoded as JPEG at quality 100, so the stored bytes are not the
            // original file and any alpha is lost.
            FileOutputStream(file).use { output ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
            }
            true
        } catch (t: Throwable) {
            Logger.loge(TAG, t) {
                "fail to save cache for $imageUrl, width: ${bitmap.width}, height: ${bitmap.height}"
            }
            false
        }
    }
}
