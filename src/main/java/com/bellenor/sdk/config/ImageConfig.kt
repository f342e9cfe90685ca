/*
 * Holds an optional suspending image-cache callback; cacheImage forwards the URL and content to it
 * and does nothing when it is unset.
 */
package com.bellenor.sdk.config

import com.bellenor.sdk.util.AtomicProperty
import com.bellenor.sdk.util.http.content.FileContent

public object ImageConfig {
    public var cacheImage: (suspend (String, FileContent) -> Unit)? by AtomicProperty(null)

    public suspend fun cacheImage(imageUrl: String, fileContent: FileContent) {
        cacheImage?.invoke(imageUrl, fileContent)
    }
}
