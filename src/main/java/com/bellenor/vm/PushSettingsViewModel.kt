/*
 * Exposes the user's global push settings and a per-group settings list as StateFlows held in
 * viewModelScope, both derived from SessionManager.myProfileFlow, with the group list also drawing
 * on the main group summaries. Each flow is created lazily on first read. The group list's status
 * comes from the inherited calculateStatus. Changes to global settings go out through
 * UpdateGlobalPushSettingsUseCase.
 */
package com.bellenor.vm

import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.profile.PushSettings
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.usecase.group.ObserveMainGroupSummariesUseCase
import com.bellenor.sdk.domain.usecase.profile.UpdateGlobalPushSettingsUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class PushSettingsViewModel : BasePushSettingsViewModel() {

    /**
     * The flows are built on first read, so stateIn starts sharing in viewModelScope only once a
     * caller asks for the property.
     */
    private val globalSettingsDelegate = lazy<StateFlow<PushSettings>> { createGlobalSettingsFlow(viewModel = this) }
    private val overallGroupSettingsDelegate = lazy<StateFlow<List<PushSettingsGroupItem>>> { createOverallGroupSettingsFlow(viewModel = this) }

    /**
     * Only createOverallGroupSettingsFlow reads allGroups, so the group summaries are observed
     * once overallGroupSettings is first built.
     */
    private val allGroupsDelegate = lazy { createAllGroupsFlow() }

    val globalSettings: StateFlow<PushSettings> by globalSettingsDelegate
    val overallGroupSettings: StateFlow<List<PushSettingsGroupItem>> by overallGroupSettingsDelegate

    private val allGroups: Flow<List<MainGroupSummary>> by allGroupsDelegate

    /**
     * The new values show in globalSettings only when myProfileFlow later emits a profile that
     * carries them.
     */
    fun updateGlobalSettings(settings: PushSettings, startStopCallback: StartStopCallback? = null): CoroutineResult<Unit> {
        return launchCatching(startStopCallback) {
            UpdateGlobalPushSettingsUseCase(settings).invoke()
        }
    }

    companion object {

        /**
         * Holds default PushSettings() until the profile's first emission. WhileSubscribed() with
         * no timeout stops collecting the profile as soon as the last subscriber leaves.
         */
        internal fun createGlobalSettingsFlow(viewModel: PushSettingsViewModel): StateFlow<PushSettings> {
            return SessionManager.myProfileFlow
                .map { profile -> profile.globalPushSettings }
                .stateIn(viewModel.viewModelScope, SharingStarted.WhileSubscribed(), PushSettings())
        }

        internal fun createAllGroupsFlow(): Flow<List<MainGroupSummary>> {
            return ObserveMainGroupSummariesUseCase().invoke()
        }

        /**
         * combine waits for both flows to emit before it produces a list, so the value stays empty
         * until then. Every later emission rebuilds all rows. toSet drops repeated subgroup ids.
         * Sorting uses case-sensitive string order, so "Zeta" comes before "alpha".
         */
        internal fun createOverallGroupSettingsFlow(viewModel: PushSettingsViewModel): StateFlow<List<PushSettingsGroupItem>> {
            return combine(viewModel.allGroups, SessionManager.myProfileFlow) { allGroups, profile ->
                allGroups.map { group -> PushSettingsGroupItem(groupGid = group.groupId, groupName = group.name, subgroupGids = group.subgroups.map { subgroup -> subgroup.id }.toSet(), status = viewModel.calculateStatus(group, profile.groupPushSettings)) }
                    .sortedBy { it.groupName }
            }.stateIn(viewModel.viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
        }
    }
}
