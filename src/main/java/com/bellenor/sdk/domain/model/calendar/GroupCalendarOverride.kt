package com.bellenor.sdk.domain.model.calendar

import kotlinx.serialization.Serializable

/**
 * Calendar override for a group, with optional per-subgroup overrides keyed by subgroup.
 */
@Serializable
data class GroupCalendarOverride(
    val overrideCalendarId: Long = CALENDAR_ID_DEFAULT,
    val appliedToSubgroups: Boolean = false,
    val subgroupOverrides: Map<String, Long> = emptyMap(),
) {
  /**
   * appliedToSubgroups is ignored, so an override with only that flag set still counts as empty.
   */
  val isEmpty: Boolean
    get() = overrideCalendarId == CALENDAR_ID_DEFAULT && subgroupOverrides.isEmpty()

  companion object {
    /** No calendar override set. */
    const val CALENDAR_ID_DEFAULT: Long = -2

    // Differs from CALENDAR_ID_DEFAULT, so isEmpty is false when this is set.
    const val CALENDAR_ID_NONE: Long = -1
  }
}
