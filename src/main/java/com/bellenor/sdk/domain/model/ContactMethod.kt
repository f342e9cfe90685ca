/*
 * Names the ways a contact can be reached, stored in serialized form as lowercase names.
 */
package com.bellenor.sdk.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ContactMethod {
    @SerialName("app")
    APP,

    @SerialName("email")
    EMAIL,

    @SerialName("phone")
    PHONE;

    companion object {
        @JvmStatic
        fun from(value: String?): ContactMethod {
            // Parsing ignores case, and null or unrecognized text falls back to APP, so "Email"
            // gives EMAIL and "fax" gives APP.
            return when {
                EMAIL.name.equals(value, ignoreCase = true) -> EMAIL
                PHONE.name.equals(value, ignoreCase = true) -> PHONE
                else -> APP
            }
        }
    }
}
