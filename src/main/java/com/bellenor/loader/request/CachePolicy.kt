package com.bellenor.loader.request

/**
 * Whether a cache (memory, disk or network) may be read and written for a request.
 */
enum class CachePolicy(val readEnabled: Boolean, val writeEnabled: Boolean) {
    ENABLED(true, true),
    READ_ONLY(true, false),
    WRITE_ONLY(false, true),
    DISABLED(false, false);

    fun denyRead(): CachePolicy = if (writeEnabled) WRITE_ONLY else DISABLED

    fun denyWrite(): CachePolicy = if (readEnabled) READ_ONLY else DISABLED
}
