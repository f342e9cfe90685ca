/*
 * Pairs a cached value with an optional timestamp that is volatile so writes from one thread are
 * seen by others.
 */
package com.bellenor.loader.cache

data class CacheData<Value : Any>(
    val value: Value,
    @Volatile var timestamp: Long? = null,
)
