package com.bellenor.sdk.data.network.auth

import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * An in-memory cache of authorization tokens backed by an [AuthTokenStorage].
 */
open class AuthTokenManager<T>(
    private val storage: AuthTokenStorage<T>,
    emptyToken: () -> T
) {

    /**
     * A listener to be notified when an authorization token changes.
     */
    interface Listener {

        /**
         * Called when an authorization token changed in the underlying manager, like:
         * [setToken], [clearTokens], and etc.
         */
        fun onTokensChanged()
    }

    private val tokensLock = Any()
    private val tokensMap = HashMap<String, T>()
    private var tokensVersion = 0L
    private val listeners = CopyOnWriteArrayList<Listener>()
    /**
     * Built once and cached for keys known to be absent, so a missing token is not reloaded from
     * storage on every call.
     */
    private val emptyToken = emptyToken()

    /**
     * Notifies all attached listeners that an authorization token changed in the underlying manager.
     */
    private fun notifyTokensChanged() {
        // The copy-on-write list lets listeners be added or removed during notification.
        for (listener in listeners) {
            listener.onTokensChanged()
        }
    }

    /**
     * Registers a [listener] to be notified when the authorization token changes.
     */
    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    suspend fun clearTokens() {
        synchronized(tokensLock) {
            tokensVersion++
            tokensMap.clear()
        }
        // Storage calls stay outside the lock because a suspend call cannot run inside
        // synchronized.
        storage.clear()
        notifyTokensChanged()
    }

    /**
     * Returns the authorization token bound to a [key], or `null` if it was not
     * set to that token name before, or it was set to `null`.
     */
    suspend fun getToken(key: String): T? {
        val version = synchronized(tokensLock) {
            val token = tokensMap[key]
            token?.let {
                // Any token equal to the empty token reads as null, even one stored with the same
                // field values.
                return if (it == emptyToken) {
                    null
                } else {
                    it
                }
            }
            tokensVersion
        }

        // memory is cold, we must get a value from the storage
        val storageToken: T = storage.load(key) ?: emptyToken
        // Two concurrent misses may both load from storage, and the later write wins.
        val result = synchronized(tokensLock) {
            if (version == tokensVersion) {
                tokensMap[key] = storageToken
                storageToken
            } else {
                tokensMap[key] ?: storageToken
            }
        }
        return if (result == emptyToken) null else result
    }

    /**
     * Unregisters a [listener] to be notified when the authorization token changes.
     */
    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * Sets the [token] to the given [key] in memory and in the storage. [token] can be `null`.
     */
    suspend fun setToken(key: String, token: T?) {
        synchronized(tokensLock) {
            tokensVersion++
            tokensMap[key] = token ?: emptyToken
        }
        storage.save(key, token)
        notifyTokensChanged()
    }
}
