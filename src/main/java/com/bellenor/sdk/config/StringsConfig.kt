/*
 * Keeps the Strings passed to SdkConfig.strings in an atomic reference, and reading before any set
 * throws IllegalStateException.
 */
package com.bellenor.sdk.config

import kotlinx.atomicfu.atomic

object StringsConfig {
    private val _strings = atomic<Strings?>(null)
    var strings: Strings
        get() = _strings.value ?: error("StringsConfig is not initialized.")
        set(value) { _strings.value = value }
}
