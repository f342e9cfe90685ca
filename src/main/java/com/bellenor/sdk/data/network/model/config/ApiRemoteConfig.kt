/*
 * Serializable network model of remote upload limits; decoding fails if either field is absent.
 */
package com.bellenor.sdk.data.network.model.config

import kotlinx.serialization.Serializable

@Serializable
data class ApiRemoteConfig(
    val maxVideoUploadSize: Long,
    val maxVideoUploadLength: Int
)
