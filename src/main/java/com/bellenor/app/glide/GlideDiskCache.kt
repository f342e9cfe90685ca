/*
 * Lazily builds one process-wide DiskLruCacheWrapper, capped at 250 MB, in the app cache
 * directory. The static put overloads forward to the DiskCache extension functions, so every write
 * goes through that single instance.
 */
package com.bellenor.app.glide

import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import com.bellenor.utils.appContext
import java.io.File

@Suppress("MemberVisibilityCanPrivate", "unused")
object GlideDiskCache {

    // 250 MB
    private const val MAX_SIZE = 250 * 1024 * 1024L

    @Volatile
    private var instance: DiskCache? = null

    @JvmStatic
    fun getInstance(): DiskCache {
        // The volatile field is read once into a local so the common path returns without taking
        // the lock.
        val cache = instance
        if (cache != null) {
            return cache
        }

        return synchronized(GlideDiskCache::class.java) {
            // Checking again inside the lock stops two threads that both saw null from creating
            // two wrappers over the same directory.
            if (instance == null) {
                instance = DiskLruCacheWrapper.create(
                    File(appContext().cacheDir, "image_manager_disk_cache"),
                    MAX_SIZE
                )
            }
            instance!!
        }
    }

    /**
     * These calls resolve to the DiskCache.put extensions, which key entries by
     * DiskCacheKey(imageUrl).
     */
    @JvmStatic
    fun put(imageUrl: String, sourceFile: File) = getInstance().put(imageUrl, sourceFile)

    @JvmStatic
    fun put(imageUrl: String, sourceUri: Uri) = getInstance().put(imageUrl, sourceUri)

    @JvmStatic
    fun put(imageUrl: String, bytes: ByteArray) = getInstance().put(imageUrl, bytes)

    @JvmStatic
    fun put(imageUrl: String, bitmap: Bitmap) = getInstance().put(imageUrl, bitmap)

}
