/*
 * Converts authentication payloads from the network models to the domain models, and turns
 * ExpiableToken and CoreAuthInfo back into their network form. Login tokens map field by field
 * through the ExpiableToken converters, so the access and refresh tokens use one expiration format
 * in each direction.
 */
package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.network.model.auth.ApiChatAuthInfo
import com.bellenor.sdk.data.network.model.auth.ApiExpiableToken
import com.bellenor.sdk.data.network.model.auth.ApiLoginTokens
import com.bellenor.sdk.data.network.model.auth.ApiTempToken
import com.bellenor.sdk.domain.model.auth.ChatAuthInfo
import com.bellenor.sdk.domain.model.auth.CoreAuthInfo
import com.bellenor.sdk.domain.model.auth.ExpiableToken
import com.bellenor.sdk.domain.model.auth.TempAuthInfo
import com.bellenor.sdk.util.time.utc
import kotlinx.datetime.Instant

fun ApiChatAuthInfo.toDomain(): ChatAuthInfo = ChatAuthInfo(
    url = url,
    token = auth
)

fun ApiTempToken.toDomain(): TempAuthInfo = TempAuthInfo(
    token = value
)

fun ApiLoginTokens.toDomain(): CoreAuthInfo = CoreAuthInfo(
    accessToken = accessToken.toDomain(),
    refreshToken = refreshToken.toDomain(),
)

fun ApiExpiableToken.toDomain(): ExpiableToken = ExpiableToken(
    token = token,
    expiration = expiration.utc(),
)

fun ExpiableToken.toApi(): ApiExpiableToken = ApiExpiableToken(
    token = token,
    expiration = expiration?.let { Instant.fromEpochMilliseconds(it).toString() },
)

fun CoreAuthInfo.toApi(): ApiLoginTokens = ApiLoginTokens(
    accessToken = accessToken.toApi(),
    refreshToken = refreshToken.toApi(),
)
