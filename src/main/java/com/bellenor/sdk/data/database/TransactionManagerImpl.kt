/*
 * Routes each transaction block to either the legacy or the main database and returns the block's
 * result.
 */
package com.bellenor.sdk.data.database

internal class TransactionManagerImpl(
    private val mainDatabase: MainDatabase,
    private val legacyDatabase: LegacyDatabase?,
) : TransactionManager {

    override fun <R> transaction(isLegacy: Boolean, block: () -> R): R {
        // When no legacy database is supplied, isLegacy requests fall back to the main database.
        return if (isLegacy && legacyDatabase != null) {
            legacyDatabase.transaction(block)
        } else {
            mainDatabase.transaction(block)
        }
    }
}
