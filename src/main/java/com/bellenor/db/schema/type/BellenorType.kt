/*
 * Bellenor kinds are sent by constant name. Parsing falls back to EVENT for null, empty or unknown
 * names, and "event" in lowercase also gives EVENT through that fallback.
 */
package com.bellenor.db.schema.type

enum class BellenorType {

    EVENT,
    RECURRING,
    AVAILABILITY,
    ;

    fun toProtocolString(): String = name

    companion object {

        @JvmStatic
        fun fromProtocolString(value: String?): BellenorType = if (value.isNullOrEmpty()) {
            EVENT
        } else {
            try {
                valueOf(value)
            } catch (e: IllegalArgumentException) {
                EVENT
            }
        }
    }
}
