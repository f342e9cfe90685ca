package com.bellenor.utils

/**
 * A map that can be changed while it is iterated (observer lists): AndroidX's.
 */
typealias SafeIterableMap<K, V> = androidx.arch.core.internal.SafeIterableMap<K, V>
