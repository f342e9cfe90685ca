/*
 * Converts an API temp token to its domain form and stores it under the "frc" key of the temp auth
 * info manager.
 */
package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.model.auth.ApiTempToken

internal class FrcAuthInfoSaver(
    private val authInfoManager: TempAuthInfoManager,
    private val token: ApiTempToken
) {
    suspend fun save() {
        val authInfo = token.toDomain()
        authInfoManager.setAuthInfo("frc", authInfo)
    }
}
