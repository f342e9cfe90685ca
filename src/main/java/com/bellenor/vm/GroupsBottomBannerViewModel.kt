/*
 * Decides which groups banner, if any, to show, and exposes it as one flow of GroupBannerMode.
 * Three observed conditions gate the result: an adult profile, no pending group invites and no
 * groups with unverified contact points. The gated value is a mode recomputed from local group
 * summaries each time "groups" data is invalidated. That mode is an up-sell variant only for
 * admins of a large group or of several groups, and only when the toggle is on and the persisted
 * display limits allow it. recordUpSellBannerClosed updates those limits, and the next
 * recomputation reads them.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import com.bellenor.db.schema.generated.views.GroupSummariesView
import com.bellenor.ktsql.dsl.and
import com.bellenor.ktsql.dsl.gte
import com.bellenor.model.GroupBannerMode
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.persist.Preferences
import com.bellenor.model.track.DataInvalidationTracker
import com.bellenor.feature.FeatureToggle
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.usecase.group.ObserveGroupInvitesUseCase
import com.bellenor.sdk.domain.usecase.profile.ObserveProfileGroupCountsUseCase
import com.bellenor.utils.DateUtils
import com.bellenor.utils.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.jetbrains.annotations.TestOnly

class GroupsBottomBannerViewModel : ViewModel() {

    /**
     * Persisted state behind the up-sell limits. A last display time of 0 is read as never shown.
     */
    @TestOnly
    object Properties : Preferences("groups_bottom_banner") {
        var upSellBannerLastDisplayTime by autoSave(0L)
        var upSellBannerDisplayedTimes by autoSave(0)
    }

    private val hasInvitation: Flow<Boolean> by lazy {
        ObserveGroupInvitesUseCase()
            .invoke()
            .map { it.isNotEmpty() }
            .distinctUntilChanged()
    }

    private val hasUnverifiedContactPoint: Flow<Boolean> by lazy {
        // A null counts object maps to false, so a missing value does not hide the banner.
        ObserveProfileGroupCountsUseCase()
            .invoke()
            .map { it?.contactPointGroupCounts?.isNotEmpty() == true }
            .distinctUntilChanged()
    }

    private val isAgeAllowed: Flow<Boolean> by lazy {
        SessionManager.myProfileFlow
            .map { it.isAdult }
            .distinctUntilChanged()
    }

    // Recalculated whenever the "groups" data is invalidated
    private val tempBannerMode: Flow<GroupBannerMode> by lazy {
        DataInvalidationTracker
            .createFlow("groups") {
                calculateMode()
            }
            .distinctUntilChanged()
    }

    val bannerMode: Flow<GroupBannerMode> by lazy {
        // combine emits only after all four flows have emitted once, so no mode reaches the UI
        // before then. Any invite, any unverified contact point or a non-adult profile forces
        // NONE, whatever mode was computed.
        combine(
            isAgeAllowed,
            hasInvitation,
            hasUnverifiedContactPoint,
            tempBannerMode,
        ) {
                isAgeAllowed: Boolean,
                hasInvitation: Boolean,
                hasUnverifiedContactPoint: Boolean,
                mode: GroupBannerMode,
            ->
            Logger.logi(TAG) { "isAgeAllowed:$isAgeAllowed, hasInvitation:$hasInvitation, hasUnverifiedContactPoint:$hasUnverifiedContactPoint, mode: $mode" }
            if (isAgeAllowed && !hasInvitation && !hasUnverifiedContactPoint) {
                mode
            } else {
                GroupBannerMode.NONE
            }
        }.onEach {
            Logger.logi(TAG, ">>> GroupBannerMode: $it")
        }.distinctUntilChanged()
    }

    /**
     * Runs three count queries on the group summaries. A user who is admin of groups with 50, 80
     * and 120 members has no 200-member group but has 3 admin groups, so they qualify. An admin of
     * one 250-member group also qualifies. hasGroup is only logged.
     */
    private fun calculateMode(): GroupBannerMode {
        val iAmAdminIn200MemberGroup = DaoManager.groupSummaryDao.query()
            .where {
                GroupSummariesView.admin and (GroupSummariesView.allMembersCount gte 200)
            }.count() > 0
        val iAmAdminAtLeast3Groups = DaoManager.groupSummaryDao.query()
            .where {
                GroupSummariesView.admin
            }.count() >= 3
        val hasGroup = DaoManager.groupSummaryDao.query().count() > 0
        Logger.logi(TAG, "iAmAdminIn200MemberGroup:$iAmAdminIn200MemberGroup, iAmAdminAtLeast3Groups:$iAmAdminAtLeast3Groups, hasGroup:$hasGroup")
        val upSellEnabled = FeatureToggle.isGroupsUpSellBannerEnabled()
        Logger.logi(TAG, "unleash upSellEnabled: $upSellEnabled")

        return if (iAmAdminIn200MemberGroup || iAmAdminAtLeast3Groups) {
            if (upSellEnabled && needDisplayUpSellBanner()) {
                // UP_SELL_V1 or UP_SELL_V2
                val unleashVariant = FeatureToggle.getGroupsUpSellBannerToggleVariant()
                val variantName = unleashVariant?.name
                Logger.logi(TAG, "unleash variant: $variantName")
                // A null variant, or any name other than the two listed, yields NONE even when the
                // toggle is enabled.
                when (variantName) {
                    "version_1" -> GroupBannerMode.UP_SELL_V1
                    "version_2" -> GroupBannerMode.UP_SELL_V2
                    else -> GroupBannerMode.NONE
                }
            } else {
                GroupBannerMode.NONE
            }
        } else {
            GroupBannerMode.NONE
        }
    }

    /**
     * Returns false once the banner has been closed twice. Otherwise it returns true if it was
     * never closed or the last close was at least 7 days ago. For example, one close 6 days ago
     * gives false, and the same close at 7 days gives true.
     */
    @TestOnly
    fun needDisplayUpSellBanner(): Boolean {
        val upSellBannerDisplayedTimes = Properties.upSellBannerDisplayedTimes
        Logger.logi(TAG, "UPSELL banner displayed $upSellBannerDisplayedTimes times")
        if (upSellBannerDisplayedTimes >= 2) {
            Logger.logi(TAG, "UPSELL banner displayed more than 2 times, won't display again")
            return false
        } else {
            val lastDisplayTime = Properties.upSellBannerLastDisplayTime
            if (lastDisplayTime > 0) {
                Logger.logi(TAG, "UPSELL banner last display time: ${DateUtils.formatUtcDate(lastDisplayTime)}")
            }
            val needDisplay = lastDisplayTime == 0L ||
                System.currentTimeMillis() - lastDisplayTime >= DateUtils.DAY_IN_MILLIS * 7
            Logger.logi(TAG, "UPSELL banner need display: $needDisplay")
            return needDisplay
        }
    }

    /**
     * Stamps the time and counts one more close. The new values take effect the next time
     * calculateMode runs, not immediately in bannerMode.
     */
    fun recordUpSellBannerClosed() {
        Properties.upSellBannerLastDisplayTime = System.currentTimeMillis()
        Properties.upSellBannerDisplayedTimes += 1
    }

    companion object {
        const val TAG = "group_banner"
    }
}
