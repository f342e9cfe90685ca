/*
 * Exposes push notification settings from the local database to the UI and sends changes to the
 * profile API. Reads are built with CoreDatabase.createLiveData or createFlow, which are given the
 * tables each query reads. Group rows and a gid-to-pushesDisabled map are combined, and
 * calculateStatus and realCalculateStatus give each group a Status. getMainGroupNotificationStatus
 * applies the same rules to a single group through DAO lookups. Writes run in viewModelScope and
 * publish success(null) before the call's own Result, through toggleResult or updateResult.
 */
package com.bellenor.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bellenor.controller.api.profileApi
import com.bellenor.db.schema.generated.tables.GroupsTable
import com.bellenor.db.schema.generated.tables.NotificationSettingsTable
import com.bellenor.db.schema.generated.tables.SubgroupsTable
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.ktsql.iterator
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.NotificationSetting
import com.bellenor.model.pojo.ProfilePrivacy
import com.bellenor.vm.GroupNotificationListUiData.Status
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class NotificationSettingsViewModel : ViewModel() {
    /**
     * Holds the pending updatePushSettings coroutine so the next call can cancel it.
     */
    private var requestJob: Job? = null
    val globalSettings: LiveData<NotificationSetting?> by lazy {
        CoreDatabase.createLiveData(
            viewModelScope, NotificationSettingsTable._name
        ) { DaoManager.notificationSettingsDao.globalSettings }
    }

    /**
     * Builds one entry per group returned with references mask 109, holding its gid, name and a
     * mutable set of its visible subgroup gids; status is filled in later by calculateStatus.
     */
    private val groupData: Flow<List<GroupNotificationListUiData>> by lazy {
        CoreDatabase.createFlow(
            GroupsTable._name,
            SubgroupsTable._name,
            loadDataFun = {
                DaoManager.groupDao.query()
                    .referencesMask(109)
                    .executeAsList()
                    .map {
                        GroupNotificationListUiData(
                            it.gid,
                            it.name,
                            it.asSubgroupsContainer().visibleSubgroups.map { it.gid }.toMutableSet()
                        )
                    }
            }
        )
    }

    private val groupNotificationSettings: Flow<Map<String, Boolean>> by lazy {
        CoreDatabase.createFlow(
            NotificationSettingsTable._name,
            loadDataFun = {
                val settings = ArrayList<Pair<String, Boolean>>()
                CoreDatabase.from(NotificationSettingsTable).select(
                    NotificationSettingsTable.gid,
                    NotificationSettingsTable.pushesDisabled,
                ).execute { rowSet ->
                    for (row in rowSet) {
                        // A null gid is stored under the empty key, and if a gid appears in
                        // several rows, toMap keeps the last row's value.
                        settings.add(Pair(row.getString(0) ?: "", row.getBoolean(1)))
                    }
                }
                settings.toMap()
            }
        )
    }

    /**
     * Emits once both flows have produced a value and again whenever either emits; calculateStatus
     * sets status on the existing list items rather than copying them.
     */
    val groupSettingsSummaries: LiveData<List<GroupNotificationListUiData>> by lazy {
        combine(
            groupData, groupNotificationSettings
        ) { groupData, groupNotificationSettings ->
            groupData.map { it.calculateStatus(groupNotificationSettings) }
        }.asLiveData()
    }

    /**
     * Each request first sets success(null), then the Result from runCatching, which is a failure
     * if the API call throws.
     */
    private val _updateResult = MutableLiveData<Result<ProfilePrivacy?>>()
    val updateResult: LiveData<Result<ProfilePrivacy?>> = _updateResult

    private val _toggleResult = MutableLiveData<Result<ProfilePrivacy?>>()
    val toggleResult: LiveData<Result<ProfilePrivacy?>> = _toggleResult

    /**
     * Subgroups without a stored setting are ignored, so all() only checks subgroups that have
     * one. The elvis operator binds tighter than &&, so subgroupHasSetting needs both a non-empty
     * subgroup set and at least one subgroup setting. Example: group g with subgroups s1 and s2
     * and settings {g=true, s1=true} gives mainGroupHasSetting=true, mainDisabled=true,
     * subgroupHasSetting=true and allSubgroupMuted=true, hence MUTED; with s1=false it becomes
     * MULTIPLE.
     */
    private fun GroupNotificationListUiData.calculateStatus(groupSettings: Map<String, Boolean>): GroupNotificationListUiData {
        //find out if the group has notification settings
        val mainGroupHasSetting = groupSettings[groupGid] != null
        //find out if the group is disabled
        val mainDisabled = groupSettings[groupGid] ?: false

        //settings of the subgroups that have one
        val subgroupSettings =
            subgroupGids?.mapNotNull { groupSettings[it] } ?: emptyList()
        //find out if the group has subgroups and at least one of them has a setting
        val subgroupHasSetting = subgroupGids?.isNotEmpty() ?: false && subgroupSettings.isNotEmpty()
        //find out if all subgroups are disabled
        val allSubgroupMuted = subgroupSettings.all { it }
        status = realCalculateStatus(
            subgroupHasSetting,
            mainGroupHasSetting,
            mainDisabled,
            allSubgroupMuted
        )
        return this@calculateStatus
    }

    /**
     * Any subgroup setting gives MULTIPLE unless the main group has a disabled setting and every
     * subgroup setting is disabled, which gives MUTED. Without subgroup settings, no main setting
     * gives GLOBAL, a disabled main setting gives MUTED, and an enabled one gives CUSTOM.
     */
    private fun realCalculateStatus(
        subgroupHasSetting: Boolean,
        mainGroupHasSetting: Boolean,
        mainDisabled: Boolean,
        allSubgroupMuted: Boolean
    ) = if (subgroupHasSetting) {
        if (mainGroupHasSetting) {
            if (mainDisabled && allSubgroupMuted) {
                Status.MUTED
            } else Status.MULTIPLE
        } else Status.MULTIPLE
    } else {
        if (mainGroupHasSetting) {
            if (mainDisabled) Status.MUTED else Status.CUSTOM
        } else Status.GLOBAL
    }

    fun getGroupSettings(gid: String): LiveData<NotificationSetting?> {
        return CoreDatabase.createLiveData(
            viewModelScope, NotificationSettingsTable._name
        ) { DaoManager.notificationSettingsDao[gid] }
    }

    fun getMainGroupNotificationStatus(groupGid: String): LiveData<GroupNotificationListUiData.Status> {
        return CoreDatabase.createLiveData(
            viewModelScope,
            GroupsTable._name,
            SubgroupsTable._name,
            NotificationSettingsTable._name
        ) {
            val groupSettings = DaoManager.notificationSettingsDao[groupGid]
            // Holds the stored settings of the group's visible subgroups, skipping subgroups
            // without one. An unknown group gives an empty list, which leaves the main setting
            // alone to decide.
            val subgroupGids =
                DaoManager.groupDao[groupGid, 109]?.asSubgroupsContainer()
                    ?.visibleSubgroups?.mapNotNull { subgroup ->
                        DaoManager.notificationSettingsDao[subgroup.gid]
                    } ?: emptyList()
            val mainGroupHasSetting = groupSettings != null
            val subgroupHasSetting = subgroupGids.isNotEmpty()
            val mainDisabled = groupSettings?.isPushesDisabled ?: false
            //all the subgroups are disabled
            val allSubgroupMuted = subgroupGids.all { setting ->
                setting.isPushesDisabled
            }
            realCalculateStatus(
                subgroupHasSetting,
                mainGroupHasSetting,
                mainDisabled,
                allSubgroupMuted
            )
        }
    }

    /**
     * The first value of the pair is the subgroup's own setting and the second is its parent
     * group's setting; each is null when not stored.
     */
    fun getSubgroupAndMainSettings(subgroupGid: String): LiveData<Pair<NotificationSetting?, NotificationSetting?>> {
        val subgroupLD =
            CoreDatabase.createFlow(NotificationSettingsTable._name) {
                DaoManager.notificationSettingsDao[subgroupGid]
            }
        val groupLD =
            CoreDatabase.createFlow(NotificationSettingsTable._name) {
                val groupGids = ArrayList<String?>()
                // The parent gid is read from the subgroup's row, and only the first row is used.
                // A null or empty gid gives no parent setting.
                CoreDatabase.from(SubgroupsTable)
                    .select(SubgroupsTable.groupGid)
                    .where(SubgroupsTable.gid.eq(subgroupGid))
                    .execute { rowSet ->
                        for (row in rowSet) {
                            groupGids.add(row.getString(0))
                        }
                    }
                val groupGid = groupGids.firstOrNull()
                if (!groupGid.isNullOrEmpty()) DaoManager.notificationSettingsDao[groupGid] else null
            }

        // combine receives the group flow first, so the lambda swaps the two values to put the
        // subgroup setting first.
        return combine(groupLD, subgroupLD) { grp, sub -> Pair(sub, grp) }.asLiveData()
    }

    fun getSubgroupSettings(subgroupGid: String) =
        getSubgroupAndMainSettings(subgroupGid).map {
            // The subgroup's own setting takes precedence; otherwise the parent's setting applies,
            // and the result is null if neither exists.
            it.first ?: it.second
        }

    fun toggleOrClearGroupPushSettings(groupGid: String, disabled: Boolean?) =
        viewModelScope.launch {
            // Clears any earlier outcome before the request, so observers see success(null) first
            // and then the request's own Result.
            this@NotificationSettingsViewModel._toggleResult.value =
                Result.Companion.success(null)
            runCatching {
                profileApi.toggleOrClearPushSettings(groupGid, disabled)
            }.let { res ->
                this@NotificationSettingsViewModel._toggleResult.value = res
            }
        }

    fun updatePushSettings(settings: NotificationSetting) {
        requestJob?.cancel()
        requestJob = viewModelScope.launch {
            // A call made during this 900 ms wait cancels the pending job before it reaches the
            // API, so in a quick burst only the last settings are sent.
            delay(900)
            this@NotificationSettingsViewModel._updateResult.value =
                Result.Companion.success(null)
            runCatching {
                profileApi.updatePushSettings(settings)
            }.let { res ->
                this@NotificationSettingsViewModel._updateResult.value = res
            }

        }
    }
}
