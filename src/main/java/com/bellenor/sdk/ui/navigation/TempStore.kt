package com.bellenor.sdk.ui.navigation

import androidx.annotation.MainThread
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory temporary storage for large objects
 * 
 * Used for transferring large data between pages:
 * - Call [save] before navigation to store object and get token
 * - Pass token through Intent.putExtra
 * - Call [consume] on target Activity to retrieve data
 * 
 * Note: Data is only valid in memory and is lost when the process is killed
 */
object TempStore {
    /**
     * Entries stay until they are consumed or removed; nothing here expires them.
     */
    private val map = ConcurrentHashMap<String, Any>()

    /**
     * Save large object and get token
     * 
     * @param data Object to store
     * @return UUID token for retrieval and passing through Intent
     */
    @MainThread
    fun <T : Any> save(data: T): String {
        // Random UUIDs keep tokens from separate saves distinct.
        val token = UUID.randomUUID().toString()
        map[token] = data
        return token
    }

    /**
     * Get object and remove from store (one-time consumption)
     * 
     * @param token Token obtained from [save]
     * @return Stored object, or null if not exists
     */
    @MainThread
    @Suppress("UNCHECKED_CAST")
    fun <T> consume(token: String?): T? {
        if (token == null) return null
        // The entry is read and deleted in one step, so each token yields its object at most once.
        // If the stored object is of another type, the result is null and the entry is still gone.
        return map.remove(token) as? T
    }

    /**
     * Get object without removing (can retrieve multiple times)
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> peek(token: String?): T? {
        if (token == null) return null
        // The entry is left in place and stays in memory until consume or remove is called.
        return map[token] as? T
    }

    /**
     * Remove specified token
     */
    fun remove(token: String?) {
        token?.let { map.remove(it) }
    }

    /**
     * Current store size
     */
    fun size(): Int = map.size
}
