/*
 * Exposes calendar settings, the device's calendars and per-group calendar assignments as state
 * flows for a screen, and saves settings. One shared settings stream feeds the settings,
 * groupCalendarSettings, settingsAndCalendars and per-group flows, while device calendars sit in a
 * mutable state filled by loadCalendars. Every derived flow is created lazily in viewModelScope
 * with WhileSubscribed, so its upstream is collected only while something collects it. Per-group
 * flows are built on first request and cached by group id.
 */
package com.bellenor.calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.model.ui.GroupCalendarSettings
import com.bellenor.sdk.domain.model.calendar.CalendarSettings
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.SubgroupNameComparator
import com.bellenor.sdk.domain.model.group.SubgroupSummary
import com.bellenor.sdk.domain.usecase.calendar.GetSystemCalendarsUseCase
import com.bellenor.sdk.domain.usecase.calendar.ObserveCalendarSettingsUseCase
import com.bellenor.sdk.domain.usecase.calendar.SaveCalendarSettingsUseCase
import com.bellenor.sdk.domain.usecase.group.ObserveGroupSummaryUseCase
import com.bellenor.sdk.domain.usecase.group.ObserveMainGroupSummariesUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

class CalendarViewModel : ViewModel() {

    /**
     * Maps calendar id to name; stays empty until loadCalendars succeeds.
     */
    private val calendarsState = MutableStateFlow<Map<Long, String>>(emptyMap())
    val calendars: StateFlow<Map<Long, String>> = calendarsState

    /**
     * Shared so the observe use case has one upstream collection for all flows built on it; replay
     * 1 hands late subscribers the latest settings.
     */
    private val settingsSharedFlow: SharedFlow<CalendarSettings> by lazy {
        ObserveCalendarSettingsUseCase()()
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 1)
    }

    /**
     * Holds a default CalendarSettings() until the first real settings arrive.
     */
    val settings: StateFlow<CalendarSettings> by lazy {
        settingsSharedFlow.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            CalendarSettings()
        )
    }

    private val groupSummariesFlow: Flow<List<MainGroupSummary>> by lazy {
        ObserveMainGroupSummariesUseCase()()
    }

    val groupCalendarSettings: StateFlow<List<GroupCalendarSettings>> by lazy {
        combine(groupSummariesFlow, settingsSharedFlow) { summaries, calendarSettings ->
            summaries.map { summary ->
                val groupId = summary.groupId
                // Collected into a set, so repeated subgroup ids count once.
                val subGroupIds = summary.subgroups.mapTo(HashSet()) { it.id }
                // Whether the group counts as using several calendars is decided by the settings
                // from the group id and all its subgroup ids.
                val isMultiCalendars = calendarSettings.isGroupMultiCalendars(groupId, subGroupIds)
                GroupCalendarSettings(
                    summary,
                    calendarSettings.getGroupCalendarId(summary.groupId),
                    isMultiCalendars
                )
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            emptyList()
        )
    }

    // One flow per group id, reused on repeated requests
    private val groupAndSubGroupFlowCache: MutableMap<String, StateFlow<List<GroupCalendarSettings>>> by lazy {
        mutableMapOf()
    }

    /**
     * Null only until settings first emit, because calendarsState already holds an empty map from
     * the start.
     */
    val settingsAndCalendars: StateFlow<Pair<CalendarSettings, Map<Long, String>>?> by lazy {
        combine(
            settingsSharedFlow,
            calendarsState
        ) { calendarSettings, calendars -> calendarSettings to calendars }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            null
        )
    }

    fun getGroupAndSubGroupCalendarSettings(groupId: String): StateFlow<List<GroupCalendarSettings>> {
        // The first call for a group id builds and stores the flow, and later calls return that
        // same instance. The cache gains one entry per distinct id and never drops any.
        return groupAndSubGroupFlowCache.getOrPut(groupId) {
            // Combines with the settings StateFlow, so the first list may use the default
            // CalendarSettings before stored settings arrive.
            combine(
                ObserveGroupSummaryUseCase(groupId)(),
                settings
            ) { groupSummary, settings ->
                buildList {
                    // A null summary yields an empty list.
                    if (groupSummary != null) {
                        val groupCalendarId = settings.getGroupCalendarId(groupSummary.groupId)
                        add(
                            GroupCalendarSettings(
                                groupSummary,
                                groupCalendarId
                            )
                        )
                        // Order is the group's own row first, then one row per subgroup sorted by
                        // SubgroupNameComparator. Each subgroup's calendar id is looked up by
                        // group id plus subgroup id.
                        val subGroups = groupSummary.subgroups
                        if (subGroups.isNotEmpty()) {
                            subGroups.sortedWith(SubgroupNameComparator()).forEach { subGroup ->
                                add(
                                    GroupCalendarSettings(
                                        SubgroupSummary(
                                            groupSummary.group,
                                            subGroup
                                        ),
                                        settings.getGroupCalendarId(
                                            groupSummary.groupId,
                                            subGroup.id
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }.stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                emptyList()
            )
        }
    }

    fun loadCalendars(): CoroutineResult<Unit> = launchCatching {
        val calendars = GetSystemCalendarsUseCase()()
        // Replaces the whole map. With associate, a later entry with the same id overwrites an
        // earlier one.
        calendarsState.value = calendars.associate { calInfo ->
            calInfo.id to calInfo.name
        }
    }

    /**
     * No local state is updated here; new settings reach the flows only if the observe use case
     * emits them.
     */
    fun saveSettings(settings: CalendarSettings): CoroutineResult<Unit> = launchCatching {
        SaveCalendarSettingsUseCase(settings)()
    }
}
