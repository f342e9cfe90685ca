/*
 * Builds a LiveData summary of push-notification settings for one group and its visible subgroups.
 * The build block reads the group, then the stored pushesDisabled value for the group and for each
 * subgroup, and returns null if the group is missing. createLiveData is given the group, subgroup
 * and notification-settings tables along with the view model's scope. Factory passes the group gid
 * into the constructor.
 */
package com.bellenor.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bellenor.db.schema.generated.tables.GroupsTable
import com.bellenor.db.schema.generated.tables.NotificationSettingsTable
import com.bellenor.db.schema.generated.tables.SubgroupsTable
import com.bellenor.ktsql.iterator
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase

class NotificationSettingSummaryViewModel(private val groupGid: String) : ViewModel() {

    /**
     * Being lazy, the LiveData and its query block are set up only on the first access of uiData.
     */
    val uiData: LiveData<GroupNotificationSummaryUiData?> by lazy {
        CoreDatabase.createLiveData(viewModelScope, GroupsTable._name, SubgroupsTable._name, NotificationSettingsTable._name) {
            // A missing group makes the LiveData emit null rather than a summary.
            val group = DaoManager.groupDao.get(groupGid, 109) ?: return@createLiveData null
            // First pushesDisabled value stored for the group, if any
            val groupPushesDisabled = ArrayList<Boolean?>().also { list ->
                CoreDatabase.from(NotificationSettingsTable)
                    .select(NotificationSettingsTable.pushesDisabled)
                    .where(NotificationSettingsTable.gid eq groupGid)
                    .execute { rowSet -> for (row in rowSet) list.add(row.getBoolean(0)) }
            }.firstOrNull()
            val groupSetting = GroupNotificationSummaryUiData.Item(
                groupGid,
                group.name,
                group.imageUrl,
                groupPushesDisabled
            )
            // Each visible subgroup runs its own settings query. A subgroup with no stored row
            // gets null, not false, because firstOrNull of an empty list is null.
            val subgroupSettings = group.asSubgroupsContainer().getVisibleSubgroups().map { subgroup ->
                val pushesDisabled = ArrayList<Boolean?>().also { list ->
                    CoreDatabase.from(NotificationSettingsTable)
                        .select(NotificationSettingsTable.pushesDisabled)
                        .where(NotificationSettingsTable.gid eq subgroup.gid)
                        .execute { rowSet -> for (row in rowSet) list.add(row.getBoolean(0)) }
                }.firstOrNull()
                GroupNotificationSummaryUiData.Item(subgroup.gid, subgroup.name, subgroup.imageUrl, pushesDisabled, subgroup.color)
            }
            // The group item is kept apart from the subgroup list, which follows
            // getVisibleSubgroups order.
            GroupNotificationSummaryUiData(groupSetting, subgroupSettings)
        }
    }

    class Factory(private val groupGid: String) : ViewModelProvider.Factory {
        /**
         * modelClass is not checked. The factory always builds this view model for its own gid.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return NotificationSettingSummaryViewModel(groupGid) as T
        }
    }

}
