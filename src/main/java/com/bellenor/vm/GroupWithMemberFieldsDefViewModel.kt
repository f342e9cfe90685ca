/*
 * Keeps one group's summary paired with its member fields definition as a StateFlow of DataState,
 * reloaded from the DAOs whenever the event bus reports that this group changed or was deleted.
 * The flow is built lazily on first access and shared in viewModelScope. observe passes its values
 * to an Observer while the owner is at least STARTED. Factory supplies the group id to the
 * constructor.
 */
package com.bellenor.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.bellenor.model.dao.DaoManager
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.eventbus.GroupDeletedEvent
import com.bellenor.sdk.util.DataState
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.eventbus.EventBusEvent
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class GroupWithMemberFieldsDefViewModel(private val groupGid: String) : ViewModel() {

    /**
     * Holds DataState.initial(null) until the first computed value arrives. WhileSubscribed stops
     * the bus observation once no one collects and starts it again with the next collector.
     */
    val groupWithFieldsDef: StateFlow<DataState<GroupWithMemberFieldsDef>> by lazy {
        EventBus.observe(
            category = EventCategories.Group,
            compute = {
                GroupWithMemberFieldsDef(
                    DaoManager.groupSummaryDao.get(groupGid, true),
                    DaoManager.memberFieldsDefDao.query(groupGid).executeAsOne(),
                )
            },
            isReady = { true },
            // Reload only for events concerning this group
            isInvalidated = { event: EventBusEvent ->
                when (event) {
                    is GroupChangedEvent -> event.groupGid == groupGid
                    is GroupDeletedEvent -> event.groupGid == groupGid
                    else -> false
                }
            },
        )
            .map { DataState.update(it) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), DataState.initial(null))
    }

    fun observe(lifecycleOwner: LifecycleOwner, observer: Observer<DataState<GroupWithMemberFieldsDef>>) {
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the owner falls below STARTED and relaunched when it
            // returns, so stopped screens receive no updates.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                groupWithFieldsDef.collectLatest {
                    observer.onChanged(it)
                }
            }
        }
    }

    class Factory(private val groupGid: String) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so the cast holds only when this view model type is
            // requested.
            return GroupWithMemberFieldsDefViewModel(groupGid) as T
        }
    }
}
