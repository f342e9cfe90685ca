/*
 * Carries a token and a phone number as fields, with no message text.
 */
package com.bellenor.sdk.domain.exception

class TwoFactorAuthRequiredException(
    val token: String,
    val phoneNumber: String,
) : Exception()
