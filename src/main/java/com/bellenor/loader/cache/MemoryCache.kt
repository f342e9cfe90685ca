/*
 * Wraps an optional LRU cache of CacheData entries keyed by Key. When maxSize is zero or negative
 * no cache exists, and every operation quietly does nothing, returning null, zero or false. Expiry
 * marks timestamps rather than removing entries, so get still returns expired data.
 */
package com.bellenor.loader.cache

import androidx.collection.LruCache

class MemoryCache<Key: Any, Value: Any>(maxSize: Int) {

    /**
     * LruCache rejects a non-positive maxSize, so such sizes disable caching instead of throwing.
     */
    private val cache: LruCache<Key, CacheData<Value>>? = if (maxSize > 0) {
        LruCache(maxSize)
    } else {
        null
    }

    fun clear() {
        cache?.evictAll()
    }

    operator fun get(key: Key): CacheData<Value>? {
        return cache?.get(key)
    }

    val size: Int
        get() = cache?.size() ?: 0

    /**
     * True only when an entry existed and was removed.
     */
    fun remove(key: Key) = cache?.remove(key) != null

    operator fun set(key: Key, data: CacheData<Value>) {
        cache?.put(key, data)
    }

    fun snapshot(): MutableMap<Key, CacheData<Value>>? = cache?.snapshot()

    // A timestamp of Long.MIN_VALUE marks an entry as expired.
    fun expire() {
        // The snapshot map is a copy, but it holds the same CacheData objects, so marking them
        // changes the live entries without touching LRU order.
        cache?.snapshot()?.values?.forEach {
            it.timestamp = Long.MIN_VALUE
        }
    }

    fun expire(predicate: (Value) -> Boolean) {
        cache?.snapshot()?.values?.forEach {
            if (predicate.invoke(it.value)) {
                it.timestamp = Long.MIN_VALUE
            }
        }
    }

    fun expire(key: Key) {
        // Unlike the bulk expire calls, get counts as an access and moves this entry to most
        // recently used.
        cache?.get(key)?.timestamp = Long.MIN_VALUE
    }

}
