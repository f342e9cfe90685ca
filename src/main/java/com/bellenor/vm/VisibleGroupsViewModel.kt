/*
 * Exposes the user's visible groups, those matched by the member, admin or guardian condition,
 * sorted with GroupComparator and read again whenever the "groups" path is invalidated. The flow
 * is built once, lazily, but each read of groups wraps it in a new LiveData.
 */
package com.bellenor.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.GroupSummary
import com.bellenor.model.sort.GroupComparator
import com.bellenor.model.track.DataInvalidationTracker

import java.util.Collections

import kotlinx.coroutines.flow.Flow

class VisibleGroupsViewModel : ViewModel() {
    val groupsFlow: Flow<ArrayList<GroupSummary>> by lazy {
        DataInvalidationTracker.createFlow(
            "groups",
            callable = {
                val groups = DaoManager.groupSummaryDao
                    .get("(member OR admin OR guardian)", null, true)
                Collections.sort(groups, GroupComparator())
                groups
            })
    }
    /** 获取可视的群组列表，即用户为成员、管理员或监护人的群组列表，已排序 */
    val groups: LiveData<List<GroupSummary>> get() = groupsFlow.asLiveData()
}
