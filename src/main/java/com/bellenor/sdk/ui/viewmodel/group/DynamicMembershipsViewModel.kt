package com.bellenor.sdk.ui.viewmodel.group

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.usecase.group.ObserveMembershipsUseCase
import com.bellenor.sdk.util.DataState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 支持动态切换群组（及可选子群组 ID）的成员列表 ViewModel.
 */
class DynamicMembershipsViewModel : ViewModel() {

    /**
     * Empty means no group is set, and then nothing is observed.
     */
    var groupId: String = ""
        private set
    var subgroupIds: Set<String>? = null
        private set
    /**
     * The single active collection, cancelled whenever the group changes.
     */
    private var observerJob: Job? = null
    /**
     * Starts in the initial state with an empty list.
     */
    private val membershipsFlow = MutableStateFlow<DataState<List<Membership>>>(DataState.initial(emptyList()))
    val memberships: StateFlow<DataState<List<Membership>>> = membershipsFlow

    /**
     * Passes null, which clears any subgroup filter.
     */
    fun setGroup(groupId: String) {
        setGroupAndSubgroups(groupId, null)
    }

    fun setGroupAndSubgroups(groupId: String, subgroupIds: Set<String>?) {
        // The same group and subgroups return early without restarting collection, and set
        // equality ignores order; setGroup("") on a fresh instance therefore leaves the initial
        // state.
        if (this.groupId == groupId && this.subgroupIds == subgroupIds) return
        this.groupId = groupId
        this.subgroupIds = subgroupIds
        // Cancelled first so the old group's emissions cannot overwrite the new list.
        observerJob?.cancel()
        observerJob = null
        if (groupId.isNotEmpty()) {
            observerJob = viewModelScope.launch {
                ObserveMembershipsUseCase(groupId, subgroupIds)()
                    .collectLatest { list ->
                        membershipsFlow.value = DataState.update(list)
                    }
            }
        } else {
            // Publishes an empty list instead of keeping the old group's members.
            membershipsFlow.value = DataState.update(emptyList<Membership>())
        }
    }
}
