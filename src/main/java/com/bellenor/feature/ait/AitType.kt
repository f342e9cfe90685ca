package com.bellenor.feature.ait

/**
 * Define different tag type.
 */
enum class AitType {
    /** normal membership */
    MEMBERSHIP,

    /** profile */
    PROFILE,

    /** tag is disabled to @. */
    DISABLE;

    companion object {
        /**
         * Null, empty or unrecognised names map to MEMBERSHIP. Matching uses the exact,
         * case-sensitive enum name.
         */
        fun fromProtocolString(value: String?): AitType {
            if (value.isNullOrEmpty()) {
                return MEMBERSHIP
            }
            return try {
                AitType.valueOf(value)
            } catch (e: IllegalArgumentException) {
                MEMBERSHIP
            }
        }
    }
}
