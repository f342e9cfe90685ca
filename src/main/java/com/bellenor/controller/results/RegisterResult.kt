/*
 * Carries a registration response read by Gson. The method and smsAuth fields each go through a
 * custom deserializer, and the JSON key "verification" maps onto smsAuth. The class is
 * Serializable.
 */
package com.bellenor.controller.results

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.bellenor.model.pojo.RegisterMethod
import java.io.Serializable
import java.lang.reflect.Type

class RegisterResult(
    @field:JsonAdapter(RegisterMethod.MethodJsonAdapter::class)
    val method: RegisterMethod?,
    val phoneNumber: String?,
    val primaryEmail: String?,
    @field:SerializedName("verification")
    @field:JsonAdapter(SmsAuthJsonAdapter::class)
    val smsAuth: SmsAuth?
) : Serializable {
    /**
     * Hands the whole verification element to SmsAuth.parse.
     */
    class SmsAuthJsonAdapter : JsonDeserializer<SmsAuth?> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): SmsAuth? {
            // With no element, returns null without calling SmsAuth.parse.
            if (json != null) {
                return SmsAuth.parse(json)
            }
            return null
        }
    }
}
