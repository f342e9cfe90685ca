/*
 * Parsing ignores case: "all" or "All" gives ALL, and null or any other string gives INVITEES.
 */
package com.bellenor.db.schema.type

enum class EventVisibility {
    INVITEES,
    ALL,
    ;

    fun toProtocol(): String = name

    companion object {
        @JvmStatic
        fun fromProtocol(value: String?): EventVisibility = if (ALL.name.equals(value, ignoreCase = true)) {
            ALL
        } else {
            INVITEES
        }
    }
}
