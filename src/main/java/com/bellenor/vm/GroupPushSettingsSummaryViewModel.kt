/*
 * Builds a push-settings summary for one group and its subgroups by joining the current profile's
 * per-group push settings with an observed summary of that group. Two private lazy flows feed a
 * lazy public flow through companion helpers, so no flow is built until the summary is first read.
 * The Factory passes the group id into the constructor.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.profile.PushSettings
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.usecase.group.ObserveGroupSummaryUseCase
import com.bellenor.sdk.util.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class GroupPushSettingsSummaryViewModel(private val groupGid: String) : BasePushSettingsViewModel() {

    val pushSettingsSummary: Flow<DataState<GroupPushSettingsSummary>> by lazy {
        pushSettingsSummaryFlow(this@GroupPushSettingsSummaryViewModel)
    }

    private val groupPushSettings: Flow<Map<String, PushSettings>> by lazy {
        groupPushSettingsFlow()
    }

    private val groupSummary: Flow<MainGroupSummary?> by lazy {
        groupSummaryFlow(this@GroupPushSettingsSummaryViewModel)
    }

    class Factory(private val groupGid: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds this view model, whatever modelClass is asked for.
            @Suppress("UNCHECKED_CAST")
            return GroupPushSettingsSummaryViewModel(groupGid) as T
        }
    }

    companion object {

        private fun groupPushSettingsFlow(): Flow<Map<String, PushSettings>> =
            SessionManager.myProfileFlow.map { it.groupPushSettings }

        private fun groupSummaryFlow(model: GroupPushSettingsSummaryViewModel): Flow<MainGroupSummary?> =
            ObserveGroupSummaryUseCase(model.groupGid).invoke()

        /**
         * combine emits nothing until both sources have emitted once, then emits again whenever
         * either one changes.
         */
        private fun pushSettingsSummaryFlow(model: GroupPushSettingsSummaryViewModel): Flow<DataState<GroupPushSettingsSummary>> =
            model.groupPushSettings.combine(model.groupSummary) { settings, groupSummary ->
                when {
                    // Until a group summary arrives, settings alone yield an initial state holding
                    // null rather than a partial summary.
                    groupSummary == null -> DataState.initial(null)
                    else -> {
                        // A group id with no entry in the settings map gives a null flag, not
                        // false: with settings {} the item's isPushesDisabled is null.
                        val group = GroupPushSettingsSummary.Item(
                            model.groupGid,
                            groupSummary.name,
                            groupSummary.imageUrl,
                            settings[model.groupGid]?.isPushesDisabled,
                        )
                        // Subgroups are looked up by their own ids in the same map, and an empty
                        // subgroup list gives an empty item list.
                        val subgroups = groupSummary.subgroups.map { subgroup ->
                            GroupPushSettingsSummary.Item(
                                subgroup.id,
                                subgroup.name,
                                subgroup.imageUrl,
                                settings[subgroup.id]?.isPushesDisabled,
                                subgroup.color,
                            )
                        }
                        DataState.update(GroupPushSettingsSummary(group, subgroups))
                    }
                }
            }

    }

}
