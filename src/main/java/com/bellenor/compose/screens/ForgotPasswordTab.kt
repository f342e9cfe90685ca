/*
 * Lists the two channels the forgot-password tabs offer: phone or email.
 */
package com.bellenor.compose.screens

enum class ForgotPasswordTab {
    PHONE,
    EMAIL
}
