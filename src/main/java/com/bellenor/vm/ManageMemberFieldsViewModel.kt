/*
 * Serves per-group member-field UI data as LiveData, kept per group id in a provider. Each
 * LiveData is built by the invalidation tracker on the groups path of that id and reads the DAOs;
 * it yields null when the group summary is missing or the group lacks settings-management
 * permission.
 */
package com.bellenor.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.BaseGroup
import com.bellenor.model.track.DataInvalidation
import com.bellenor.model.track.DataInvalidation.path
import com.bellenor.model.track.DataInvalidationTracker

class ManageMemberFieldsViewModel : ViewModel() {

    private val provider = LiveDataProvider<String, MemberFieldsUiData>(this::createLiveData)

    private fun createLiveData(groupGid: String): LiveData<MemberFieldsUiData> {
        return DataInvalidationTracker.createLiveData(viewModelScope, "groups".path(groupGid)) {
            val summary = DaoManager.groupSummaryDao.get(groupGid)
                    ?: return@createLiveData null
            if (hasManagePermission(summary)) {
                // The definitions are read only after the permission check passes, with the string
                // GROUP passed as the second filter.
                val defs = DaoManager.getMemberFieldDefDao().getInGroup(groupGid, "GROUP")
                return@createLiveData MemberFieldsUiData(summary, defs)
            }
            return@createLiveData null
        }
    }

    private fun hasManagePermission(group: BaseGroup): Boolean {
        return group.hasPermission(GroupPermission.MANAGE_SETTINGS)
    }

    fun getLiveData(groupGid: String): LiveData<MemberFieldsUiData> {
        return provider.get(groupGid)
    }

    fun peekLiveData(groupGid: String): LiveData<MemberFieldsUiData>? {
        return provider.peek(groupGid)
    }
}
