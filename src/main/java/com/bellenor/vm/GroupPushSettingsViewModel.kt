/*
 * Exposes push-notification settings for one group, or for one subgroup inside it, as lazily built
 * StateFlows derived from the session's profile flow, along with commands that change those
 * settings. groupSettingsChain resolves the target's own entry plus its ancestors, and
 * groupSettings is derived from it; status comes from the chain for subgroups, or from a group
 * summary combined with the profile for top-level groups. Every flow uses WhileSubscribed, so
 * upstream work runs only while something collects. The write commands take group and subgroup ids
 * from the caller rather than from the ids held by this view model.
 */
package com.bellenor.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.profile.PushSettings
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.usecase.group.ObserveGroupSummaryUseCase
import com.bellenor.sdk.domain.usecase.profile.ClearGroupPushSettingsUseCase
import com.bellenor.sdk.domain.usecase.profile.ToggleGroupPushSettingsUseCase
import com.bellenor.sdk.domain.usecase.profile.UpdateGroupPushSettingsUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class GroupPushSettingsViewModel(
    private val groupId: String,
    private val subgroupId: String?,
): BasePushSettingsViewModel() {
    /**
     * Holds null until the chain's first mapped value arrives; how effective settings are resolved
     * is left to PushSettingsChain.
     */
    val groupSettings: StateFlow<PushSettings?> by lazy {
        groupSettingsChain
            .map { it.effective }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    }

    /**
     * Parents are ordered nearest first. For a subgroup, the parent group's entry is included only
     * when one exists, followed by the global settings; for a group, only the global settings are
     * included. For example, subgroup "s" of group "g" with no stored entries yields current =
     * null and parents = [global].
     */
    val groupSettingsChain: StateFlow<PushSettingsChain> by lazy {
        SessionManager.myProfileFlow
            .map { profile ->
                if (!subgroupId.isNullOrEmpty()) {
                    // Subgroup entries are looked up in the same groupPushSettings map as groups,
                    // keyed by the subgroup id.
                    PushSettingsChain(
                        current = profile.groupPushSettings[subgroupId],
                        parents = mutableListOf<PushSettings>().apply {
                            profile.groupPushSettings[groupId]?.let { add(it) }
                            add(profile.globalPushSettings)
                        },
                    )
                } else {
                    PushSettingsChain(
                        current = profile.groupPushSettings[groupId],
                        parents = listOf(profile.globalPushSettings),
                    )
                }
            }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                PushSettingsChain(null, emptyList()),
            )
    }

    /**
     * Which branch runs is fixed when the property is first read, since it depends only on the
     * constructor ids. For top-level groups, the status stays null while the summary is null.
     */
    val groupSettingsStatus: StateFlow<PushSettingsGroupStatus?> by lazy {
        when {
            subgroupId.isNullOrEmpty() -> combine(
                ObserveGroupSummaryUseCase(groupId).invoke(),
                SessionManager.myProfileFlow,
            ) { summary, profile ->
                summary?.let { calculateStatus(it, profile.groupPushSettings) }
            }

            else -> groupSettingsChain.map { chain ->
                when {
                    chain.current == null -> PushSettingsGroupStatus.INHERITED
                    // Parents are not consulted: any stored entry counts as MUTED when it disables
                    // pushes, and as CUSTOM otherwise.
                    chain.current.isPushesDisabled -> PushSettingsGroupStatus.MUTED
                    else -> PushSettingsGroupStatus.CUSTOM
                }
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    }

    /**
     * Clear notification settings for the specified group or subgroup.
     *
     * @param groupGid Group Id to clear the settings for.
     * @param subgroupGid Subgroup Id to clear the settings for.
     * @param startStopCallback Callback to notify when the operation has started and when it has
     * ended.
     * @return Result of the operation.
     */
    fun clearGroupSettings(
        groupGid: String,
        subgroupGid: String,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> {
        // The use case runs inside launchCatching, which receives the optional callback and
        // produces the returned CoroutineResult.
        return launchCatching(startStopCallback = startStopCallback) {
            ClearGroupPushSettingsUseCase(
                groupId = groupGid,
                subgroupId = subgroupGid,
            ).invoke()
        }
    }

    /**
     * Because a StateFlow replays its value, the observer receives the current chain at once.
     * Collection lasts until the owner's lifecycleScope is cancelled, and each call adds one more
     * collector.
     */
    fun observeGroupSettings(lifecycleOwner: LifecycleOwner, observer: Observer<PushSettingsChain>) {
        lifecycleOwner.lifecycleScope.launch {
            groupSettingsChain.collectLatest { settings ->
                observer.onChanged(settings)
            }
        }
    }

    /**
     * Works the same way as observeGroupSettings, so the observer may receive null before the
     * status is first computed.
     */
    fun observeGroupSettingsStatus(lifecycleOwner: LifecycleOwner, observer: Observer<PushSettingsGroupStatus?>) {
        lifecycleOwner.lifecycleScope.launch {
            groupSettingsStatus.collectLatest { status ->
                observer.onChanged(status)
            }
        }
    }

    /** Disable or enable notifications for the specified group in their entirety. */
    fun toggleGroupSettings(
        groupGid: String,
        subgroupGid: String,
        disabled: Boolean,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> {
        // The disabled flag is passed straight to the use case, which applies it to the given
        // group and subgroup.
        return launchCatching(startStopCallback = startStopCallback) {
            ToggleGroupPushSettingsUseCase(
                groupId = groupGid,
                subgroupId = subgroupGid,
                disabled = disabled,
            ).invoke()
        }
    }

    /** Update notification settings for the specified group or subgroup. */
    fun updateGroupSettings(
        groupGid: String,
        subgroupGid: String,
        settings: PushSettings,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> {
        // The supplied settings are handed to the use case as given, and the result is reported
        // through launchCatching.
        return launchCatching(startStopCallback = startStopCallback) {
            UpdateGroupPushSettingsUseCase(
                groupId = groupGid,
                subgroupId = subgroupGid,
                pushSettings = settings,
            ).invoke()
        }
    }

    /**
     * Carries the ids into each view model it creates, because the constructor takes them and the
     * default factory cannot supply them.
     */
    class Factory(
        private val groupId: String,
        private val subgroupId: String?,
    ) : ViewModelProvider.Factory {
        /**
         * Returns a GroupPushSettingsViewModel for whatever modelClass is requested, cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GroupPushSettingsViewModel(
                groupId = groupId,
                subgroupId = subgroupId,
            ) as T
        }
    }
}
