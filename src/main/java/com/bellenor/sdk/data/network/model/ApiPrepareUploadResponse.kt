/*
 * Serializable response with two required strings, an id and an uploadUrl.
 */
package com.bellenor.sdk.data.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiPrepareUploadResponse(
    val id: String,
    val uploadUrl: String
)
