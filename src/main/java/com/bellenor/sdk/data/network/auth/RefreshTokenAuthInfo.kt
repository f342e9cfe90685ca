/*
 * Maps fresh login tokens to domain auth info, stores it under baseUrl and returns it.
 */
package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.model.auth.ApiLoginTokens
import com.bellenor.sdk.domain.model.auth.CoreAuthInfo

internal suspend inline fun refreshTokenAuthInfo(
    loginTokens: ApiLoginTokens,
    authInfoManager: CoreAuthInfoManager,
    baseUrl: String,
): CoreAuthInfo {
    val newAuthInfo = loginTokens.toDomain()
    // The stored auth info and the returned one are the same object.
    authInfoManager.setAuthInfo(baseUrl, newAuthInfo)
    return newAuthInfo
}
