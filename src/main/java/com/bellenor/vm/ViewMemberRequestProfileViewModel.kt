/*
 * Exposes a group's summary together with its member field definitions as one LiveData. Both flows
 * are created on the same "groups" invalidation path for the group gid and read from the DAOs.
 * combine pairs their latest values. Factory is how the gid reaches the constructor.
 */
package com.bellenor.vm

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.GroupSummary
import com.bellenor.model.entities.MemberFieldDef
import com.bellenor.model.track.DataInvalidation
import com.bellenor.model.track.DataInvalidation.path
import com.bellenor.model.track.DataInvalidationTracker
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ViewMemberRequestProfileViewModel(private val groupGid: String) : ViewModel() {

    private val group: Flow<GroupSummary> by lazy {
        DataInvalidationTracker.createFlow("groups".path(groupGid)) {
            DaoManager.groupSummaryDao.get(groupGid, true)
        }
    }

    private val memberFields: Flow<ArrayList<MemberFieldDef>> by lazy {
        DataInvalidationTracker.createFlow("groups".path(groupGid)) {
            DaoManager.getMemberFieldDefDao().getInGroup(groupGid)
        }
    }

    val data: LiveData<Pair<GroupSummary, ArrayList<MemberFieldDef>>?> by lazy {
        // combine emits only after both flows have produced a value, then again on each new value
        // from either one.
        combine(group, memberFields) { groupData, memberFieldData ->
            Pair(groupData, memberFieldData)
        }.asLiveData()
    }

    class Factory(private val groupGid: String) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Whatever modelClass is requested, this view model is built, and the cast to T is
            // unchecked.
            return ViewMemberRequestProfileViewModel(groupGid) as T
        }
    }
}
