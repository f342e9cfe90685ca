/*
 * Exposes, for the profile id passed to setProfileGid, the groups that profile belongs to directly
 * or reaches through guardian records, plus a per-group line naming the members it guards. Until
 * setProfileGid is called, filterNotNull lets nothing through, so groupsState stays at its initial
 * state. A new id makes flatMapLatest drop the previous tracker flow, so results for an old
 * profile stop. Each emission comes from loadData, which reads memberships, then guardians, then
 * group summaries, in that order.
 */
package com.bellenor.vm

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.GroupSummary
import com.bellenor.model.entities.Membership
import com.bellenor.model.sort.GroupComparator
import com.bellenor.model.track.DataInvalidationTracker
import com.bellenor.sdk.util.DataState
import com.bellenor.bellenor.R
import com.bellenor.utils.idToString
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class GroupsInCommonViewModel : ViewModel() {

    private val profileGidFlow = MutableStateFlow<String?>(null)

    // Reloads whenever the "groups" table is invalidated for the current profile
    @OptIn(ExperimentalCoroutinesApi::class)
    val groupsState = profileGidFlow.filterNotNull().flatMapLatest { gid ->
        DataInvalidationTracker.createFlow("groups") {
            loadData(gid)
        }.map(DataState.Companion::update)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = DataState.initial(null)
    )

    private fun loadData(profileGid: String): Pair<List<GroupSummary>, Map<String, String>> {
        // A set, so a group reached both directly and through a guardian record appears only once.
        val groupIds = HashSet<String>()
        val membershipMap = HashMap<String, Membership>()
        // Every membership is indexed by gid so guardian rows can be resolved below, but only the
        // profile's own memberships add their group here.
        DaoManager.membershipDao.query().referencesMask(2)
            .executeAsList()
            .forEach { membership ->
                membershipMap[membership.gid] = membership
                if (TextUtils.equals(membership.profileGid, profileGid)) {
                    groupIds += membership.groupGid
                }
            }
        val guardianMap = HashMap<String, MutableSet<String>>()
        DaoManager.guardianDao.query()
            .selection("profile_gid=?")
            .selectionArgs(arrayOf(profileGid))
            .referencesMask(1)
            .executeAsList()
            .mapNotNull { guardian ->
                membershipMap[guardian.membershipGid]
            }.forEach { membership ->
                groupIds += membership.groupGid
                // A null display name adds an empty string, and repeated names collapse in the
                // set.
                guardianMap.getOrPut(membership.groupGid) { HashSet() } += membership.displayName.orEmpty()
            }
        // Ids with no summary are skipped, and groups that are neither visible nor flagged
        // client-out-of-date are filtered out.
        val groups = groupIds.mapNotNull { DaoManager.groupSummaryDao.get(it) }
            .filter { it.isVisible || it.isClientOutOfDate }
            .sortedWith(GroupComparator())
        // Example: guarding Ann and Bo in one group gives the prefix followed by "Ann, Bo", in
        // HashSet order.
        return groups to guardianMap.mapValues { it.value.joinToString(prefix = guardianForPrefix) }
    }

    fun setProfileGid(profileGid: String) {
        profileGidFlow.value = profileGid
    }

    /**
     * Resolved once, on first use inside loadData.
     */
    private val guardianForPrefix by lazy {
        R.string.bellenor_guardian_for.idToString() + " "
    }
}
