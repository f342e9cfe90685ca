/*
 * Four button roles, each mapped to its own colour-token set by colorTokens.
 */
package com.bellenor.compose.components.button

enum class BellenorButtonType {
    Primary,
    Secondary,
    Destructive,
    Success,
}
