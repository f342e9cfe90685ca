/*
 * Implements ImageLoadingCache by storing images in the Glide disk cache. File content is routed
 * by its concrete kind, and bitmaps are JPEG-encoded. The disk write runs on the caller's
 * coroutine context.
 */
package com.bellenor.app.glide

import android.graphics.Bitmap
import com.bellenor.sdk.util.http.content.FileContent
import com.bellenor.sdk.util.http.content.JavaFileContent
import com.bellenor.sdk.util.http.content.UriFileContent
import com.bellenor.sdk.util.image.ImageLoadingCache

class GlideImageLoadingCache : ImageLoadingCache {

    override suspend fun cacheImage(imageUrl: String, fileContent: FileContent) {
        // FileContent of any other kind matches no branch and is not cached.
        when (fileContent) {
            is JavaFileContent -> GlideDiskCache.put(imageUrl, fileContent.file)
            is UriFileContent -> GlideDiskCache.put(imageUrl, fileContent.uri)
        }
    }

    override suspend fun cacheImage(imageUrl: String, bitmap: Bitmap) = GlideDiskCache.put(imageUrl, bitmap)
}
