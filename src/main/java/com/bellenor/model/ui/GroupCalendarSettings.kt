/*
 * Pairs a group summary with a nullable calendarId; isMultipleSettings defaults to false.
 */
package com.bellenor.model.ui

import com.bellenor.sdk.domain.model.group.GroupSummary

data class GroupCalendarSettings(
    val groupSummary: GroupSummary,
    val calendarId: Long?,
    val isMultipleSettings: Boolean = false,
)
