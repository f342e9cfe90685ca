package com.bellenor.sdk.platform

/**
 * This build runs on Android only, so it always returns true.
 */
internal fun isAndroidPlatform(): Boolean = true
