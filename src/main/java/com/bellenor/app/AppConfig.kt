package com.bellenor.app

/**
 * Build settings of this flavor: the production release (BellenorApp hands them to the SDK).
 */
object AppConfig {
    const val PRODUCTION: Boolean = true
    const val LOGGABLE: Boolean = false
    const val FOR_AUTO_TEST: Boolean = false

    /** Skips the intro screens (auto-test builds). */
    const val NO_INTRO: Boolean = FOR_AUTO_TEST

    /** Skips the promotion dialogs (auto-test builds). */
    const val NO_PROMOTION: Boolean = FOR_AUTO_TEST

    /** A long press on the start screens opens the tester settings (server switch). */
    const val TESTER_EDITABLE: Boolean = true

    const val STRIPE_KEY: String = "STRIPE_PUBLISHABLE_KEY"

    @JvmStatic
    fun isUiautoFlavor(): Boolean = FOR_AUTO_TEST
}
