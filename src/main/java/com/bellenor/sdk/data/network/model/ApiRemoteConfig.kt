/*
 * Serializable holder for two upload limits: a Long size and an Int length.
 */
package com.bellenor.sdk.data.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiRemoteConfig(
    val maxVideoUploadSize: Long,
    val maxVideoUploadLength: Int
)
