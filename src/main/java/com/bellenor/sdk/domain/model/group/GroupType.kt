package com.bellenor.sdk.domain.model.group

import kotlinx.serialization.Serializable

@Serializable(with = GroupTypeSerializer::class)
enum class GroupType(val code: Int) {
    /**
     * Codes must stay unique and match toProtocolInt, because GroupTypeSerializer writes and looks
     * up entries by code.
     */
    ADULTS(1),
    CHILDREN(2),
    MIXED(3);

    /** Serialise to the protocol integer value. Never throws. */
    fun toProtocolInt(): Int = when (this) {
        ADULTS   -> 1
        CHILDREN -> 2
        MIXED    -> 3
    }

    companion object {
        /**
         * Deserialise a protocol integer to the strongly-typed value.
         * Falls back to [MIXED] for any unrecognised integer.
         */
        @JvmStatic
        fun fromProtocolInt(type: Int): GroupType = when (type) {
            1    -> ADULTS
            2    -> CHILDREN
            3    -> MIXED
            else -> MIXED
        }
    }
}
