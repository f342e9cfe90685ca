/*
 * Holds the state of a single coaches' corner, selected by setting cornerId. Setting cornerId
 * starts two collectors that push the corner into a DataState flow and the default image index
 * into an Int flow. The joined groups, admin, and pending application flows are all derived from
 * that corner flow. Each action method runs its use case through launchCatching using the current
 * id, so cornerId has to be set before any action runs.
 */
package com.bellenor.sdk.ui.viewmodel.coachescorner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.coachescorner.CcAdmin
import com.bellenor.sdk.domain.model.coachescorner.CcChange
import com.bellenor.sdk.domain.model.coachescorner.CcCorner
import com.bellenor.sdk.domain.model.coachescorner.CcGroup
import com.bellenor.sdk.domain.usecase.coachescorner.AcceptAndChainCcInviteUseCase
import com.bellenor.sdk.domain.usecase.coachescorner.AcceptCcApplicationUseCase
import com.bellenor.sdk.domain.usecase.coachescorner.ApplyToCcCornerUseCase
import com.bellenor.sdk.domain.usecase.coachescorner.ChangeCcCornerUseCase
import com.bellenor.sdk.domain.usecase.coachescorner.ClaimAndInviteCcCornerUseCase
import com.bellenor.sdk.domain.usecase.coachescorner.DefaultImageIndexUseCase
import com.bellenor.sdk.domain.usecase.coachescorner.LeaveCcCornerUseCase
import com.bellenor.sdk.domain.usecase.coachescorner.ObserveCcCornerUseCase
import com.bellenor.sdk.domain.usecase.coachescorner.RejectCcApplicationUseCase
import com.bellenor.sdk.domain.usecase.coachescorner.RemoveGroupFromCornerUseCase
import com.bellenor.sdk.domain.usecase.coachescorner.SetWelcomeDisplayedUseCase
import com.bellenor.sdk.domain.usecase.coachescorner.WelcomeDisplayedUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.DataState
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CoachesCornerViewModel : ViewModel() {

    /**
     * Built on first access and collected only while something subscribes; it reads false until
     * the use case emits.
     */
    val welcomeDisplayed: StateFlow<Boolean> by lazy { WelcomeDisplayedUseCase().invoke().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false) }

    fun closeWelcomeCard(): CoroutineResult<Unit> = launchCatching { SetWelcomeDisplayedUseCase(true).invoke() }

    /**
     * The id is read inside the launched block, so an unset cornerId makes cornerIdOrThrow throw
     * there rather than at the call site; the same holds for every action below.
     */
    fun applyToCorner(groupIds: Set<String>, startStopCallback: StartStopCallback? = null): CoroutineResult<CcCorner> = launchCatching(startStopCallback) {
        ApplyToCcCornerUseCase(cornerIdOrThrow, groupIds).invoke()
    }

    fun claimAndInvite(name: String?, myGroupIds: Set<String>, otherGroupIds: Set<String>, startStopCallback: StartStopCallback? = null): CoroutineResult<CcCorner> = launchCatching(startStopCallback) {
        ClaimAndInviteCcCornerUseCase(cornerIdOrThrow, name, myGroupIds, otherGroupIds).invoke()
    }

    fun acceptAndChainInvites(
        myGroupIds: Set<String>,
        otherGroupIds: Set<String>,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<CcCorner> = launchCatching(startStopCallback) {
        AcceptAndChainCcInviteUseCase(cornerIdOrThrow, myGroupIds, otherGroupIds).invoke()
    }

    fun removeGroupFromCorner(groupId: String, startStopCallback: StartStopCallback? = null): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        RemoveGroupFromCornerUseCase(cornerIdOrThrow, groupId).invoke()
    }

    // Leaves the corner with each of the user's own groups that has joined it
    fun leaveCorner(startStopCallback: StartStopCallback? = null): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // Uses the last cached corner value, so nothing is left if no corner has loaded yet;
        // groups are left one call at a time, in list order.
        this.corner.value.getOrNull()?.let { corner ->
            corner.myGroups.filter { group ->
                group.isJoined
            }.forEach { group ->
                LeaveCcCornerUseCase(cornerIdOrThrow, group.id).invoke()
            }
        }
    }

    fun changeCorner(change: CcChange, startStopCallback: StartStopCallback? = null): CoroutineResult<CcCorner> = launchCatching(startStopCallback) {
        ChangeCcCornerUseCase(cornerIdOrThrow, change).invoke()
    }

    fun acceptApplication(applicationId: String, startStopCallback: StartStopCallback? = null): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        AcceptCcApplicationUseCase(cornerIdOrThrow, applicationId).invoke()
    }

    fun rejectApplication(applicationId: String, startStopCallback: StartStopCallback? = null): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        RejectCcApplicationUseCase(cornerIdOrThrow, applicationId).invoke()
    }

    val defaultImageIndex: StateFlow<Int>
        get() = _defaultImageIndexFlow
    /**
     * Starts at 0 and keeps the last emitted index; clearing cornerId resets the corner flow but
     * not this one.
     */
    private val _defaultImageIndexFlow = MutableStateFlow(0)
    private val _cornerFlow: MutableStateFlow<DataState<CcCorner>> = MutableStateFlow(DataState.initial(null))
    val corner: StateFlow<DataState<CcCorner>>
        get() = _cornerFlow
    private var _cornerId: String? = null
    /**
     * Parent job of both collectors, so a single cancel stops them together.
     */
    private var observerJob: Job? = null
    private val cornerIdOrThrow: String
        get() = _cornerId ?: throw IllegalStateException("cornerId is not set")

    // Changing the id restarts observation of the corner and its default image index
    var cornerId: String?
        get() = _cornerId
        set(value) {
            // Setting the same id again is a no-op, so observation does not restart and current
            // values are kept.
            if (value != _cornerId) {
                _cornerId = value
                // Cancelling before relaunching stops the previous corner's emissions from
                // overwriting the new corner's state.
                observerJob?.cancel()
                // An empty id is treated like null for observation, though _cornerId still stores
                // it.
                if (!value.isNullOrEmpty()) {
                    observerJob = viewModelScope.launch {
                        launch {
                            ObserveCcCornerUseCase(value).invoke().collectLatest { corner ->
                                _cornerFlow.emit(if (corner == null) DataState.initial(null) else DataState.update(corner))
                            }
                        }
                        launch {
                            DefaultImageIndexUseCase(value).invoke().collectLatest { index ->
                                _defaultImageIndexFlow.emit(index)
                            }
                        }
                    }
                } else {
                    observerJob = null
                    _cornerFlow.value = DataState.initial(null)
                }
            }
        }

    /**
     * Recomputed on each corner state; it stays empty while no corner is loaded.
     */
    val joinedGroups: StateFlow<List<CcGroup>> = corner.map { cornerState ->
        cornerState.getOrNull()?.let { corner ->
            joinedGroups(corner)
        } ?: emptyList<CcGroup>()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    fun getAdminsInGroups(groupIds: Set<String>?): Flow<List<CcAdmin>> = joinedGroups.map { list ->
        val filteredList = if (groupIds.isNullOrEmpty()) {
            list
        } else {
            list.filter { ccGroup ->
                groupIds.contains(ccGroup.id)
            }
        }
        // An admin in several groups appears once, and the first occurrence wins; for groups A
        // with admins x and y and B with y and z, the result is x, y, z.
        filteredList.flatMap { ccGroup -> ccGroup.admins }.distinctBy { ccAdmin -> ccAdmin.id }
    }

    /**
     * Only a created corner yields groups; my and other groups are merged, filtered to joined
     * ones, and sorted by name.
     */
    private fun joinedGroups(corner: CcCorner): List<CcGroup> = if (corner.isCreated) corner.run { (myGroups + otherGroups).filter { group -> group.isJoined }.sortedBy { group -> group.name } } else emptyList()

    fun getAdminGroupNamesMap(): Flow<HashMap<String, MutableList<String>>> = joinedGroups.map { groups ->
        hashMapOf<String, MutableList<String>>().apply {
            for (group in groups) {
                for (admin in group.admins) {
                    // Group names are added in joinedGroups order, which is by name; an admin y in
                    // groups A and B maps to y -> [A, B].
                    getOrPut(admin.id) { mutableListOf() }.add(group.name)
                }
            }
        }
    }

    val allAdmins: StateFlow<List<CcAdmin>> = corner.map { cornerState ->
        cornerState.getOrNull()?.let { corner ->
            allAdmins(corner)
        } ?: emptyList<CcAdmin>()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Needs the corner to be joined as well as created, unlike joinedGroups, which only checks
     * isCreated.
     */
    private fun allAdmins(corner: CcCorner): List<CcAdmin> = if (corner.isCreated && corner.isJoined) {
        corner.run {
            (myGroups + otherGroups).filter { group ->
                group.isJoined
            }.flatMap { group -> group.admins }.distinctBy { admin -> admin.id }.sortedBy { admin -> admin.name }
        }
    } else {
        emptyList<CcAdmin>()
    }

    val pendingApplicationGroups: StateFlow<List<CcGroup>> = corner.map { cornerState ->
        cornerState.getOrNull()?.let { corner ->
            groupHasPendingApplication(corner)
        } ?: emptyList<CcGroup>()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Scans both my and other groups and keeps those that isHasPendingApplication returns.
     */
    private fun groupHasPendingApplication(corner: CcCorner): List<CcGroup> = if (corner.isCreated && corner.isJoined) (corner.myGroups + corner.otherGroups).mapNotNull { group -> isHasPendingApplication(group) } else emptyList<CcGroup>()

    /**
     * A group counts as pending only while it is not joined and has an application attached.
     */
    private fun isHasPendingApplication(group: CcGroup): CcGroup? = if (!group.isJoined && group.application != null) group else null
}
