/*
 * Callback-based contract that fetches placements grouped by zone, or reports a failure.
 */
package com.bellenor.ad

internal interface AdFetcher {

    fun fetch(params: AdParams, callback: Callback)

    interface Callback {
        fun onResponse(placements: Map<AdZone, List<AdPlacement>>)
        fun onFailure(e: Throwable)
    }
}
