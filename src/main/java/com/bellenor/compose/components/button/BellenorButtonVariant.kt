package com.bellenor.compose.components.button

/**
 * Chooses the border, colours, elevation and ripple in BellenorButtonDefaults.
 */
enum class BellenorButtonVariant {
    Filled,
    Plain,
    Ghost,
}
