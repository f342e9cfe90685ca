/*
 * Lists who may see a member field and converts each level to and from its constant name for the
 * protocol.
 */
package com.bellenor.db.schema.type

enum class MemberFieldVisibility {
    ALL,
    ADMINS_AND_MEMBER,
    ADMINS,
    CLUB_ONLY;

    fun toProtocolString(): String = name

    companion object {
        @JvmStatic
        fun fromProtocolString(string: String?): MemberFieldVisibility {
            return when (string) {
                // Null, empty or unrecognized names quietly fall back to ALL.
                null, "" -> ALL
                else -> try {
                    valueOf(string)
                } catch (e: IllegalArgumentException) {
                    ALL
                }
            }
        }
    }
}
