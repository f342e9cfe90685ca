/*
 * Callback that receives fetched placements, grouped by zone, for a request.
 */
package com.bellenor.ad

interface AdReceiver {
    fun onReceive(request: AdRequest, placements: Map<AdZone, List<AdPlacement>>)
}
