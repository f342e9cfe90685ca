/*
 * Exposes one group membership as a lazily built state flow and lets callers observe it per
 * lifecycle or change the member's avatar. The flow wraps ObserveMembershipUseCase, turning each
 * emission into a DataState that is shared while collected. Observers get values only once the
 * state leaves initial, and avatar updates read the latest cached membership for its group id. An
 * empty membershipId stops observation and yields a flow that stays initial.
 */
package com.bellenor.sdk.ui.viewmodel.group

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.usecase.group.ObserveMembershipUseCase
import com.bellenor.sdk.domain.usecase.group.UpdateMemberImageUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.ui.viewmodel.viewModelWithKey
import com.bellenor.sdk.util.DataState
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MembershipViewModel(val membershipId: String) : ViewModel() {

    /**
     * Lazy, so the use case starts only on first access to the flow.
     */
    val membership: StateFlow<DataState<Membership>> by lazy { createMembershipFlow() }

    fun observeMembership(lifecycleOwner: LifecycleOwner, observer: Observer<Membership?>) {
        if (membershipId.isEmpty()) return
        lifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the owner reaches STARTED and is cancelled below it;
            // collectLatest drops a pending delivery when a newer state arrives.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                membership.collectLatest { state ->
                    if (state.isNotInitial()) observer.onChanged(state.getOrNull())
                }
            }
        }
    }

    fun updateAvatar(
        uri: Uri?,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // Reads the cached value; if it yields no membership, the update returns without calling
        // the use case.
        val membership = membership.value.getOrNull() ?: return@launchCatching
        UpdateMemberImageUseCase(membership.groupId, membershipId, uri).invoke()
    }

    companion object {

        /**
         * Keyed by membershipId, so each store owner keeps one instance per membership.
         */
        operator fun get(viewModelStoreOwner: ViewModelStoreOwner, membershipId: String) =
            viewModelWithKey(viewModelStoreOwner, membershipId) { MembershipViewModel(it) }
    }

    private fun createMembershipFlow(): StateFlow<DataState<Membership>> {
        if (membershipId.isEmpty())
            return MutableStateFlow<DataState<Membership>>(DataState.initial(null))
        // Null emissions map back to initial, which observeMembership skips.
        return ObserveMembershipUseCase(membershipId)()
            .map<Membership?, DataState<Membership>> { if (it == null) DataState.initial(null) else DataState.update(it) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), DataState.initial(null))
    }
}
