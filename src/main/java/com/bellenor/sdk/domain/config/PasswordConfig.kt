package com.bellenor.sdk.domain.config

/**
 * Bounds are character counts: 8 to 64 normally, down to 5 for compatibility.
 */
object PasswordConfig {
    /**
     * Minimum number of characters required.
     */
    const val MIN_LENGTH = 8

    /**
     * Minimum number of characters accepted for compatibility.
     */
    const val COMPAT_MIN_LENGTH = 5

    /**
     * Maximum number of characters allowed.
     */
    const val MAX_LENGTH = 64
}
