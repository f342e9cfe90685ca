package com.bellenor.sdk.domain.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Error body returned by the API.
 */
@Serializable
public data class ApiError(
    public val errorCode: Int? = null,
    public val errorKey: String? = null,
    public val message: String? = null,
    public val info: JsonElement? = null,
    public val usages: Int = 0,
)
