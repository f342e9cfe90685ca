package com.bellenor.sdk.data.repository

import com.bellenor.sdk.domain.model.profile.ProfileGroupCounts

/**
 * The current counts are ignored, so callers must pass counts already sorted.
 */
internal class RefreshProfileGroupCountsLambda(private val sorted: ProfileGroupCounts) {
  // Replaces the current counts with the already sorted ones.
  suspend operator fun invoke(current: ProfileGroupCounts): ProfileGroupCounts = sorted
}
