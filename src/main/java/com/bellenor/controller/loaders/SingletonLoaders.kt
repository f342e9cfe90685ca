/*
 * Keeps registered loaders so that clearMemoryCache empties each one's memory cache in a single
 * call.
 */
package com.bellenor.controller.loaders

import com.bellenor.loader.DataLoader

object SingletonLoaders {
    private val instances = arrayListOf<DataLoader<*, *>>()

    fun register(instance: DataLoader<*, *>) {
        instances.add(instance)
    }

    @JvmStatic
    fun clearMemoryCache() {
        instances.forEach {
            it.clearMemoryCache()
        }
    }
}
