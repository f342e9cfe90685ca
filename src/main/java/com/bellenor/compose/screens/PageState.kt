package com.bellenor.compose.screens

/**
 * Private to this file, so only code here can use it.
 */
private enum class PageState {
    COUNTDOWN, RESEND, USE_EMAIL_INSTEAD, CONTACT_SUPPORT, TOO_MANY_REQUESTS
}
