/*
 * Converts the API token to its domain form and stores it under the key.
 */
package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.model.auth.ApiTempToken

suspend fun TempAuthInfoManager.setAuthInfo(key: String, token: ApiTempToken) =
    setAuthInfo(key, token.toDomain())
