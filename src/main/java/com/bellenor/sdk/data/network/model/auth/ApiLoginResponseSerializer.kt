/*
 * Picks which login response type to decode by checking the raw JSON object's keys before
 * deserializing.
 */
package com.bellenor.sdk.data.network.model.auth

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

internal object ApiLoginResponseSerializer :
    JsonContentPolymorphicSerializer<ApiLoginResponse>(ApiLoginResponse::class) {

    override fun selectDeserializer(element: JsonElement) = when {
        // Checked first, so a body with both phoneNumber and accessToken decodes as
        // Api2faLoginResponse.
        element.jsonObject.containsKey("phoneNumber") -> Api2faLoginResponse.serializer()
        element.jsonObject.containsKey("accessToken") -> ApiLoginTokens.serializer()
        else -> throw SerializationException("Unknown response format")
    }
}
