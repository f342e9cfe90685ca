package com.bellenor.sdk.util.image

import android.graphics.Bitmap
import com.bellenor.sdk.util.http.content.FileContent

/**
 * An image loading cache used to pre-load image from local user device.
 */
interface ImageLoadingCache {

    /**
     * Stores a decoded bitmap under imageUrl; the overload takes raw file content.
     */
    suspend fun cacheImage(imageUrl: String, bitmap: Bitmap)

    suspend fun cacheImage(imageUrl: String, fileContent: FileContent)
}
