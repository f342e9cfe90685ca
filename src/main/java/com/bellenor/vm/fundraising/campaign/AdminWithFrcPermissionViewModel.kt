/*
 * Resolves, per group, the profile ids of members who may manage FRC, and caches each result in
 * memory. getFlow wraps one lookup as a cold flow. getManageFrcAdminProfileIds checks the cache,
 * otherwise loads the group on the IO dispatcher, maps each member id to a profile id through a
 * membership query, and stores the set.
 */
package com.bellenor.vm.fundraising.campaign

import com.bellenor.db.schema.generated.tables.MembershipsTable
import com.bellenor.ktsql.dsl.and
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.single
import com.bellenor.ktsql.dsl.where
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.view.helper.FrcPermissionHelper
import com.bellenor.vm.EventListenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

open class AdminWithFrcPermissionViewModel : EventListenViewModel() {
    /**
     * Keyed by group gid; empty sets are cached too, so a missing group is not queried again.
     */
    private val groupManageFrcAdminProfileIds = ConcurrentHashMap<String, Set<String>>()

    /**
     * Each collection emits exactly one set and then completes.
     */
    fun getFlow(groupGid: String): Flow<Set<String>> = flow {
        emit(getManageFrcAdminProfileIds(groupGid))
    }

    override fun onEvent(event: Event) {
    }

    /**
     * A null or empty gid returns an empty set that is not cached; two first calls for one group
     * may both query, and the later write wins.
     */
    suspend fun getManageFrcAdminProfileIds(groupGid: String?): Set<String> {
        if (groupGid.isNullOrEmpty()) {
            return emptySet()
        }
        val cached = groupManageFrcAdminProfileIds[groupGid]
        if (cached != null) {
            return cached
        }
        val profileIds = withContext(Dispatchers.IO) {
            DaoManager.groupDao.get(groupGid, 96)?.let { group ->
                FrcPermissionHelper.getHasManageFrcMemberIds(group)
                    .map { membershipIdToProfileId(it, groupGid) }.filter { it.isNotEmpty() }.toSet()
            } ?: emptySet()
        }
        groupManageFrcAdminProfileIds[groupGid] = profileIds
        return profileIds
    }

    /**
     * Yields "" when the profile column is null, which the caller filters out.
     */
    private fun membershipIdToProfileId(membershipGid: String, groupGid: String): String {
        return CoreDatabase.from(MembershipsTable).select(MembershipsTable.profileGid)
            .where((MembershipsTable.gid eq membershipGid) and (MembershipsTable.groupGid eq groupGid))
            .single { it.get(MembershipsTable.profileGid) ?: "" }
    }
}
