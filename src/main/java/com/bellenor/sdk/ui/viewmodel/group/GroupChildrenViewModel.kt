/*
 * Keeps, for the current group id, a map of children lists and a matching map of comma-joined
 * display names, both exposed as state flows. Setting groupId cancels the previous collection and
 * starts a new one from ObserveGroupChildrenUseCase in viewModelScope, while an empty id clears
 * both maps. The observe methods forward each state value to an Observer.
 */
package com.bellenor.sdk.ui.viewmodel.group

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.bellenor.sdk.domain.model.group.GuardianFor
import com.bellenor.sdk.domain.usecase.group.ObserveGroupChildrenUseCase

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class GroupChildrenViewModel : ViewModel() {

    private val childrenFlow = MutableStateFlow<Map<String, List<GuardianFor.Child>>>(emptyMap())
    private val childrenNamesFlow = MutableStateFlow<Map<String, String>>(emptyMap())

    var groupId: String = ""
        set(value) {
            // Assigning the same id is ignored, so the running collection is not restarted.
            if (value != field) {
                field = value
                resetObserver(value)
            }
        }

    private var observerJob: Job? = null

    val children: StateFlow<Map<String, List<GuardianFor.Child>>>
        get() = childrenFlow

    val childrenNames: StateFlow<Map<String, String>>
        get() = childrenNamesFlow

    fun observeChildren(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<Map<String, List<GuardianFor.Child>>>,
    ) {
        // Each call adds a collector that lives until the owner's lifecycleScope ends; the
        // StateFlow delivers its current value first.
        lifecycleOwner.lifecycleScope.launch {
            childrenFlow.collectLatest {
                observer.onChanged(it)
            }
        }
    }

    fun observeChildrenNames(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<Map<String, String>>,
    ) {
        lifecycleOwner.lifecycleScope.launch {
            childrenNamesFlow.collectLatest {
                observer.onChanged(it)
            }
        }
    }

    private fun resetObserver(groupId: String) {
        // Cancelling first stops the old group's emissions from overwriting the new group's maps.
        observerJob?.cancel()
        observerJob = null
        if (groupId.isEmpty()) {
            childrenFlow.value = emptyMap()
            childrenNamesFlow.value = emptyMap()
            return
        }
        observerJob = viewModelScope.launch {
            // Null emissions are dropped, so both maps keep their last values.
            ObserveGroupChildrenUseCase(groupId).invoke().filterNotNull().collectLatest {
                childrenFlow.value = it
                // For example, a key whose children have display names "Ann" and "Bo" maps to
                // "Ann, Bo", and an empty list maps to "".
                childrenNamesFlow.value = it.mapValues { entry ->
                    entry.value.joinToString(
                        separator = ", ",
                        transform = GuardianFor.Child::displayName
                    )
                }
            }
        }
    }
}
