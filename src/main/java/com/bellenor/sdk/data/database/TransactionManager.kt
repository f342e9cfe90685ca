/*
 * Declares a single entry point that runs a block as a database transaction and returns its
 * result.
 */
package com.bellenor.sdk.data.database

interface TransactionManager {
    fun <R> transaction(isLegacy: Boolean = false, block: () -> R): R
}
