package com.bellenor.sdk.ui.viewmodel.group

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef
import com.bellenor.sdk.domain.usecase.group.ObserveGroupMemberFieldsDefUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Streams the [GroupMemberFieldsDef] of [groupId]. Re-keying onto a new `groupId`
 * cancels the previous collector; an empty `groupId` clears the stream.
 */
class GroupMemberFieldsDefViewModel : ViewModel() {

    private val fieldsDefFlow = MutableStateFlow<GroupMemberFieldsDef?>(null)
    private var observerJob: Job? = null

    /** Re-keys the observer onto [value]. Cancels the previous observer; an empty value clears the stream. */
    var groupId: String = ""
        set(value) {
            // Assigning the current id again does nothing, so the running collector is not
            // cancelled and restarted.
            if (field == value) return
            field = value
            resetObserver(value)
        }

    /** Fields definition for [groupId], or `null` when there is none. */
    val fieldsDef: StateFlow<GroupMemberFieldsDef?>
        get() = fieldsDefFlow

    private fun resetObserver(groupId: String) {
        // Cancel first, so the previous group's collector can no longer write into fieldsDefFlow.
        observerJob?.cancel()
        observerJob = null
        if (groupId.isEmpty()) {
            fieldsDefFlow.value = null
            return
        }
        // Switching to another non-empty id keeps the previous value until the new flow emits.
        observerJob = viewModelScope.launch {
            ObserveGroupMemberFieldsDefUseCase(groupId)().collectLatest { def ->
                fieldsDefFlow.value = def
            }
        }
    }
}
