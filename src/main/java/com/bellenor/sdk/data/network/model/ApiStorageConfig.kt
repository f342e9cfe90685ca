/*
 * Carries a single maximum storage size that kotlinx.serialization reads from network data.
 */
package com.bellenor.sdk.data.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiStorageConfig(val maxSize: Long)
