/*
 * Supplies a group activity picker with its data and applies a chosen activity to a group. The
 * full catalogue comes from string-array resources split into a sports section and an other
 * section. The top list comes from an observed use case whose ids go through the same
 * convertActivity mapping. Both properties are lazy, so their work starts on first read and runs
 * at most once per ViewModel instance. Updates run through launchCatching and report progress to
 * the optional callback.
 */
package com.bellenor.vm

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.Runtime
import com.bellenor.model.GroupActivities
import com.bellenor.model.pojo.GroupActivityItem
import com.bellenor.sdk.domain.usecase.group.ChangeGroupUseCase
import com.bellenor.sdk.domain.usecase.group.ObserveTopGroupActivitiesUseCase
import com.bellenor.sdk.domain.usecase.group.TryRefreshTopGroupActivitiesUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import com.bellenor.bellenor.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * ViewModel for playing with current main group activity data.
 */
@StabilityInferred(parameters = 0)
class GroupActivityModel : ViewModel() {

    /** Potential main group activities, loaded once use lazy. */
    val allActivities: MutableStateFlow<List<GroupActivityItem>> by lazy {
        // Yields one flat list: sports header, sorted sports items, other header, sorted other
        // items.
        MutableStateFlow(
            /* Got sport activities at first */
            buildGroupActivityData(Runtime.getApplicationContext(), true) +
                /* And then other main group activities */
                buildGroupActivityData(Runtime.getApplicationContext(), false)
        )
    }

    /**
     * Gets the most used activities.
     *
     * When first accessed, will trigger a refresh of the dataset.
     */
    val topActivities: StateFlow<List<GroupActivityItem.ActivityItem>> by lazy {
        // The refresh is fire-and-forget. runCatching swallows any failure, and the observation
        // below does not wait for it, so readers first see whatever the observed flow emits before
        // the refresh finishes.
        viewModelScope.launch {
            runCatching {
                TryRefreshTopGroupActivitiesUseCase().invoke()
            }
        }
        ObserveTopGroupActivitiesUseCase()
            .invoke()
            .map { list ->
                list.filter { it.isNotEmpty() }
                    .map { convertActivity(Runtime.getApplicationContext(), it) }
            }.stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                emptyList()
            )
    }

    /**
     * Updates the main group activity.
     *
     * @param groupId the group to update
     * @param activityType the new activity
     */
    fun updateGroupActivity(
        groupId: String,
        activityType: String,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> {
        // The returned CoroutineResult comes from launchCatching, which also gets the callback.
        // The work is the change use case built for this group and activity type.
        return launchCatching(startStopCallback) {
            ChangeGroupUseCase.changeActivity(groupId, activityType).invoke()
        }
    }

    private fun buildGroupActivityData(context: Context, isSport: Boolean): List<GroupActivityItem> {
        val header = GroupActivityItem.SectionHeader(
            if (isSport) context.getString(R.string.group_activity_section_sports)
            else context.getString(R.string.group_activity_section_other)
        )

        val items = context.resources.getStringArray(
            if (isSport) R.array.group_activities_sports
            else R.array.group_activities_others
        ).map { convertActivity(context, it) }.sortedWith(
            GroupActivityItem.ItemComparator()
        ).toTypedArray()

        // The spread puts the header first, followed by each sorted item as its own element.
        return listOf(header, *items)
    }

    /**
     * Name, emoji and icon are looked up from the raw id through GroupActivities, and the id is
     * kept as given.
     */
    internal fun convertActivity(context: Context, activity: String): GroupActivityItem.ActivityItem {
        return GroupActivityItem.ActivityItem(
            id = activity,
            name = GroupActivities.getName(context, activity),
            emoji = GroupActivities.getActivityEmoji(activity),
            icon = GroupActivities.getActivityIcon(activity)
        )
    }
}
