/*
 * Caches auth info per key in memory in front of an AuthInfoStorage. Reads query storage only on a
 * cache miss. clear and setAuthInfo change the map first, then storage, then notify every
 * listener. Absent values are held as emptyInfo and returned to callers as null.
 */
package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.domain.model.auth.AuthInfo
import java.util.concurrent.CopyOnWriteArrayList

open class AuthInfoManager<T : AuthInfo>(
    private val storage: AuthInfoStorage<T>,
    private val emptyInfo: T
) {
    interface Listener {
        fun onAuthInfoChanged()
    }

    private val lock = Any()
    private val authInfoMap = HashMap<String, T>()
    private val listeners = CopyOnWriteArrayList<Listener>()

    private fun notifyAuthInfoChanged() {
        listeners.forEach {
            it.onAuthInfoChanged()
        }
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    suspend fun clear() {
        synchronized(lock) {
            authInfoMap.clear()
        }
        storage.clear()
        notifyAuthInfoChanged()
    }

    suspend fun getAuthInfo(key: String): T? {
        // A missing entry is cached as emptyInfo so storage is not queried again
        val info = synchronized(lock) {
            authInfoMap[key]
        } ?: run {
            storage.load(key) ?: emptyInfo
        }.let {
            synchronized(lock) {
                // getOrPut keeps any entry that another caller set while the lock was released
                // during the storage load.
                authInfoMap.getOrPut(key) { it }
            }
        }
        // This is an equality check, so any value equal to emptyInfo reads as null.
        return if (info == emptyInfo) {
            null
        } else {
            info
        }
    }

    suspend fun setAuthInfo(key: String, authInfo: T?) {
        synchronized(lock) {
            // Null maps to emptyInfo, so later reads skip storage.
            authInfoMap[key] = authInfo ?: emptyInfo
        }
        storage.save(key, authInfo)
        notifyAuthInfoChanged()
    }
}
