package com.bellenor.sdk.domain.model.group

/**
 * Tells whether a custom field belongs to the group or to its club.
 */
enum class MemberFieldSource {

    /**
     * Field is defined by the group in question.
     */
    GROUP,

    /**
     * Field is defined by a parent club of the group in question.
     */
    CLUB
}
