/*
 * Implements AuthSource by reading the token from CoreTokenStore and passing login and logout
 * directly to authApi, keeping no state of its own.
 */
package com.bellenor.sdk.data.datasource

import com.bellenor.sdk.data.datastore.CoreTokenStore
import com.bellenor.sdk.data.network.api.AuthApi
import com.bellenor.sdk.data.network.auth.CoreToken
import com.bellenor.sdk.data.network.model.auth.ApiLoginRequest
import com.bellenor.sdk.data.network.model.auth.ApiLoginResponse
import com.bellenor.sdk.domain.exception.ApiFailureException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class AuthSourceImpl(
    private val authApi: AuthApi,
) : AuthSource {
    /**
     * Each read of this property builds a new mapped Flow; an empty access token maps to null,
     * which subscribers see as no token.
     */
    override val coreToken: Flow<CoreToken?>
        get() = CoreTokenStore.data.map { token ->
            if (token.accessToken.isEmpty()) {
                null
            } else {
                CoreToken(
                    accessToken = token.accessToken,
                    refreshToken = token.refreshToken ?: "",
                    timestamp = token.timestamp,
                )
            }
        }

    @Throws(ApiFailureException::class)
    override suspend fun login(request: ApiLoginRequest): ApiLoginResponse {
        // Any exception from authApi.login propagates unchanged.
        return authApi.login(request)
    }

    override suspend fun logout(deviceId: String?) {
        authApi.logout(deviceId)
    }
}
