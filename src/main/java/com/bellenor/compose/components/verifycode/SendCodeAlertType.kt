/*
 * Lists six send-code alert kinds as plain constants with no data.
 */
package com.bellenor.compose.components.verifycode

enum class SendCodeAlertType {

    REQUEST_CODE_TOO_SOON,

    THROTTLE_CODE,

    WRONG_ACCOUNT_WARNING,

    USE_EMAIL_INSTEAD,

    TFA_ERROR,

    INVALID_PROMPT_TOKEN
}
