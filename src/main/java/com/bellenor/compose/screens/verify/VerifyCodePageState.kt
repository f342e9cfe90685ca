/*
 * Named states a verification-code page can be in.
 */
package com.bellenor.compose.screens.verify

enum class VerifyCodePageState {
    COUNTDOWN,
    RESEND,
    USE_EMAIL_INSTEAD,
    CONTACT_SUPPORT,
}
