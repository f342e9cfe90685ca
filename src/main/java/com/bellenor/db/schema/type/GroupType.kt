/*
 * The protocol codes do not follow declaration order: ADULTS is 1, CHILDREN 2 and MIXED 3. Parsing
 * maps any other code, including 0, to MIXED.
 */
package com.bellenor.db.schema.type

enum class GroupType {

    CHILDREN,
    ADULTS,
    MIXED,
    ;

    fun toProtocolInt(): Int = when (this) {
        CHILDREN -> 2
        ADULTS -> 1
        MIXED -> 3
    }

    companion object {

        @JvmStatic
        fun fromProtocolInt(type: Int): GroupType = when (type) {
            1 -> ADULTS
            2 -> CHILDREN
            else -> MIXED
        }
    }
}
