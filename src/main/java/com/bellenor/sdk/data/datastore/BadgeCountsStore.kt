/*
 * Singleton JSON store for BadgeCounts, persisted in datastore/badge_counts, defaulting to an
 * empty BadgeCounts.
 */
package com.bellenor.sdk.data.datastore

import com.bellenor.sdk.domain.model.BadgeCounts

internal object BadgeCountsStore : BaseJsonDataStore<BadgeCounts>(
    name = "badge_counts",
    emptyValue = BadgeCounts(),
    serializer = BadgeCounts.serializer()
)
