/*
 * Suspending contract for reading and writing cache entries, keyed by Key, that store a Raw form
 * alongside the Value.
 */
package com.bellenor.loader.cache

interface DiskCache<Key : Any, Value : Any, Raw> {

    suspend fun load(key: Key): CacheData<Value>?

    suspend fun save(key: Key, value: Value, raw: Raw)

}
