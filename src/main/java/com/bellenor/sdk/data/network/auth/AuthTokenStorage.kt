/*
 * Persistent store behind AuthTokenManager, holding tokens by key, where null is allowed.
 */
package com.bellenor.sdk.data.network.auth

interface AuthTokenStorage<T> {

    suspend fun clear()

    suspend fun load(key: String): T?

    suspend fun save(key: String, token: T?)
}
