package com.bellenor.sdk.ui.viewmodel.group

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.usecase.group.ObserveAllGroupsUseCase
import com.bellenor.sdk.domain.usecase.group.ObserveAllSubgroupsUseCase
import com.bellenor.sdk.ui.model.UiSubgroup
import com.bellenor.sdk.ui.util.GroupNameBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import org.koin.core.component.inject

/**
 * ViewModel that provides access to all groups and subgroups information.
 *
 * ## Overview
 *
 * Some screens need a lookup of all groups and subgroups (for example to render labels like
 * "Group / Subgroup"). This ViewModel exposes that data as cached flows.
 *
 * ## Provided flows
 *
 * - [allGroupsFlow] — cached Flow&lt;Map&lt;groupId, GroupInfo&gt;&gt; with group name, image URL, canViewAllContent
 * - [allSubgroupsFlow] — cached Flow&lt;Map&lt;subgroupId, Subgroup&gt;&gt;
 */
abstract class GroupsBasedViewModel : ViewModel() {

    /**
     * Subgroup name comparator for consistent ordering.
     */
    val subgroupComparator = UiSubgroup.NameComparator()

    /**
     * Application context, injected via SdkKoin.
     */
    val context: Context by SdkKoin.inject()

    /**
     * Cached flows shared across all observers.
     *
     * These flows are transformed once, then shared among all collectors.
     */
    val allGroupsFlow: SharedFlow<Map<String, GroupInfo>> by lazy {
        // Built lazily on first access, so the use case is created once per ViewModel.
        // WhileSubscribed(5000) keeps the upstream running for 5 s after the last collector
        // leaves, so a quick resubscribe reuses it. Equal consecutive maps are dropped; GroupInfo
        // is a data class, so a change only in Group fields it omits produces no new emission.
        observeAllGroups()
            .distinctUntilChanged()
            .shareIn( // Share among subscribers
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                replay = 1 // Keep last emitted value for new subscribers
            )
    }
    /**
     * Same sharing rules as allGroupsFlow: one upstream per ViewModel, 5 s grace period, and the
     * latest map replayed to each new collector.
     */
    val allSubgroupsFlow: SharedFlow<Map<String, Subgroup>> by lazy {
        observeAllSubgroups()
            .distinctUntilChanged()
            .shareIn( // Share among subscribers
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                replay = 1 // Keep last emitted value for new subscribers
            )
    }
    
    // ========== Observation Methods (Domain + Transform) ==========
    
    /**
     * Observe all groups from the use case.
     * Transforms Group domain models to lightweight GroupInfo for UI consumption.
     */
    private fun observeAllGroups(): Flow<Map<String, GroupInfo>> {
        val getAllUseCase = ObserveAllGroupsUseCase()
        // Keys (group IDs) are kept as they are; only name, imageUrl and canViewAllContent are
        // copied into each value.
        return getAllUseCase().map { groups ->
            groups.mapValues { (_, group) ->
                GroupInfo(
                    name = group.name,
                    imageUrl = group.imageUrl,
                    canViewAllContent = group.canViewAllContent
                )
            }
        }
    }
    
    /**
     * Observe all subgroups from the use case.
     * No transformation needed - already domain model.
     */
    private fun observeAllSubgroups(): Flow<Map<String, Subgroup>> {
        val getAllUseCase = ObserveAllSubgroupsUseCase()
        return getAllUseCase()
    }

    /**
     * Build group name with subgroup expansion if applicable.
     *
     * Uses GroupNameBuilder to create the display name; returns the plain group name
     * when none of the given subgroups are known.
     *
     * @param group The parent group
     * @param subgroupIds Set of subgroup IDs to include in the name
     * @param subgroupMap Map of all available subgroups
     * @return CharSequence with the formatted group name, or null if there is no group
     */
    fun buildGroupName(
        group: GroupInfo?,
        subgroupIds: Set<String>?,
        subgroupMap: Map<String, Subgroup>
    ): CharSequence? {
        // A missing group yields null whatever subgroups are passed.
        if (group == null) return null

        // Build list of known subgroups for the given IDs
        val membershipSubgroups =
            if (subgroupIds.isNullOrEmpty()) {
                emptyList()
            } else {
                // IDs missing from subgroupMap are dropped silently: {"a","b"} with only "a" known
                // yields one subgroup.
                subgroupIds.mapNotNull { id -> subgroupMap[id] }
            }

        // A null or empty ID set, or one where no ID is known, gives the plain group name.
        if (membershipSubgroups.isEmpty()) {
            // No known subgroups, return simple group name
            return group.name
        }

        // Build expanded name with the subgroups
        val builder =
            GroupNameBuilder(context, group.name)
                .expandSubgroups(true)
                .subgroupComparator(subgroupComparator)

        return builder.subgroups(membershipSubgroups).build()
    }

    /**
     * Lightweight group info class.
     *
     * Contains only the fields needed by UI list items:
     * - name: Group display name
     * - imageUrl: Optional group image
     * - canViewAllContent: Permission flag
     */
    data class GroupInfo(
        val name: String,
        val imageUrl: String?,
        val canViewAllContent: Boolean,
    )
}
