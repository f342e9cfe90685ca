package com.bellenor.sdk.data.service

import com.bellenor.sdk.domain.model.calendar.BellenorSyncCandidate

/**
 * Orders by bellenorId alone, so candidates with equal ids compare as equal.
 */
class BellenorSyncCandidateComparator : Comparator<BellenorSyncCandidate> {
  override fun compare(o1: BellenorSyncCandidate, o2: BellenorSyncCandidate): Int {
    return compareValues(o1.bellenorId, o2.bellenorId)
  }
}
