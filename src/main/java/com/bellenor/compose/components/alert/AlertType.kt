/*
 * Names the kinds of alert that alert components can tell apart.
 */
package com.bellenor.compose.components.alert

enum class AlertType {
    REQUEST_CODE_TOO_SOON,
    THROTTLE_CODE,
    WRONG_ACCOUNT_WARNING,
    USE_EMAIL_INSTEAD,
    TFA_ERROR,
    INVALID_PROMPT_TOKEN,
}
