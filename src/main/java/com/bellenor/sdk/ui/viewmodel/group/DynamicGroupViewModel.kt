/*
 * Observes the one group named by groupId and publishes it through group as a DataState. Each
 * change of id cancels the running observation before starting the next, so only one job writes
 * groupFlow at a time.
 */
package com.bellenor.sdk.ui.viewmodel.group

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.usecase.group.ObserveGroupUseCase
import com.bellenor.sdk.util.DataState

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DynamicGroupViewModel : ViewModel() {

    private var observerJob: Job? = null

    /**
     * Starts as initial(null), so collectors have a value before any id is set.
     */
    private val groupFlow = MutableStateFlow<DataState<Group?>>(DataState.initial(null))
    val group: StateFlow<DataState<Group?>>
        get() = groupFlow

    var groupId: String = ""
        set(value) {
            // Setting the same id again, such as "a" then "a", does nothing and keeps the current
            // job running.
            if (field != value) {
                field = value

                // Cancelling first stops emissions for the old id from overwriting the state for
                // the new one.
                observerJob?.cancel()
                observerJob = null

                if (value.isNotEmpty()) {
                    observerJob = viewModelScope.launch {
                        ObserveGroupUseCase(value)().collectLatest { group ->
                            groupFlow.value = DataState.update(group)
                        }
                    }
                } else {
                    // An empty id leaves no job running and resets group to initial(null).
                    groupFlow.value = DataState.initial(null)
                }
            }
        }
}
