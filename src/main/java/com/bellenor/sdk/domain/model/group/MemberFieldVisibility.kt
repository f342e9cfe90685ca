/*
 * Turns a visibility level into a yes or no viewing check from admin and member flags. Parsing
 * falls back to ALL when the stored name is null, empty or unknown.
 */
package com.bellenor.sdk.domain.model.group

/**
 * Dictates who can view the custom member fields.
 */
enum class MemberFieldVisibility {
    ALL,
    ADMINS_AND_MEMBER,
    ADMINS,
    CLUB_ONLY;

    fun isVisible(
        isAdmin: Boolean,
        isMember: Boolean
    ): Boolean =
        when (this) {
            ADMINS_AND_MEMBER -> isAdmin || isMember
            ADMINS -> isAdmin
            ALL -> true
            CLUB_ONLY -> false
        }

    companion object {

        /**
         * An unknown or wrongly cased name makes enumValueOf throw, and runCatching turns that
         * into ALL.
         */
        fun parse(value: String?): MemberFieldVisibility =
            value?.takeIf { it.isNotEmpty() }
                ?.runCatching { enumValueOf<MemberFieldVisibility>(this) }
                ?.getOrDefault(ALL) ?: ALL
    }
}
