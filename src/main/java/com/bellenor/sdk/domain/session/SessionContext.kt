package com.bellenor.sdk.domain.session

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The data and the coroutine scope of one session. The scope is cancelled when the session is
 * destroyed or closed; values are kept under typed keys.
 */
class SessionContext {
    /** A typed key of a value kept in the context. */
    class Key<T : Any>(val name: String) {
        override fun toString(): String = "Key($name)"
    }

    val sessionScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The name of the server this session was opened against. */
    var serverName: String? = null

    /** The host URL of the server this session was opened against. */
    var serverHost: String? = null

    private val values = ConcurrentHashMap<Key<*>, Any>()

    fun contains(key: Key<*>): Boolean = values.containsKey(key)

    fun <T : Any> put(key: Key<T>, value: T) {
        values[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getOrNull(key: Key<T>): T? = values[key] as T?

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> remove(key: Key<T>): T? = values.remove(key) as T?
}
