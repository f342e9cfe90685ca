/*
 * Gender stored as one-letter codes for serialization, with getSerialName and parse converting
 * between codes and constants.
 */
package com.bellenor.sdk.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Gender {
    @SerialName("M")
    MALE,
    @SerialName("F")
    FEMALE,
    @SerialName("O")
    OTHER;

    fun getSerialName() = when (this) {
        MALE -> "M"
        FEMALE -> "F"
        OTHER -> "O"
    }

    companion object {
        @JvmStatic
        fun parse(value: String?): Gender? {
            if (value.isNullOrEmpty()) return null
            // Unknown codes fall back to exact constant names, e.g. "FEMALE"; valueOf throws
            // otherwise, giving null.
            return when (value) {
                "M" -> MALE
                "F" -> FEMALE
                "O" -> OTHER
                else -> runCatching { valueOf(value) }.getOrNull()
            }
        }
    }
}
