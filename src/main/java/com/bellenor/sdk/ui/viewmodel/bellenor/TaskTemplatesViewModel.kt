/*
 * Manages the task templates of one group: it exposes a shared StateFlow of templates and runs the
 * create, update, delete and refresh use cases through launchCatching. The companion's get stores
 * one instance per group id in the owner's store. The template flow is built on the first read of
 * templates. observeTemplates forwards it to an Observer while the owner is started.
 * refreshIfNeeded uses a flag so that only its first call on an instance starts a refresh.
 */
package com.bellenor.sdk.ui.viewmodel.bellenor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope

import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate
import com.bellenor.sdk.domain.usecase.bellenor.task.CreateTaskTemplateUseCase
import com.bellenor.sdk.domain.usecase.bellenor.task.DeleteTaskTemplateUseCase
import com.bellenor.sdk.domain.usecase.bellenor.task.ObserveTaskTemplatesUseCase
import com.bellenor.sdk.domain.usecase.bellenor.task.RefreshTaskTemplatesUseCase
import com.bellenor.sdk.domain.usecase.bellenor.task.UpdateTaskTemplateUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn

class TaskTemplatesViewModel(val groupId: String) : ViewModel() {

    companion object {
        @JvmStatic
        fun get(owner: ViewModelStoreOwner, groupId: String?): TaskTemplatesViewModel {
            // A null group id becomes the empty key, which gives an instance whose flow stays
            // empty and whose refresh does nothing.
            val key = groupId ?: ""
            // The factory ignores modelClass and always builds this class with the captured key.
            val factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    TaskTemplatesViewModel(key) as T
            }
            val canonicalName = requireNotNull(TaskTemplatesViewModel::class.java.canonicalName) {
                "Local and anonymous classes can not be ViewModels"
            }
            // One instance per group, stored under the class name plus the group id
            return ViewModelProvider(owner.viewModelStore, factory)
                .get("$canonicalName:$key", TaskTemplatesViewModel::class.java)
        }
    }

    /**
     * Built on first access, so the use case is only invoked when something reads or observes
     * templates.
     */
    val templates by lazy { createTemplatesFlow() }

    /**
     * Set true before the refresh runs, so a failed refresh is not retried by refreshIfNeeded;
     * only a direct refresh call runs it again.
     */
    var isRefreshed = false
        private set

    /**
     * The use case gets the groupId argument, not the view model's own groupId property, so the
     * two can differ.
     */
    fun createTaskTemplate(
        groupId: String,
        template: TaskTemplate,
        startStopCallback: StartStopCallback?
    ): CoroutineResult<TaskTemplate?> {
        return launchCatching(startStopCallback) {
            CreateTaskTemplateUseCase(groupId, template)()
        }
    }

    fun deleteTaskTemplate(
        groupId: String,
        templateIds: Set<String>,
        startStopCallback: StartStopCallback?
    ): CoroutineResult<Unit> {
        return launchCatching(startStopCallback) {
            DeleteTaskTemplateUseCase(groupId, templateIds)()
        }
    }

    fun observeTemplates(lifecycleOwner: LifecycleOwner, observer: Observer<List<TaskTemplate>>) {
        // For an empty group no coroutine is launched and the observer is never called.
        if (groupId.isNotEmpty()) {
            lifecycleOwner.lifecycleScope.launch {
                // Collection is cancelled when the owner drops below STARTED and restarts on
                // return, so the observer receives the current list again after each restart.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    templates.collectLatest {
                        observer.onChanged(it)
                    }
                }
            }
        }
    }

    fun refresh(): CoroutineResult<Unit> {
        return launchCatching {
            // For an empty group the result still completes with Unit without calling the use
            // case.
            if (groupId.isNotEmpty()) {
                RefreshTaskTemplatesUseCase(groupId)()
            }
        }
    }

    fun refreshIfNeeded(): CoroutineResult<Unit>? {
        return if (!isRefreshed) {
            isRefreshed = true
            refresh()
        } else {
            null
        }
    }

    fun updateTaskTemplate(
        groupId: String,
        template: TaskTemplate,
        startStopCallback: StartStopCallback?
    ): CoroutineResult<TaskTemplate> {
        return launchCatching(startStopCallback) {
            UpdateTaskTemplateUseCase(groupId, template)()
        }
    }

    private fun createTemplatesFlow(): StateFlow<List<TaskTemplate>> {
        return if (groupId.isEmpty()) {
            MutableStateFlow(emptyList())
        } else {
            // Null emissions are dropped, so the state stays at the empty initial list until the
            // first real list arrives; WhileSubscribed stops the upstream once no collectors
            // remain.
            ObserveTaskTemplatesUseCase(groupId)().filterNotNull()
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
        }
    }
}
