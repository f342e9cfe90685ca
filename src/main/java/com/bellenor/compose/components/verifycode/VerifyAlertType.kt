/*
 * Lists four verify alert kinds as plain constants with no data.
 */
package com.bellenor.compose.components.verifycode

enum class VerifyAlertType {

    WRONG_CODE,

    TFA_ERROR,

    INVALID_PROMPT_TOKEN,

    OUT_OF_LOGIN_ATTEMPTS
}
