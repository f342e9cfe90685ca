package com.bellenor.sdk.data

import com.bellenor.ktsql.dsl.QueryRowSet

/**
 * Maps query results to a single membership or null.
 */
private val GroupDbSourceImplMembershipWithProfileSingle =
    { resultSet: QueryRowSet ->
        if (resultSet.moveToNext()) {
            // Only the first row is mapped; any later rows are ignored.
            val row = resultSet.row

            GroupDbSourceImpl.toMembershipWithProfile(row)
        } else null
    }
