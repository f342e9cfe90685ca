package com.bellenor.sdk.data.datastore

import com.bellenor.sdk.domain.model.lineup.LineupAssets

/**
 * Holds one LineupAssets object as JSON in the "lineup_assets" store, passing LineupAssets(null)
 * as the empty value.
 */
object LineupAssetsDatastore : BaseJsonDataStore<LineupAssets>(
    name = "lineup_assets",
    emptyValue = LineupAssets(null),
    serializer = LineupAssets.serializer(),
)
