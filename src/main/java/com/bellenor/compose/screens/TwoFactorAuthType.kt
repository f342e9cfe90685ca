/*
 * Names the five flows a two-factor check can belong to.
 */
package com.bellenor.compose.screens

enum class TwoFactorAuthType {
    ENABLE, DISABLE, LOGIN, RESET, REGISTER
}
