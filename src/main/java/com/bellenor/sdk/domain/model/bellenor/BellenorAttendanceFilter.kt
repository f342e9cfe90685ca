/*
 * Groups optional attendance query criteria into one immutable value whose fields all default to
 * null or false.
 */
package com.bellenor.sdk.domain.model.bellenor

import kotlinx.datetime.LocalDate

data class BellenorAttendanceFilter(
    val keyword: String? = null,
    val subgroupId: String? = null,
    val fromDate: LocalDate? = null,
    val toDate: LocalDate? = null,
    val expiredOnly: Boolean = false,
    val includeDeleted: Boolean = false,
    val includeScheduled: Boolean = false,
    val excludeSubgroupSponds: Boolean = false,
    val excludeSeriesSponds: Boolean = false,
    val excludeExpired: Boolean = false
) {
    companion object {
        /**
         * Shared instance equal to BellenorAttendanceFilter(); use copy() to derive variants
         * without changing it.
         */
        val DEFAULT = BellenorAttendanceFilter()
    }
}
