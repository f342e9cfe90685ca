/*
 * Keeps a single core token in the CoreTokenStore DataStore and converts between CoreToken and
 * DsCoreToken. The key argument is ignored, and saving null or calling clear both write
 * DsCoreToken.EMPTY.
 */
package com.bellenor.sdk.di.module

import com.bellenor.sdk.data.datastore.CoreTokenStore
import com.bellenor.sdk.data.datastore.model.DsCoreToken
import com.bellenor.sdk.data.network.auth.CoreToken
import com.bellenor.sdk.data.network.auth.CoreTokenStorage

import kotlinx.coroutines.flow.firstOrNull

internal class DefaultCoreTokenStorage : CoreTokenStorage {
    override suspend fun load(key: String): CoreToken? {
        val data = CoreTokenStore.data.firstOrNull()
        // Only the access token must be present, because a missing refresh token is loaded as an
        // empty string.
        if (data?.accessToken.isNullOrEmpty()) return null
        return CoreToken(data.accessToken, data.refreshToken ?: "", data.timestamp)
    }

    override suspend fun save(key: String, token: CoreToken?) {
        CoreTokenStore.updateData {
            if (token == null) {
                DsCoreToken.EMPTY
            } else {
                DsCoreToken(accessToken = token.accessToken, refreshToken = token.refreshToken, timestamp = token.timestamp)
            }
        }
    }

    override suspend fun clear() {
        CoreTokenStore.updateData { DsCoreToken.EMPTY }
    }
}
