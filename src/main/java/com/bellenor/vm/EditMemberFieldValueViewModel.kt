/*
 * Exposes one member's editing data as a StateFlow: the group summary, that member's membership
 * and the group's member field definitions, read together from three DAOs. The flow comes from an
 * event-bus observation in the Group category and recomputes when a change or deletion event names
 * this model's group. It is shared in viewModelScope while collected and starts from an initial
 * state holding null. The nested factory passes both identifiers to the constructor.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.MemberFieldsDef
import com.bellenor.model.entities.Membership
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.eventbus.GroupDeletedEvent
import com.bellenor.sdk.util.DataState
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.eventbus.EventBusEvent
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class EditMemberFieldValueViewModel(private val groupGid: String, private val memberGid: String) : ViewModel() {

    /**
     * Created on first access and then reused, so every collector shares the same stateIn flow.
     */
    val fieldDefData: StateFlow<DataState<EditMemberFieldValueData>> by
        lazy { buildFieldDefFlow(this) }

    companion object {

        private fun buildFieldDefFlow(model: EditMemberFieldValueViewModel): StateFlow<DataState<EditMemberFieldValueData>> {
            return EventBus.observe(
                    category = EventCategories.Group,
                    compute = {
                        EditMemberFieldValueData(
                            DaoManager.groupSummaryDao.get(model.groupGid, 0),
                            DaoManager.membershipDao.query(model.memberGid).referencesMask(6).executeAsOne() as Membership,
                            DaoManager.memberFieldsDefDao.query(model.groupGid).executeAsOne() as MemberFieldsDef

                        )
                    },
                    isReady = { true },
                    isInvalidated = { event -> isForGroup(model, event) }
            )
                .map { DataState.update(it) }
                .stateIn(model.viewModelScope, SharingStarted.WhileSubscribed(), DataState.initial(null))
        }

        // Only changes to or deletion of this model's group are relevant.
        private fun isForGroup(model: EditMemberFieldValueViewModel, event: EventBusEvent): Boolean {
            // Any other event type returns false and so never triggers a recompute.
            return if (event is GroupChangedEvent) {
                event.groupGid == model.groupGid
            } else if (event is GroupDeletedEvent) {
                event.groupGid == model.groupGid
            } else false
        }
    }

    class Factory(private val groupGid: String, private val memberGid: String) : ViewModelProvider.Factory {

        /**
         * modelClass is not inspected; this factory always builds an EditMemberFieldValueViewModel
         * and casts it to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return EditMemberFieldValueViewModel(groupGid, memberGid) as T
        }
    }
}
