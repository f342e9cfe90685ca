package com.bellenor.sdk.data.network.logging.plugin

/**
 * Default HTTP message logger level.
 */
enum class LogLevel(
    val info: Boolean,
    val headers: Boolean,
    val body: Boolean
) {
    /**
     * Log everything.
     */
    ALL(true, true, true),

    /**
     * Log request and response lines and their respective headers.
     */
    HEADERS(true, true, false),

    /**
     * Log request and response lines and their respective bodies.
     */
    BODY(true, false, true),

    /**
     * Log request and response lines.
     */
    INFO(true, false, false),

    /**
     * Do not log anything.
     */
    NONE(false, false, false),
}
