package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import kotlin.jvm.internal.Ref

/**
 * Counts the rows whose profile id (column 1) is contained in [profileIds], adding them to [count].
 */
class GuardiansCountCounter(
    private val profileIds: Set<String>,
    private val count: Ref.IntRef
) : (QueryRowSet) -> Unit {
    override fun invoke(cursor: QueryRowSet) {
        val profileIdColumnIndex = 1
        cursor.iterator().forEach {
            val profileId = it.getString(profileIdColumnIndex)
            if (profileIds.contains(profileId)) {
                // count is only incremented here and never reset, so repeated invocations with the
                // same Ref add up to one running total.
                count.element = count.element + 1
            }
        }
    }
}
