/*
 * Declares the authentication contract: a stream of the current core token, plus login and logout,
 * where login may throw ApiFailureException.
 */
package com.bellenor.sdk.data.datasource

import com.bellenor.sdk.data.network.auth.CoreToken
import com.bellenor.sdk.data.network.model.auth.ApiLoginRequest
import com.bellenor.sdk.data.network.model.auth.ApiLoginResponse
import com.bellenor.sdk.domain.exception.ApiFailureException
import kotlinx.coroutines.flow.Flow

internal interface AuthSource {
    val coreToken: Flow<CoreToken?>
    @Throws(ApiFailureException::class)
    suspend fun login(request: ApiLoginRequest): ApiLoginResponse
    /**
     * deviceId defaults to null, so callers may log out without naming a device.
     */
    suspend fun logout(deviceId: String? = null)
}
