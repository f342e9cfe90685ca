package com.bellenor.sdk.platform

/**
 * Android actual of the expected declaration, so it always returns true.
 */
internal actual fun isAndroidPlatform(): Boolean = true
