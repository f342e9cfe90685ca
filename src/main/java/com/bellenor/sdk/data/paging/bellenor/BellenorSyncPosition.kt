/*
 * Records where syncing stopped; isEnd is true only when timestamp is null.
 */
package com.bellenor.sdk.data.paging.bellenor

data class BellenorSyncPosition(val timestamp: Long?,
                                val prevId: String?) {
    val isEnd = timestamp == null
}
