/*
 * Holds a token value with its creation time in epoch milliseconds.
 */
package com.bellenor.sdk.data.network.auth.plugin

data class TempToken(val value: String = "", val timestamp: Long = System.currentTimeMillis())
