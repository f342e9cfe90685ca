package com.bellenor.sdk.util

/**
 * Constant order fixes ordinal and compareTo, so reordering changes comparisons.
 */
enum class LogLevel {
    I, // Info
    D, // Debug
    W, // Warning
    E, // Error
}
