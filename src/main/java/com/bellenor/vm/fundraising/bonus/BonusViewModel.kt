/*
 * Exposes bonus data to the UI as three lazily created LiveData streams, all tied to
 * viewModelScope so their loading stops when the ViewModel is cleared. Partners come straight from
 * storage. Bonus sources are re-sorted on each query result. Supported groups are rebuilt by
 * loadSupportedGroups whenever the bonus_supported_groups or groups data is invalidated. That
 * method merges group summaries with bonus balances into one SupportedGroups snapshot.
 */
package com.bellenor.vm.fundraising.bonus

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.BonusGroupBalance
import com.bellenor.model.entities.BonusSource
import com.bellenor.model.entities.GroupSummary
import com.bellenor.model.persist.BonusPartnerStorage
import com.bellenor.model.pojo.bonus.BonusPartners
import com.bellenor.model.sort.LocaleStringComparator
import com.bellenor.model.track.DataInvalidationTracker
import com.bellenor.utils.LocaleTextComparator

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.HashMap

class BonusViewModel : ViewModel() {

    val partners: LiveData<BonusPartners?> by lazy {
        BonusPartnerStorage.createLiveData(viewModelScope)
    }

    val sources: LiveData<ArrayList<BonusSource>> by lazy {
        DaoManager.bonusSourceDao
                .query()
                .asLiveData(viewModelScope, emptyArray()) {
                    val result = executeAsList()
                    // Sorts the queried list in place, so unverified sources come first and names
                    // are ordered by locale within each half.
                    Collections.sort(result, BonusSourceComparator())
                    result
                }
    }

    val supportedGroups: LiveData<SupportedGroups?> by lazy {
        DataInvalidationTracker.createLiveData(viewModelScope,
                arrayOf("bonus_supported_groups", "groups")) {
            // Runs again on every invalidation of either tracked key, so each emission is a fresh
            // SupportedGroups object.
            loadSupportedGroups()
        }
    }

    private fun loadSupportedGroups(): SupportedGroups? {
        // Null means groups have not synced yet, which keeps that state distinct from a synced
        // account with no groups.
        if (DaoManager.sessionPropertyDao.getBoolean("groups_synced")) {
            val supportedGroups = SupportedGroups()
            // Load groups summary.
            val groupBonusStatusMap = HashMap<String, Boolean>()
            DaoManager.groupSummaryDao.query()
                    .selection("(member OR admin OR guardian)")
                    .executeAsList()
                    .let { groups ->
                        supportedGroups.groupsCount = groups.size
                        groups.forEach { group ->
                            groupBonusStatusMap[group.gid] = group.isBonusEnabled
                            // Collects groups that have bonus turned off where the user is admin
                            // and also holds the permission to change settings.
                            if (!group.isBonusEnabled && group.isAdmin &&
                                    group.hasPermission(GroupPermission.MANAGE_SETTINGS)) {
                                supportedGroups.notEnabledAdminGroups.add(group)
                            }
                        }
                    }

            // The supported groups list must filter the bonus disabled groups.
            val supportGroups = DaoManager.bonusGroupBalanceDao
                    .query()
                    .selection("bonus_supported=1")
                    .executeAsList()
            supportGroups.forEach { group ->
                // Skip groups whose bonus is disabled in group settings.
                val isEnabled = groupBonusStatusMap[group.groupGid]
                // Null means the balance's group is missing from the member, admin or guardian
                // summaries, and such rows are kept. Only an explicit false drops the row.
                if (isEnabled == null || isEnabled) {
                    supportedGroups.enabledSupportedGroups.add(group)
                }
            }
            // Sort supported groups
            if (supportedGroups.enabledSupportedGroups.isNotEmpty()) {
                Collections.sort(supportedGroups.enabledSupportedGroups,
                        LocaleTextComparator { it.name })
            }
            return supportedGroups
        } else {
            return null
        }
    }

    private class BonusSourceComparator : Comparator<BonusSource> {
        private val nameComparator = LocaleStringComparator()

        override fun compare(o1: BonusSource, o2: BonusSource): Int {
            if (o1.isVerified != o2.isVerified) {
                // Verified sorts after unverified: a verified o1 against an unverified o2 returns
                // 1.
                return if (o1.isVerified) 1 else -1
            }
            return nameComparator.compare(o1.name, o2.name)
        }
    }

    class SupportedGroups {
        /**
         * Counts every member, admin or guardian group, including those with bonus disabled.
         */
        var groupsCount: Int = 0
        val enabledSupportedGroups = ArrayList<BonusGroupBalance>()
        val notEnabledAdminGroups = ArrayList<GroupSummary>()
    }
}
