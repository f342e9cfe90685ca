/*
 * Holds the calendar sync configuration as an immutable serializable value: a global default
 * calendar, a reminder, sync filter flags and per-group overrides. Override ids use -2 for "follow
 * the default", -1 for "no calendar" and non-negative values for a real calendar.
 * getGroupCalendarId resolves a value by checking a subgroup entry, then the group's own override
 * when it applies to subgroups, then the default. The with* methods and removeCalendarIds return a
 * copy or this itself, and the group setters pass ids through toOverride so that an id equal to
 * the current default is stored as -2. Because -2 entries follow whatever the default is,
 * withDefaultCalendarId also rewrites overrides that match the new default and drops groups that
 * are left with nothing to override.
 */
package com.bellenor.sdk.domain.model.calendar

import kotlinx.serialization.Serializable

/**
 * Root settings for calendar synchronization.
 *
 * The structure combines global settings with a map of group-specific
 * overrides keyed by Group GID.
 */
@Serializable
data class CalendarSettings(
    // Global Settings
    val reminderMinutes: Int? = null,

    // null = None
    // >= 0 = fixed calendar ID
    val defaultCalendarId: Long? = null,

    val syncFilter: CalendarSyncFilter = CalendarSyncFilter(),

    // Group-specific Overrides
    // Key: GroupGid (String)
    val groupSettingsMap: Map<String, GroupCalendarOverride> = emptyMap()
) {

    /**
     * Remove references to the specified calendar IDs from global and group settings.
     *
     * Rules:
     * - If defaultCalendarId is in calendarIdsToRemove, set it to null (None).
     * - For each group override in groupSettingsMap:
     *   - If its overrideCalendarId is in calendarIdsToRemove, set it to -1 (None).
     *   - In subgroupOverrides, any value in calendarIdsToRemove must be changed to -1 (None).
     */
    fun removeCalendarIds(calendarIdsToRemove: Set<Long>?): CalendarSettings {
        // A null or empty set leaves nothing to remove, so the same instance is returned.
        if (calendarIdsToRemove.isNullOrEmpty()) {
            return this
        }
        val newDefault = defaultCalendarId?.let { id ->
            if (calendarIdsToRemove.contains(id)) {
                // Set to None
                null
            } else {
                id
            }
        }
        // A fresh LinkedHashMap keeps the groups in their original iteration order. Every group is
        // kept, even one whose ids all became -1.
        val newGroupMap = LinkedHashMap<String, GroupCalendarOverride>(groupSettingsMap.size)
        for ((groupGid, groupOverride) in groupSettingsMap) {
            // Remove references to calendar in the group override itself
            val newOverrideId = groupOverride.overrideCalendarId.let { oid ->
                if (calendarIdsToRemove.contains(oid)) {
                    // Set to None
                    -1L
                } else {
                    oid
                }
            }
            // Adjust subgroupOverrides values
            val newSubgroupOverrides = LinkedHashMap<String, Long>(groupOverride.subgroupOverrides.size)
            // Subgroup entries become -1 rather than being removed, because a missing entry would
            // fall back to the group override or the default in getGroupCalendarId instead of
            // meaning no calendar.
            for ((subgroupGid, calId) in groupOverride.subgroupOverrides) {
                val adjusted = if (calendarIdsToRemove.contains(calId)) -1L else calId
                newSubgroupOverrides[subgroupGid] = adjusted
            }
            val newGroupOverride = groupOverride.copy(
                overrideCalendarId = newOverrideId,
                subgroupOverrides = newSubgroupOverrides
            )
            newGroupMap[groupGid] = newGroupOverride
        }

        return copy(
            defaultCalendarId = newDefault,
            groupSettingsMap = newGroupMap
        )
    }

    /**
     * Resolves the effective calendar for a group or one of its subgroups. Example with default 5
     * and a group override of 7, appliedToSubgroups false and entries {a: -1}: subgroup a gives
     * null, subgroup b has no entry and gives 5, and no subgroup gives 7. An empty or unknown
     * group gid gives the default.
     */
    fun getGroupCalendarId(groupGid: String?, subgroupGid: String? = null): Long? {
        if (groupGid.isNullOrEmpty()) {
            return defaultCalendarId
        }

        val groupOverride = groupSettingsMap[groupGid] ?: return defaultCalendarId

        var idToCheck: Long? = null
        if (!subgroupGid.isNullOrEmpty()) {
            val subgroupOverride = groupOverride.subgroupOverrides[subgroupGid]
            // With no explicit subgroup entry, the group override reaches the subgroup only when
            // appliedToSubgroups is set; otherwise the subgroup resolves to the default.
            idToCheck = if (subgroupOverride == null) {
                if (groupOverride.appliedToSubgroups) {
                    groupOverride.overrideCalendarId
                } else {
                    -2L // meaning: no override, use default
                }
            } else {
                subgroupOverride
            }
        } else {
            idToCheck = groupOverride.overrideCalendarId
        }

        return when (idToCheck) {
            -2L -> defaultCalendarId   // group/subgroup not overridden, use default
            -1L -> null               // explicitly no calendar
            else -> if (idToCheck < 0L) null else idToCheck // safety: negative but not -1/-2 -> null
        }
    }

    /**
     * Tells whether the given subgroups of a group resolve to more than one setting. It is false
     * when no subgroups are given or the group has no override.
     */
    fun isGroupMultiCalendars(groupGid: String, subgroupGids: Set<String>?): Boolean {
        if (subgroupGids.isNullOrEmpty()) return false

        val groupOverride = groupSettingsMap[groupGid] ?: return false

        // Counts only the entries for the requested subgroups and gathers their ids; other
        // subgroups in the map are ignored.
        var countSubgroupOverrides = 0
        val calendaIds = HashSet<Long>()
        for ((subgroupGid, calendarId) in groupOverride.subgroupOverrides) {
            if (subgroupGids.contains(subgroupGid)) {
                countSubgroupOverrides++
                calendaIds.add(calendarId)
            }
        }
        // Any requested explicit subgroup value, sentinels included, that differs from the group's
        // own override means at least two settings are in play.
        if (groupOverride.subgroupOverrides.isNotEmpty()) {
            for (calendaId in calendaIds) {
                if (calendaId != groupOverride.overrideCalendarId) {
                    return true
                }
            }
        }
        // A requested subgroup without an entry resolves to the default when appliedToSubgroups is
        // off, while the group itself holds a value other than -2. Example: override 7,
        // appliedToSubgroups false, entries {a: 7}, request {a, b}: the ids {7} all match, but 2 >
        // 1, so the result is true.
        if (subgroupGids.size > countSubgroupOverrides
            && !groupOverride.appliedToSubgroups
            && groupOverride.overrideCalendarId != -2L
        ) {
            return true
        }

        return false
    }

    /**
     * Each sync flag property below reads from syncFilter, and each paired with* method copies
     * syncFilter with that one flag changed.
     */
    val isSyncUnansweredEvents: Boolean
        get() = syncFilter.isSyncUnansweredEvents

    fun withSyncUnansweredEvents(value: Boolean): CalendarSettings =
        copy(syncFilter = syncFilter.copy(isSyncUnansweredEvents = value))

    val isSyncAcceptedEvents: Boolean
        get() = syncFilter.isSyncAcceptedEvents

    fun withSyncAcceptedEvents(value: Boolean): CalendarSettings =
        copy(syncFilter = syncFilter.copy(isSyncAcceptedEvents = value))

    val isSyncUnansweredAvailabilityRequests: Boolean
        get() = syncFilter.isSyncUnansweredAvailabilityRequests

    fun withSyncUnansweredAvailabilityRequests(value: Boolean): CalendarSettings =
        copy(syncFilter = syncFilter.copy(isSyncUnansweredAvailabilityRequests = value))

    val isSyncAcceptedAvailabilityRequests: Boolean
        get() = syncFilter.isSyncAcceptedAvailabilityRequests

    fun withSyncAcceptedAvailabilityRequests(value: Boolean): CalendarSettings =
        copy(syncFilter = syncFilter.copy(isSyncAcceptedAvailabilityRequests = value))

    /**
     * True when nothing can resolve to a real calendar: the default is null or negative and every
     * group and subgroup value is negative, so -2 entries follow an empty default. An empty group
     * map passes the check.
     */
    fun isNoneCalendar() = (defaultCalendarId ?: -1) < 0 && groupSettingsMap.all { (_, groupOverride) ->
        groupOverride.overrideCalendarId < 0 && groupOverride.subgroupOverrides.all { it.value < 0 }
    }

    /**
     * Collects every non-negative id from the default, the group overrides and the subgroup
     * entries; sentinels are skipped and the set drops duplicates.
     */
    fun getAllCalendarIds(): Set<Long> {
        val result = HashSet<Long>()
        defaultCalendarId?.takeIf { it >= 0 }?.let { result.add(it) }
        groupSettingsMap.values.forEach { groupOverride ->
            if (groupOverride.overrideCalendarId >= 0) result.add(groupOverride.overrideCalendarId)
            groupOverride.subgroupOverrides.values.forEach { calId ->
                if (calId >= 0) result.add(calId)
            }
        }
        return result
    }

    // @param groupGid GroupGid to mutate.
    // @param calendarId New calendar id.
    // @param subgroupGid SubgroupGid to mutate.
    fun withGroupCalendarId(groupGid: String?, subgroupGid: String?, calendarId: Long?): CalendarSettings {
        // Both gids are required; if either is missing, nothing changes.
        if (groupGid.isNullOrEmpty() || subgroupGid.isNullOrEmpty()) return this
        val newOverrideId = toOverride(calendarId)
        val groupOverride = groupSettingsMap[groupGid]
        val newGroupSettingsMap = LinkedHashMap(groupSettingsMap)
        if (groupOverride == null) {
            // Without an existing group override, a subgroup that follows the default needs no
            // entry, so nothing changes. Otherwise a new override is made with the group itself at
            // -2 and not applied to subgroups, so the other subgroups keep resolving to the
            // default.
            if (newOverrideId == -2L) return this
            newGroupSettingsMap[groupGid] = GroupCalendarOverride(
                overrideCalendarId = -2L,
                appliedToSubgroups = false,
                subgroupOverrides = mapOf(
                    subgroupGid to newOverrideId
                )
            )
        } else {
            val newSubgroupOverrides = LinkedHashMap(groupOverride.subgroupOverrides)
            // When the group override already reaches subgroups and equals the new value, the
            // entry is removed because the subgroup inherits the same value. Otherwise the entry
            // is written, including -2, which resolves to the default.
            if (groupOverride.appliedToSubgroups && newOverrideId == groupOverride.overrideCalendarId) {
                newSubgroupOverrides.remove(subgroupGid)
            } else {
                newSubgroupOverrides[subgroupGid] = newOverrideId
            }
            newGroupSettingsMap[groupGid] = groupOverride.copy(subgroupOverrides = newSubgroupOverrides)
        }
        return copy(groupSettingsMap = newGroupSettingsMap)
    }

    // @param reminderMinutes Minutes before event. Null = off.
    fun withReminderMinutes(reminderMinutes: Int?): CalendarSettings =
        copy(reminderMinutes = reminderMinutes?.takeIf { it >= 0 })

    /**
     * Sets the default and rewrites group overrides so that values equal to the new default become
     * -2. Null or negative input means no default.
     */
    fun withDefaultCalendarId(calendarId: Long?): CalendarSettings {
        val newDefaultId = calendarId?.takeIf { it >= 0 }
        // With the same default and no groups, there is nothing to rewrite.
        if (newDefaultId == defaultCalendarId && groupSettingsMap.isEmpty()) {
            return copy(defaultCalendarId = newDefaultId)
        }
        // The equality checks below also require newDefaultId != null, so when there is no new
        // default, explicit -1 entries are not turned into -2.
        val newDefaultIdNotNull = newDefaultId ?: -1
        val newGroupSettingsMap = LinkedHashMap<String, GroupCalendarOverride>(groupSettingsMap.size)
        groupSettingsMap.forEach { (groupGid, groupOverrideOld) ->
            var newGroupOverrideCalendarId = groupOverrideOld.overrideCalendarId
            var appliedToSubgroups = groupOverrideOld.appliedToSubgroups
            // If a group override matches the new default, set it to -2
            if (newGroupOverrideCalendarId == newDefaultIdNotNull && newDefaultId != null) {
                newGroupOverrideCalendarId = -2L
            }
            // Update subgroupOverrides
            if (newGroupOverrideCalendarId == -2L) {
                // A group that now follows the default stops applying its value to subgroups, so
                // their entries are judged against the default.
                appliedToSubgroups = false
            }
            val newSubgroupOverrides = LinkedHashMap<String, Long>(groupOverrideOld.subgroupOverrides.size)
            groupOverrideOld.subgroupOverrides.forEach { (subgroupGid, oldCalId) ->
                var updatedCalId = oldCalId
                if (updatedCalId == newDefaultIdNotNull && newDefaultId != null) {
                    updatedCalId = -2L
                }
                // A -2 entry is kept only when appliedToSubgroups is set, since otherwise the
                // subgroup would inherit the group override instead of the default; without that
                // flag a missing entry already resolves to the default. Existing -2 entries keep
                // following the default, so they resolve to the new value.
                if (appliedToSubgroups || updatedCalId != -2L) {
                    newSubgroupOverrides[subgroupGid] = updatedCalId
                }
            }
            // A group whose override is -2 and that has no subgroup entries left adds nothing and
            // is dropped. Example: with new default 5, a group with override 5, applied to
            // subgroups, and entries {a: 5, b: 3} becomes override -2, not applied, with entries
            // {b: 3}.
            if (newGroupOverrideCalendarId != -2L || newSubgroupOverrides.isNotEmpty()) {
                val newGroupOverride = GroupCalendarOverride(
                    overrideCalendarId = newGroupOverrideCalendarId,
                    appliedToSubgroups = appliedToSubgroups,
                    subgroupOverrides = newSubgroupOverrides
                )
                newGroupSettingsMap[groupGid] = newGroupOverride
            }
        }
        return copy(
            defaultCalendarId = newDefaultId,
            groupSettingsMap = newGroupSettingsMap
        )
    }

    /**
     * Sets a group's own override. Turning appliedToSubgroups on clears all subgroup entries so
     * every subgroup resolves to the group value; turning it off keeps any existing entries. A
     * missing gid returns this.
     */
    fun withGroupCalendarId(
        groupGid: String?,
        calendarId: Long?,
        appliedToSubgroups: Boolean,
    ): CalendarSettings {
        if (groupGid.isNullOrEmpty()) return this
        val newOverrideId = toOverride(calendarId)
        val groupOverride = groupSettingsMap[groupGid]
        val newSubgroupOverrides = if (appliedToSubgroups || groupOverride == null) {
            emptyMap()
        } else {
            groupOverride.subgroupOverrides
        }
        val newGroupOverride = GroupCalendarOverride(
            overrideCalendarId = newOverrideId,
            appliedToSubgroups = appliedToSubgroups,
            subgroupOverrides = newSubgroupOverrides
        )
        // plus builds a new map, replacing any existing entry for this gid.
        return copy(groupSettingsMap = groupSettingsMap.plus(groupGid to newGroupOverride))
    }

    /**
     * Normalize calendarId to the GroupCalendarOverride semantics:
     * - null or negative input is treated as null
     * - equal to defaultCalendarId -> -2 (use default)
     * - null -> -1 (None)
     * - otherwise the calendar id itself
     */
    private fun toOverride(calendarId: Long?): Long {
        // When defaultCalendarId is null, a null or negative input equals it and yields -2, so -1
        // comes back only when a default is set. Example with default 5: input 5 gives -2, 8 gives
        // 8, and null gives -1.
        val oid = if (calendarId == null || calendarId < 0) null else calendarId
        return if (oid == defaultCalendarId) {
            -2L // inherit default
        } else if (oid != null) {
            oid // specific calendar id
        } else {
            -1L // none
        }
    }
}
