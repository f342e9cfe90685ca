/*
 * Serializable wrapper holding a single required string, its token value.
 */
package com.bellenor.sdk.data.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiShortTermToken(
    val value: String
)
