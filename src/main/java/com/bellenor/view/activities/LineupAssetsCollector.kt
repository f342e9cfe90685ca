/*
 * Stores each emitted lineup assets value on the activity, then asks it to refresh.
 */
package com.bellenor.view.activities

import com.bellenor.sdk.domain.model.lineup.LineupAssets

class LineupAssetsCollector(
    private val activity: ComposeLineupActivity,
) {
    suspend fun invoke(it: LineupAssets) {
        activity.lineupAssets = it
        activity.updateLineupAssets()
    }
}
