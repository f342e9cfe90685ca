package com.bellenor.sdk.domain.eventbus

import kotlinx.datetime.Instant

/** A New Series Has Been Created */
class SeriesCreatedEvent(
  val seriesId: String,
  val groupId: String,
  val subgroupIds: Set<String>,
  val firstInviteTime: Instant?,
) : LegacySeriesEvent(Event.EventType.SERIES_CREATED) {
  /**
   * Returns True If Created Series Is For The Given Group/Subgroup
   *
   * @param groupId The Requested Group's ID
   * @param subgroupId The Requested Subgroup ID
   * @return Whether The Series Is Relevant To The Given Group/Subgroup
   */
  fun isInGroup(groupId: String?, subgroupId: String?): Boolean {
    if ((groupId ?: "") != this.groupId) return false
    // A Series Without Subgroups Matches Only A Null Or Empty Requested Subgroup; Otherwise The
    // Requested Subgroup Must Be One Of subgroupIds
    return when {
      subgroupIds.isEmpty() -> subgroupId.isNullOrEmpty()
      else -> subgroupId != null && subgroupIds.contains(subgroupId)
    }
  }
}
