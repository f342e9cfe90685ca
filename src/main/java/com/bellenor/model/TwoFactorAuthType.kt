/*
 * Operations within a two-factor authentication flow.
 */
package com.bellenor.model

enum class TwoFactorAuthType {
    ENABLE, DISABLE, LOGIN, RESET, REGISTER
}
