/*
 * Serializable model holding one required string, encoded under the key value.
 */
package com.bellenor.sdk.data.network.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class ApiRefreshLoginRequest(
    val value: String,
)
