package com.bellenor.sdk.domain.model.group

/**
 * Type of the custom member field.
 */
enum class MemberFieldType {
    /**
     * TEXT, NUMBER and DATE hold one value; the option types pick from a list.
     */
    TEXT,
    NUMBER,
    DATE,

    /** Selection of one option from the list. */
    SINGLE_OPTION,

    /** Selection of one or more options from the list. */
    MULTIPLE_OPTION
}
