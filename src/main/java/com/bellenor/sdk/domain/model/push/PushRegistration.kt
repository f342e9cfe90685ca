package com.bellenor.sdk.domain.model.push

/**
 * Push registration token for the current device
 *
 * @property type push type
 * @property token push token
 * @property version SDK app version
 */
public data class PushRegistration(
    public val type: PushType,
    public val token: PushToken,
    public val version: String,
)
