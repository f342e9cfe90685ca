/*
 * Parses a case-insensitive address part name, giving null when the input is null or unmatched.
 */
package com.bellenor.db.schema.type

import java.util.Locale

enum class AddressFormat {
    STREET, CITY, STATE, ZIP;

    companion object {
        @JvmStatic
        fun parse(value: String?) = when (value?.lowercase(Locale.ROOT)) {
            "street" -> STREET
            "city" -> CITY
            "state" -> STATE
            "zip" -> ZIP
            else -> null
        }
    }
}
