/*
 * Builds the list of activities a user can pick for a group: a popular section followed by an
 * other section, or, while a search string is set, a flat filtered list. Top activity keys come
 * from an observed flow that triggers a refresh when collection starts. They are filtered to those
 * selectable in the current country and turned into display items, while the full list is built
 * once, sports first. searchKey, the top list and the full list are combined into
 * displayedActivities, and search() feeds searchKey and the search-mode flag.
 */
package com.bellenor.vm

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.model.GroupActivity
import com.bellenor.model.pojo.GroupActivityItem
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.session.SessionState
import com.bellenor.sdk.domain.usecase.group.ChangeGroupUseCase
import com.bellenor.sdk.domain.usecase.group.ObserveTopGroupActivitiesUseCase
import com.bellenor.sdk.domain.usecase.group.TryRefreshTopGroupActivitiesUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.SystemUtil
import com.bellenor.sdk.util.coroutine.CoroutineResult
import com.bellenor.bellenor.R
import java.util.Objects
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class GroupActivityViewModel : ViewModel() {

    /**
     * The lazy flows below read these providers on first access, so tests must replace them before
     * touching displayedActivities.
     */
    @VisibleForTesting
    var topGroupActivitiesFlowProvider: () -> Flow<List<String>> = {
        ObserveTopGroupActivitiesUseCase().invoke().filterNotNull()
    }

    @VisibleForTesting
    var refreshTopGroupActivities: suspend () -> Unit = {
        TryRefreshTopGroupActivitiesUseCase().invoke()
    }

    /**
     * A logged-in user without a country code yields an empty string here, not the device default.
     */
    @VisibleForTesting
    var currentCountryIso2Provider: () -> String = {
        if (SessionManager.sessionState.value == SessionState.LOGGED_IN) {
            Me.iso2CountryCode.orEmpty()
        } else {
            SystemUtil.defaultCountryIso2()
        }
    }

    internal val searchKey: MutableStateFlow<String> = MutableStateFlow("")

    internal val context: Context by SdkKoin.inject()

    /**
     * Lazy, so the country is fixed at first use and later session changes do not affect this
     * instance.
     */
    private val currentCountryCode: String by lazy { currentCountryIso2Provider() }

    /**
     * Drops empty keys and keys not selectable in the current country, then converts each
     * remaining key into a display item.
     */
    private val topActivities: StateFlow<List<GroupActivityItem.ActivityItem>> by lazy {
        topGroupActivitiesFlowProvider()
            .onStart {
                // The refresh runs in its own coroutine, so the stored list is emitted without
                // waiting for it. With WhileSubscribed, the refresh runs again whenever collection
                // restarts after all subscribers have left.
                launchCatching {
                    refreshTopGroupActivities()
                }
            }
            .map { list ->
                list.filter { it.isNotEmpty() && isSelectableForCurrentUser(it) }.map { convertActivity(context, it) }
            }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    }

    private val allActivities: MutableStateFlow<List<GroupActivityItem.ActivityItem>> by lazy {
        MutableStateFlow(allGroupActivities(context))
    }

    val displayedActivities: StateFlow<List<GroupActivityItem>> by lazy {
        // For example, a search key of "  run " is trimmed to "run" and matched against the full
        // list only. A blank key rebuilds both sections instead.
        combine(searchKey, topActivities, allActivities) { s, topActivities, all ->
            val searchValue = s.trim()

            if (searchValue.isNotEmpty()) {
                doSearch(all, searchValue)
            } else {
                buildList {
                    addAll(buildGroupActivitySection(context, true, topActivities, all))
                    addAll(buildGroupActivitySection(context, false, topActivities, all))
                }
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    }

    internal val _isInSearchMode: MutableStateFlow<Boolean> by lazy { MutableStateFlow(false) }
    /**
     * Exposes the same flow as _isInSearchMode, typed as read-only.
     */
    val isInSearchMode: StateFlow<Boolean> = _isInSearchMode // just to make sure not to change the value by the outside world.

    private fun allGroupActivities(context: Context): List<GroupActivityItem.ActivityItem> {
        val mainSportItems = GroupActivity.selectableSports(currentCountryCode)
            .map { convertActivity(context, it) }
            .sortedWith(GroupActivityItem.ItemComparator())
        val otherItems = GroupActivity.selectableNonSports(currentCountryCode)
            .map { convertActivity(context, it) }
            .sortedWith(GroupActivityItem.ItemComparator())

        // Each group is sorted on its own, so every sport comes before every non-sport whatever
        // the comparator says.
        return mainSportItems + otherItems
    }

    internal fun buildGroupActivitySection(
        context: Context,
        isPopular: Boolean,
        popularActivities: List<GroupActivityItem.ActivityItem>,
        allActivities: List<GroupActivityItem.ActivityItem>
    ): List<GroupActivityItem> {
        val header = if (isPopular) {
            GroupActivityItem.SectionHeader(title = Objects.requireNonNull(context.getString(R.string.general_popular)))
        } else {
            GroupActivityItem.SectionHeader(title = Objects.requireNonNull(context.getString(R.string.group_activity_section_other)))
        }

        // Only the first three top items count as popular. With top items A, B, C, D, the popular
        // section is the header plus A, B and C. The other section excludes only those three keys,
        // so D stays in it. With no top items, the popular section is omitted entirely and the
        // other section lists everything.
        val popular = popularActivities.take(3)
        return if (isPopular) {
            if (popular.isNotEmpty()) {
                listOf(header) + popular
            } else {
                emptyList()
            }
        } else {
            val popularActivityTypeSet = popular.map { it.activity }.toSet()
            val allWithoutMostPopular = allActivities.filter { !popularActivityTypeSet.contains(it.activity) }
            listOf(header) + allWithoutMostPopular
        }
    }

    internal fun doSearch(all: List<GroupActivityItem>, s: String): List<GroupActivityItem> {
        return all.filter { groupActivity ->
            when (groupActivity) {
                is GroupActivityItem.ActivityItem -> {
                    // The match is case-sensitive on the localized name; the caller has already
                    // trimmed s.
                    groupActivity.name.contains(s)
                }
                is GroupActivityItem.SectionHeader -> false // no search header
            }
        }
    }

    private fun convertActivity(context: Context, activity: GroupActivity) =
        GroupActivityItem.ActivityItem(
            activity = activity.key,
            name = Objects.requireNonNull(context.getString(activity.nameResId)),
            emoji = activity.emoji
        )

    /**
     * Used for keys arriving from the top-activities flow, which may have no matching
     * GroupActivity entry.
     */
    private fun convertActivity(context: Context, activityKey: String) =
        GroupActivityItem.ActivityItem(
            activity = activityKey,
            name = GroupActivity.getName(context, activityKey),
            emoji = GroupActivity.getActivityEmoji(activityKey)
        )

    internal fun isSelectableForCurrentUser(activityKey: String): Boolean {
        // A key that fromKey cannot resolve counts as selectable rather than being hidden.
        return GroupActivity.fromKey(activityKey)?.isSelectableInCountry(currentCountryCode) ?: true
    }

    fun search(key: String): Job = viewModelScope.launch {
        // The mode flag is based on the trimmed key, but the raw key is emitted, and
        // displayedActivities trims it again.
        val inSearch = key.trim().isNotEmpty()
        searchKey.emit(key)

        // Emitted after searchKey, so the flag changes only once the new key is in place.
        this@GroupActivityViewModel._isInSearchMode.emit(inSearch)
    }

    fun updateGroupActivity(
        groupId: String,
        activityType: String,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        ChangeGroupUseCase.changeActivity(groupId, activityType).invoke()
    }

}
