/*
 * Turns paged bellenor overviews into list entries that carry a group name and a year/week pair,
 * and inserts a section header wherever the week changes. Each source paging flow is cached in
 * viewModelScope, combined with the inherited group and subgroup flows, and mapped on
 * Dispatchers.Default. Filtered flows are memoized per group, subgroup and filter, so repeated
 * calls return the same flow. Counts and refresh state are lazy StateFlows, and
 * refreshUpcomingSponds throttles refresh launches using the time of the last launch.
 */
package com.bellenor.sdk.ui.viewmodel.bellenor

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.model.bellenor.EmbeddedGroup
import com.bellenor.sdk.domain.model.bellenor.BellenorOverview
import com.bellenor.sdk.domain.model.bellenor.SpondsFilter
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.bellenor.GetBellenorPagingFlowUseCase
import com.bellenor.sdk.domain.usecase.bellenor.GetUnansweredBellenorPagingFlowUseCase
import com.bellenor.sdk.domain.usecase.bellenor.ObserveUnansweredSpondsCountUseCase
import com.bellenor.sdk.domain.usecase.bellenor.ObserveUpcomingSpondsRefreshedUseCase
import com.bellenor.sdk.domain.usecase.bellenor.RefreshUpcomingSpondsUseCase
import com.bellenor.sdk.ui.model.UiBellenorListEntry
import com.bellenor.sdk.ui.util.GroupNameBuilder
import com.bellenor.sdk.ui.viewmodel.group.GroupsBasedViewModel
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * A ViewModel providing paged bellenor lists with weekly section headers.
 */
class BellenorPagingViewModel : GroupsBasedViewModel() {

    /**
     * Used only as a template that getYearWeek clones, so this instance keeps its settings.
     */
    private val calendar = GregorianCalendar(Me.timeZone, Locale.getDefault())

    /**
     * The outer key joins group and subgroup ids, so the default empty subgroup gives "g1:"; the
     * inner key is the filter, and nothing is ever removed.
     */
    private val pagingFlowMap = HashMap<String, HashMap<SpondsFilter, Flow<PagingData<UiBellenorListEntry>>>>()

