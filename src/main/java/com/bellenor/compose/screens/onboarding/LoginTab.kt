/*
 * Enumerates the two login tabs, phone and email.
 */
package com.bellenor.compose.screens.onboarding

enum class LoginTab {
    PHONE,
    EMAIL,
}
