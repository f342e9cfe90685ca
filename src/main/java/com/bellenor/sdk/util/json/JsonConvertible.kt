package com.bellenor.sdk.util.json

import kotlinx.serialization.json.JsonElement

/**
 * Objects that can be converted to [JsonElement].
 */
interface JsonConvertible {

    /**
     * Converts this object to [JsonElement].
     */
    fun toJsonElement(): JsonElement

}
