/*
 * Bulk invite for one member; both id sets are nullable and default to null.
 */
package com.bellenor.sdk.domain.model.bellenor

data class BulkInviteRequest(
    val memberId: String,
    val bellenorIds: Set<String>? = null,
    val seriesIds: Set<String>? = null,
    val markProcessed: Boolean = false,
)