    /**
     * Lazy, so the use case and its sharing start only on first access; the value is 0 until the
     * source emits, and WhileSubscribed stops the upstream when no one collects.
     */
    val unansweredSpondsCount: StateFlow<Int> by lazy {
        ObserveUnansweredSpondsCountUseCase().invoke().stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = 0
        )
    }

    val homeUpcomingRefreshed: StateFlow<Boolean> by lazy {
        ObserveUpcomingSpondsRefreshedUseCase().invoke().stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = false
        )
    }

    /**
     * Unlike the filtered flows, this list shows a header above its first item.
     */
    val unansweredPagingFlow: Flow<PagingData<UiBellenorListEntry>> by lazy {
        transformPagingFlow(
            flow = GetUnansweredBellenorPagingFlowUseCase().invoke(),
            showFirstSectionHeader = true
        )
    }
    /**
     * Null until the first refresh, so the first call to refreshUpcomingSponds always launches
     * one.
     */
    private var lastRefreshTime: Long? = null

    private fun buildGroupName(bellenor: BellenorOverview, group: GroupsBasedViewModel.GroupInfo?, subgroupMap: Map<String, Subgroup>): CharSequence? {
        // Resolves the name from the inherited group info and the bellenor's own subgroup ids.
        return buildGroupName(group, bellenor.subgroupIds, subgroupMap)
    }

    private fun buildGroupName(group: EmbeddedGroup?): CharSequence? {
        if (group == null) {
            return null
        }

        // With no subgroups, the plain group name is enough and no builder is created.
        if (group.subgroups.isEmpty()) {
            return group.name
        }

        return GroupNameBuilder(context, group)
            .expandSubgroups(true)
            .subgroupComparator(subgroupComparator)
            .build()
    }


    private fun getYearWeek(timestamp: Long): Pair<Int, Int> {
        // A copy of the shared calendar does every conversion, so weeks follow Me's time zone and
        // the default locale's week rules.
        val calendar = this.calendar.clone() as Calendar
        calendar.timeInMillis = timestamp

        val year = calendar.get(Calendar.YEAR)
        val week = calendar.get(Calendar.WEEK_OF_YEAR)

        // Aligns the year with the week: a late-December day counted as week 1 belongs to year
        // Y+1, and an early-January day counted as week 52 or 53 belongs to year Y-1.
        return if (week <= 1) {
            if (calendar.get(Calendar.MONTH) >= Calendar.DECEMBER) {
                year + 1 to week
            } else {
                year to week
            }
        } else if (week >= 52) {
            if (calendar.get(Calendar.MONTH) <= Calendar.JANUARY) {
                year - 1 to week
            } else {
                year to week
            }
        } else {
            year to week
        }
    }

    private fun transformPagingFlow(
        flow: Flow<PagingData<BellenorOverview>>,
        showFirstSectionHeader: Boolean
    ): Flow<PagingData<UiBellenorListEntry>> {

        // cachedIn runs before combine, so new group or subgroup maps re-map the cached page data
        // instead of reloading it.
        return combine(
            flow.cachedIn(scope = viewModelScope),
            allGroupsFlow,
            allSubgroupsFlow
        ) { data, groupMap, subgroupMap ->
            data.map { bellenor ->
                val group = bellenor.groupId?.let { groupMap[it] }
                // Items in the same year and week share a header, because the separator logic
                // below compares these pairs.
                val (year, week) = getYearWeek(bellenor.startTime.toEpochMilliseconds())

                // When the group-based name is null, the bellenor's embedded group supplies it.
                UiBellenorListEntry.Item(
                    overview = bellenor,
                    groupName = buildGroupName(bellenor, group, subgroupMap) ?: buildGroupName(bellenor.embeddedGroup),
                    year = year,
                    week = week
                )
            }.insertSeparators { previous: UiBellenorListEntry.Item?, next: UiBellenorListEntry.Item? ->
                if (next == null) {
                    // Returning null here means no header is added after the last item.
                    null
                } else if (previous == null) {
                    if (showFirstSectionHeader) UiBellenorListEntry.SectionHeader(next.year, next.week) else null
                } else if (previous.year == next.year && previous.week == next.week) {
                    null
                } else {
                    // For example, previous week 10 and next week 11 of the same year insert
                    // SectionHeader(year, 11) between them.
                    UiBellenorListEntry.SectionHeader(next.year, next.week)
                }
            }
        }.flowOn(Dispatchers.Default)
    }

    fun getPagingFlow(
        filter: SpondsFilter,
        groupId: String,
        subgroupId: String = ""
    ): Flow<PagingData<UiBellenorListEntry>> {
        // Two getOrPut calls build the flow only on first request for this group, subgroup and
        // filter, so later collectors share its cache.
        return pagingFlowMap.getOrPut(key = "$groupId:$subgroupId") { HashMap() }.getOrPut(
            key = filter
        ) {
            transformPagingFlow(
                flow = GetBellenorPagingFlowUseCase(
                    filter = filter,
                    groupId = groupId,
                    subgroupId = subgroupId
                ).invoke(),
                showFirstSectionHeader = false
            )
        }
    }

    fun refreshUpcomingSponds(minIntervalMillis: Long = 60000L) {
        val lastTime = lastRefreshTime

        // A non-positive interval turns off throttling. With the default 60000, a call 30000 ms
        // after the last launch is skipped, because 30000 > 60000 is false.
        if (lastTime == null || minIntervalMillis <= 0 || System.currentTimeMillis() - lastTime > minIntervalMillis) {
            // Set before launching, so calls made while a refresh is still running are throttled
            // too.
            lastRefreshTime = System.currentTimeMillis()

            viewModelScope.launch {
                RefreshUpcomingSpondsUseCase().invoke()
            }
        }
    }
}
