/*
 * Task kinds are sent by constant name. Parsing falls back to OPEN for null, empty or unknown
 * names.
 */
package com.bellenor.db.schema.type

enum class BellenorTaskType {

    ASSIGNED,
    OPEN,
    ;

    fun toProtocolString(): String = name

    companion object {

        @JvmStatic
        fun fromProtocolString(value: String?): BellenorTaskType = if (value.isNullOrEmpty()) {
            OPEN
        } else {
            // valueOf is case-sensitive, so "assigned" also ends in the OPEN fallback.
            try {
                valueOf(value)
            } catch (e: IllegalArgumentException) {
                OPEN
            }
        }
    }
}
