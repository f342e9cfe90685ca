/*
 * Iterates every result row, converts each with GroupDbStoreImpl.toGuardian and adds the non-null
 * guardians to the caller-supplied collection, so rows that convert to null are silently skipped.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.data.database.model.DbGuardian

class GetGuardiansByEmailsInternalMapNotNull(
    private val destination: MutableCollection<DbGuardian>
) : (QueryRowSet) -> Unit {
    override fun invoke(rowSet: QueryRowSet) {
        for (row in rowSet) {
            val guardian = GroupDbStoreImpl.toGuardian(row)
            if (guardian != null) {
                destination.add(guardian)
            }
        }
    }
}
