/*
 * Three button sizes, each mapped to its own size-token set by sizeTokens.
 */
package com.bellenor.compose.components.button

enum class BellenorButtonSize {
    Small,
    Medium,
    Large,
}
