/*
 * Exposes one group's summary and role list as a single LiveData stream. Each part is a Flow built
 * by DataInvalidationTracker from the same "groups" path for this group id, with a DAO read as its
 * query. The two flows are combined so that each emitted value holds the latest of both.
 */
package com.bellenor.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.GroupRole
import com.bellenor.model.entities.GroupSummary
import com.bellenor.model.track.DataInvalidation
import com.bellenor.model.track.DataInvalidation.path
import com.bellenor.model.track.DataInvalidationTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GroupRoleAndPermissionViewModel(private val groupGid: String) : ViewModel() {
    private val groupSummary: Flow<GroupSummary?> by lazy {
        // Uses the same path key as roles below, so both flows hang off one invalidation key.
        DataInvalidationTracker.createFlow("groups".path(groupGid)) {
            DaoManager.groupSummaryDao.get(groupGid)
        }
    }

    private val roles: Flow<List<GroupRole>?> by lazy {
        DataInvalidationTracker.createFlow("groups".path(groupGid)) {
            DaoManager.groupRoleDao.getByGroup(groupGid, false)
        }
    }

    val groupRolesData: LiveData<GroupRoleAndPermissionData> by lazy {
        // combine waits until both flows have emitted once. After that, every emission from either
        // flow yields a new pair of the latest values.
        groupSummary.combine(roles) { group, roles ->
            GroupRoleAndPermissionData(group, roles)
        }.asLiveData()
    }

    /**
     * Needed because the view model takes a constructor argument. It builds this class whatever
     * modelClass requests.
     */
    class Factory(private val groupGid: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return GroupRoleAndPermissionViewModel(groupGid) as T
        }
    }
}
