package com.bellenor.sdk.domain.model.push

/**
 * Push credentials
 *
 * @property type push type
 * @property token push token
 */
public data class PushCredentials(
    public val type: PushType,
    public val token: PushToken,
)
