/*
 * Declares a suspending store of T values keyed by name, with save, update, load, listing,
 * modification times and deletion. The default bulk save writes map entries one at a time through
 * the single-entry save.
 */
package com.bellenor.sdk.data.filestore

internal interface FileStore<T> {

    /**
     * Suspends until the data is saved.
     */
    suspend fun save(name: String, data: T)

    suspend fun save(map: Map<String, T>) {
        map.entries.forEach { (k, v) -> save(k, v) }
    }

    suspend fun update(name: String, transform: suspend (T?) -> T?)

    suspend fun exists(name: String): Boolean

    suspend fun load(name: String): T?

    suspend fun list(): List<String>

    suspend fun lastModified(name: String): Long?

    suspend fun delete(name: String)

    suspend fun clear()
}
