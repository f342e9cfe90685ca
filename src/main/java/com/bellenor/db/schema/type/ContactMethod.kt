/*
 * Maps a contact method string to one of three contact methods, matching names case-insensitively.
 */
package com.bellenor.db.schema.type

enum class ContactMethod {
    APP,
    EMAIL,
    PHONE;

    companion object {
        @JvmStatic
        fun from(value: String?): ContactMethod {
            return if (EMAIL.name.equals(value, ignoreCase = true)) {
                EMAIL
            } else if (PHONE.name.equals(value, ignoreCase = true)) {
                PHONE
            } else {
                APP
            }
        }
    }
}
