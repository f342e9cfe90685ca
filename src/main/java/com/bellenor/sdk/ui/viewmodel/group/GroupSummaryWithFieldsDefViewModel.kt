/*
 * Exposes one group's summary with its member field definitions as a shared state stream, and runs
 * field reordering and permission changes for that group. The stream is built lazily on first read
 * and stays active in the view model scope while collected. It can be read directly, or through
 * observeGroupSummaryWithFieldsDef, which forwards only non-initial values to a plain observer.
 * Instances come from get, keyed by group id.
 */
package com.bellenor.sdk.ui.viewmodel.group

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope

import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.GroupSummaryWithFieldsDef
import com.bellenor.sdk.domain.model.group.MemberFieldPermission
import com.bellenor.sdk.domain.usecase.group.ChangeMemberFieldDefUseCase
import com.bellenor.sdk.domain.usecase.group.ObserveGroupSummaryWithFieldsDefUseCase
import com.bellenor.sdk.domain.usecase.group.ReorderMemberFieldDefsUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.DataState
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class GroupSummaryWithFieldsDefViewModel(
    val groupId: String,
) : ViewModel() {

    /**
     * Lazy, so the use case is not created until first read; with an empty groupId this is a
     * constant flow that stays at the initial state.
     */
    val groupSummaryWithFieldsDef: StateFlow<DataState<GroupSummaryWithFieldsDef?>> by lazy {
        buildGroupSummaryFlow()
    }

    fun observeGroupSummaryWithFieldsDef(lifecycleOwner: LifecycleOwner, observer: Observer<GroupSummaryWithFieldsDef?>) {
        // An empty group id means nothing is collected and the observer is never called.
        if (groupId.isEmpty()) return

        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the owner drops below STARTED and restarts on return,
            // so the observer only receives values while started; the initial placeholder is
            // skipped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                groupSummaryWithFieldsDef.collectLatest { data ->
                    if (data.isNotInitial()) observer.onChanged(data.getOrNull())
                }
            }
        }
    }

    /**
     * Returns a handle at once; the use case runs inside launchCatching together with the optional
     * callback.
     */
    fun reorderMemberFieldDefs(fieldIds: List<String>, startStopCallback: StartStopCallback? = null): CoroutineResult<List<CustomMemberFieldDef>> {
        return launchCatching(startStopCallback) {
            ReorderMemberFieldDefsUseCase(groupId, fieldIds).invoke()
        }
    }

    fun changeMemberFieldDef(
        fieldType: CoreMemberFieldDef.Type,
        permission: MemberFieldPermission,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> {
        return launchCatching(startStopCallback) {
            // The use case's result is dropped, so the call yields Unit.
            ChangeMemberFieldDefUseCase.create(groupId, fieldType, permission)().let {
                //No need to do anything
            }
        }
    }

    private fun buildGroupSummaryFlow(): StateFlow<DataState<GroupSummaryWithFieldsDef?>> {
        if (groupId.isEmpty()) return MutableStateFlow(DataState.initial(null))

        return ObserveGroupSummaryWithFieldsDefUseCase(groupId)()
            .map { data -> DataState.update(data) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = DataState.initial(null)
            )
    }

    companion object {

        // One view model instance per group id, stored under "<class name>:<group id>"
        @JvmStatic
        fun get(owner: ViewModelStoreOwner, groupId: String): GroupSummaryWithFieldsDefViewModel {
            // The factory captures groupId and is only used when no instance exists yet under the
            // key.
            val factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    GroupSummaryWithFieldsDefViewModel(groupId) as T
            }
            val viewModelStore = owner.viewModelStore
            val canonicalName = GroupSummaryWithFieldsDefViewModel::class.java.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            return ViewModelProvider(viewModelStore, factory)
                .get("$canonicalName:$groupId", GroupSummaryWithFieldsDefViewModel::class.java)
        }
    }
}
