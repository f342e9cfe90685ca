/*
 * Exposes lineup data and actions to the UI by wrapping lineup use cases. Each observing getter
 * builds its use case's Flow on first request and stores it in a map or a nullable field, so later
 * calls with the same argument return the same Flow instance. Writes and refreshes run through
 * launchCatching, most of them with an optional StartStopCallback. Default team size and
 * visibility are stored per group: reads prefer the first subgroup that has a value, and writes
 * with subgroups target only those subgroups.
 */
package com.bellenor.sdk.ui.viewmodel.lineup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.lineup.Lineup
import com.bellenor.sdk.domain.model.lineup.LineupAssets
import com.bellenor.sdk.domain.model.lineup.LineupFormation
import com.bellenor.sdk.domain.model.lineup.LineupRequest
import com.bellenor.sdk.domain.model.lineup.LineupVisibility
import com.bellenor.sdk.domain.usecase.lineup.AddNewLineupUseCase
import com.bellenor.sdk.domain.usecase.lineup.DeleteLineupUseCase
import com.bellenor.sdk.domain.usecase.lineup.GetDefaultTeamSizeUseCase
import com.bellenor.sdk.domain.usecase.lineup.GetDefaultVisibilityUseCase
import com.bellenor.sdk.domain.usecase.lineup.ObserveIsLineupSwipeTipsShownUseCase
import com.bellenor.sdk.domain.usecase.lineup.ObserveLineupAssetsUseCase
import com.bellenor.sdk.domain.usecase.lineup.ObserveLineupCountUseCase
import com.bellenor.sdk.domain.usecase.lineup.ObserveLineupFormationUseCase
import com.bellenor.sdk.domain.usecase.lineup.ObserveLineupFormationsUseCase
import com.bellenor.sdk.domain.usecase.lineup.ObserveLineupUseCase
import com.bellenor.sdk.domain.usecase.lineup.ObserveLineupsUseCase
import com.bellenor.sdk.domain.usecase.lineup.ObserveTeamSizeListUseCase
import com.bellenor.sdk.domain.usecase.lineup.RefreshLineupAssetsUseCase
import com.bellenor.sdk.domain.usecase.lineup.RefreshLineupFormationsUseCase
import com.bellenor.sdk.domain.usecase.lineup.RefreshLineupsUseCase
import com.bellenor.sdk.domain.usecase.lineup.SetDefaultTeamSizeUseCase
import com.bellenor.sdk.domain.usecase.lineup.SetDefaultVisibilityUseCase
import com.bellenor.sdk.domain.usecase.lineup.SetLineupSwipeTipsShownUseCase
import com.bellenor.sdk.domain.usecase.lineup.UpdateLineupUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import com.bellenor.sdk.util.coroutine.launchCatching
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class LineupViewModel : ViewModel() {

    /**
     * Filled by getLineupFormations and keyed by the team size as a string; the map below is keyed
     * by formation id.
     */
    private val formationsFlowMap = hashMapOf<String, Flow<List<LineupFormation>>>()
    private val formationFlowMap = hashMapOf<String, Flow<LineupFormation?>>()
    /**
     * Stays null until the first getLineupAssets call, then holds that Flow for reuse.
     */
    private var lineupAssetsFlow: Flow<LineupAssets?>? = null

    /**
     * Builds the use case with the Bellenor id and request, invokes it at once, and hands the
     * optional callback to launchCatching.
     */
    fun addNewLineup(
        bellenorId: String,
        request: LineupRequest,
        startStopCallback: StartStopCallback? = null
    ) = launchCatching(startStopCallback) {
        AddNewLineupUseCase(bellenorId, request)()
    }

    fun deleteLineup(
        lineupId: String,
        startStopCallback: StartStopCallback? = null
    ) = launchCatching(startStopCallback) {
        DeleteLineupUseCase(lineupId)()
    }

    fun getDefaultTeamSize(mainGroupId: String, vararg subgroupId: String): CoroutineResult<Int> =
        launchCatching {
            // Declared as a local function so the main group is only queried when no subgroup
            // yields a value; 11 is used when the main group has none either.
            suspend fun mainGroupTeamSize() = GetDefaultTeamSizeUseCase(mainGroupId)() ?: 11

            // The first subgroup with a stored value wins, otherwise the main group's value is used
            when {
                // With no subgroups only the main group is read. Otherwise map runs the use case
                // for every subgroup before firstOrNull chooses one. For subgroups "a" (null) and
                // "b" (7) the result is 7, and if both and the main group are null it is 11.
                subgroupId.isEmpty() -> mainGroupTeamSize()
                else -> subgroupId.map { GetDefaultTeamSizeUseCase(it)() }.firstOrNull { it != null }
                    ?: mainGroupTeamSize()
            }
        }

    fun getDefaultVisibility(
        mainGroupId: String,
        vararg subgroupId: String
    ): CoroutineResult<LineupVisibility> = launchCatching {
        // Same lookup order as the team size, with LineupVisibility.ALL as the last fallback.
        suspend fun mainGroupVisibility() =
            GetDefaultVisibilityUseCase(mainGroupId)() ?: LineupVisibility.ALL

        // The first subgroup with a stored value wins, otherwise the main group's value is used
        when {
            subgroupId.isEmpty() -> mainGroupVisibility()
            else -> subgroupId.map { GetDefaultVisibilityUseCase(it)() }.firstOrNull { it != null }
                ?: mainGroupVisibility()
        }
    }

    private val lineupFlowMap = hashMapOf<String, Flow<Lineup?>>()
    /**
     * For an id already seen, getOrPut returns the stored Flow without building a new use case.
     */
    fun getLineup(lineupId: String) = lineupFlowMap.getOrPut(lineupId) {
        ObserveLineupUseCase(lineupId)()
    }

    /**
     * Elvis on the cached field, so the use case is invoked only while the field is still null.
     */
    fun getLineupAssets(): Flow<LineupAssets?> = lineupAssetsFlow
        ?: ObserveLineupAssetsUseCase()().also { lineupAssetsFlow = it }

    /**
     * The key turns the vararg array into a List, because List compares by content while arrays
     * compare by identity and would never match. The same visibilities in a different order still
     * make a separate entry.
     */
    private val lineupCountFlowMap = hashMapOf<Pair<String, List<LineupVisibility>>, Flow<Int>>()
    fun getLineupCountByBellenorId(
        bellenorId: String,
        vararg visibility: LineupVisibility
    ): Flow<Int> = lineupCountFlowMap.getOrPut(bellenorId to visibility.toList()) {
        ObserveLineupCountUseCase(bellenorId, *visibility)()
    }

    fun getLineupFormation(formationId: String): Flow<LineupFormation?> =
        formationFlowMap.getOrPut(formationId) {
            ObserveLineupFormationUseCase(formationId)()
        }

    /**
     * Team sizes 11 and 7 get separate entries under "11" and "7".
     */
    fun getLineupFormations(teamSize: Int): Flow<List<LineupFormation>> =
        formationsFlowMap.getOrPut(teamSize.toString()) {
            ObserveLineupFormationsUseCase(teamSize)()
        }

    private val lineupsFlowMap = hashMapOf<String, Flow<List<Lineup>>>()
    fun getLineups(bellenorId: String) = lineupsFlowMap.getOrPut(bellenorId) {
        ObserveLineupsUseCase(bellenorId)()
    }

    /**
     * Each call builds a new StateFlow in viewModelScope rather than a cached one. It holds an
     * empty list until the use case emits, and stops collecting upstream while it has no
     * subscribers.
     */
    fun getTeamSizeList(): StateFlow<List<Int>> = ObserveTeamSizeListUseCase()()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    private var lineupSwipeTipsFlow: Flow<Boolean>? = null
    /**
     * Cached the same way as the lineup assets Flow.
     */
    fun isSwipeTipsShown(): Flow<Boolean> = lineupSwipeTipsFlow
        ?: ObserveIsLineupSwipeTipsShownUseCase()().also { lineupSwipeTipsFlow = it }

    fun refreshLineupAssets(
        startStopCallback: StartStopCallback? = null
    ) = launchCatching(startStopCallback) {
        RefreshLineupAssetsUseCase()()
    }

    fun refreshLineupFormations(
        startStopCallback: StartStopCallback? = null
    ) = launchCatching(startStopCallback) {
        RefreshLineupFormationsUseCase()()
    }

    fun refreshLineups(
        bellenorId: String,
        startStopCallback: StartStopCallback? = null
    ) = launchCatching(startStopCallback) {
        RefreshLineupsUseCase(bellenorId)()
    }

    /**
     * Has no StartStopCallback parameter, so the caller gets no start or stop notification.
     */
    fun setDefaultTeamSize(
        size: Int,
        mainGroupId: String,
        vararg subgroupId: String
    ) = launchCatching {
        // With subgroups, the size is written to each subgroup in turn and the main group is left
        // unchanged. getDefaultTeamSize then finds it on the first subgroup.
        when {
            subgroupId.isEmpty() -> SetDefaultTeamSizeUseCase(mainGroupId, size)()
            else -> subgroupId.map { SetDefaultTeamSizeUseCase(it, size)() }
        }
    }

    fun setDefaultVisibility(
        visibility: LineupVisibility,
        mainGroupId: String,
        vararg subgroupId: String
    ) = viewModelScope.launchCatching {
        when {
            subgroupId.isEmpty() -> SetDefaultVisibilityUseCase(mainGroupId, visibility)()
            else -> subgroupId.map { SetDefaultVisibilityUseCase(it, visibility)() }
        }
    }

    fun setSwipeTipsShown(startStopCallback: StartStopCallback? = null) =
        launchCatching(startStopCallback) {
            SetLineupSwipeTipsShownUseCase()()
        }

    fun updateLineup(
        lineupId: String,
        request: LineupRequest,
        startStopCallback: StartStopCallback? = null
    ) = launchCatching(startStopCallback) {
        // Invokes the use case with the existing lineup id and the new request.
        UpdateLineupUseCase(lineupId, request)()
    }

}
