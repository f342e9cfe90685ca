/*
 * Sealed root for login replies; its serializer picks the concrete subtype from the JSON keys.
 */
package com.bellenor.sdk.data.network.model.auth

import kotlinx.serialization.Serializable

@Serializable(with = ApiLoginResponseSerializer::class)
sealed class ApiLoginResponse
