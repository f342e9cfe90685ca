/*
 * Immutable default request settings, so variants come from copy(); every cache layer starts
 * enabled, existing loads are appended, and disk and network work both run on Dispatchers.IO.
 */
package com.bellenor.loader.request

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

data class DefaultRequestOptions(
    val existingLoadPolicy: ExistingLoadPolicy = ExistingLoadPolicy.APPEND,
    val memoryCachePolicy: CachePolicy = CachePolicy.ENABLED,
    val diskCachePolicy: CachePolicy = CachePolicy.ENABLED,
    val networkCachePolicy: CachePolicy = CachePolicy.ENABLED,
    val diskDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val networkDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val cacheLifetime: Long = Long.MAX_VALUE,
    val cacheOutdatedTimestamp: Long = Long.MIN_VALUE,
)
