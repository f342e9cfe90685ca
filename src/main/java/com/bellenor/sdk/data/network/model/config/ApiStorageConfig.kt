/*
 * Serializable network model with one required Long field, maxSize, for storage configuration.
 */
package com.bellenor.sdk.data.network.model.config

import kotlinx.serialization.Serializable

@Serializable
data class ApiStorageConfig(
    val maxSize: Long
)
