/*
 * Joins first and last names into one string and splits a full name back at its first space.
 */
package com.bellenor.sdk.util

import kotlin.jvm.JvmStatic

object NameUtil {

    @JvmStatic
    fun concatName(
        firstName: String?,
        lastName: String?
    ): String? {
        // Empty parts count as missing. If both are missing the result is null, and if one is
        // missing the other is returned alone.
        if (firstName.isNullOrEmpty()) {
            return if (lastName.isNullOrEmpty()) {
                null
            } else {
                lastName
            }
        }

        if (lastName.isNullOrEmpty()) {
            return firstName
        }

        return "$firstName $lastName"
    }

    @JvmStatic
    fun splitName(
        name: String?
    ): Pair<String?, String?> {
        if (name.isNullOrEmpty()) {
            return Pair(null, null)
        }

        // Only the first space splits the name, so "Ana Maria Lopez" gives ("Ana", "Maria Lopez").
        // A leading space (index 0) or no space keeps the whole name as the first part.
        val firstNameEnd = name.indexOf(" ")
        if (firstNameEnd > 0) {
            return Pair(
                name.substring(0, firstNameEnd),
                name.substring(firstNameEnd + 1)
            )
        }

        return Pair(name, null)
    }
}
