/*
 * Converts gender constants to and from one-letter codes and full constant names. Both parsers
 * return null instead of throwing on unknown input.
 */
package com.bellenor.db.schema.type

enum class Gender {

    MALE, FEMALE, OTHER;

    fun toSimpleString(): String = when (this) {
        MALE -> "M"
        FEMALE -> "F"
        OTHER -> "O"
    }

    companion object {
        @JvmStatic
        fun fromSimpleString(string: String?): Gender? = when (string) {
            "M" -> MALE
            "F" -> FEMALE
            "O" -> OTHER
            else -> null
        }

        @JvmStatic
        fun fromString(string: String?): Gender? {
            return when (string) {
                null, "" -> null
                else -> try {
                    valueOf(string)
                } catch (e: IllegalArgumentException) {
                    // valueOf is case-sensitive, so an unknown non-empty name such as "male"
                    // prints a stack trace and then gives null.
                    e.printStackTrace()
                    null
                }
            }
        }
    }
}
