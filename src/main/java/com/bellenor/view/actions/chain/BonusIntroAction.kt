/*
 * Decides whether to show one bonus introduction screen or dialog as one step of an action chain.
 * shouldExecute skips test builds, users without bonus support, users with the cashback promo
 * disabled, child users and launches from the incremental intro. It then requires that at least
 * one of the four bonus screens or dialogs can appear. execute reads group counts off the main
 * thread, then picks one branch: the campaign activity, a bonus-source request that leads to the
 * promotion or a dialog, or a direct doNext.
 */
package com.bellenor.view.actions.chain

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bellenor.app.AppConfig
import com.bellenor.controller.api.bonusApi
import com.bellenor.model.Self
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.DatabaseUpgradeHistory
import com.bellenor.model.entities.BonusSource
import com.bellenor.model.entities.GroupSummary
import com.bellenor.db.schema.type.GroupPermission
import com.bellenor.view.activities.MainActivity
import com.bellenor.view.activities.fundraising.bonus.BonusCampaignActivity
import com.bellenor.view.activities.fundraising.bonus.BonusPromotionActivity
import com.bellenor.view.dialogs.PromptAddingMultipleBonusSourcesDialog
import com.bellenor.view.dialogs.PromptSupportBonusGroupDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BonusIntroAction(private val activity: AppCompatActivity) : ChainAction() {
    /**
     * Snapshot built by prepareData. All three counts are -1 when groups are unsynced and no
     * upgrade history exists, which fails every > 0 test in execute, so the chain just continues.
     */
    private data class Data(
        val groups: List<GroupSummary>,
        val bonusEnabledGroupsCount: Int,
        val bonusSupportedGroupsCount: Int,
        val bonusAdminNotEnabledGroupsCount: Int,
    )

    override fun shouldExecute(): Boolean {
        if (AppConfig.FOR_AUTO_TEST) return false
        if (!Self.supportBonus()) return false
        if (Self.isCashbackPromoDisabled()) return false
        if (Self.isChild()) return false
        if (activity.intent.getBooleanExtra("from_incremental_intro", false)) return false
        return (BonusCampaignActivity.canLaunch()) ||
            (BonusPromotionActivity.canLaunch()) ||
            (PromptSupportBonusGroupDialog.canShow()) ||
            (PromptAddingMultipleBonusSourcesDialog.canShow())
    }

    override fun execute() {
        activity.lifecycleScope.launch {
            val data = prepareData()
            kotlin.run {
                // The campaign needs groups where the user is an admin but bonus is off, and it
                // only launches over a foreground MainActivity. For example, counts of 3 enabled
                // and 0 admin-not-enabled skip this branch and load bonus sources.
                if ((data.bonusAdminNotEnabledGroupsCount > 0) &&
                    BonusCampaignActivity.canLaunch() &&
                    (com.bellenor.Runtime.getActiveActivity() is MainActivity)
                ) {
                    // The result arrives in the activity's onActivityResult under request code
                    // 1002, not in this action.
                    activity.startActivityForResult(
                        Intent(activity, BonusCampaignActivity::class.java),
                        1002,
                    )
                } else if (data.bonusEnabledGroupsCount > 0) {
                    loadBonusSources(data)
                } else {
                    doNext()
                }
            }
        }
    }

    private suspend fun loadBonusSources(data: Data) {
        // Any failure of the request other than cancellation skips the bonus prompts and continues the chain.
        runCatching { bonusApi.retrieveBonusSources() }
            .onSuccess { sources -> onBonusSourcesLoaded(sources, data) }
            .onFailure { if (it is CancellationException) throw it; doNext() }
    }

    /**
     * A null source list counts as zero sources.
     */
    private fun onBonusSourcesLoaded(sources: List<BonusSource>?, data: Data) {
        val bonusSourcesCount = sources?.size ?: 0
        val launchIntent = BonusPromotionActivity.createLaunchIntent(
            activity,
            data.groups,
            bonusSourcesCount,
        )
        // The promotion needs a non-null intent and a foreground MainActivity; otherwise the two
        // dialogs are tried in order.
        if ((launchIntent != null) &&
            (com.bellenor.Runtime.getActiveActivity() is MainActivity)
        ) {
            activity.startActivity(launchIntent)
        } else {
            val bShown = PromptSupportBonusGroupDialog.show(
                activity,
                bonusSourcesCount,
                data.bonusEnabledGroupsCount,
                data.bonusSupportedGroupsCount,
            ) {
                doNext()
            }
            // Each show call returns whether its dialog appeared, and a shown dialog calls doNext
            // from its own callback. If neither dialog appears, doNext runs here so the chain
            // still advances.
            if (!bShown &&
                !PromptAddingMultipleBonusSourcesDialog.show(activity, bonusSourcesCount) { doNext() }
            ) {
                doNext()
            }
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private suspend fun prepareData(): Data = withContext(Dispatchers.IO) {
        val bonusEnabledGroupsCount: Int
        val bonusSupportedGroupsCount: Int
        val adminBonusNotEnabledGroupsCount: Int
        // When groups are synced, the counts come from the local group tables; otherwise they come
        // from the stored upgrade history.
        if (DaoManager.sessionPropertyDao.getBoolean("groups_synced")) {
            bonusEnabledGroupsCount = DaoManager.groupSummaryDao.getCount(
                "(member OR admin OR guardian) AND bonus_enabled=1",
                null,
            )
            val adminBonusDisabledGroupsSql =
                "bonus_enabled=0 AND admin AND " + GroupPermission.MANAGE_SETTINGS.sql("mg_perm") + ">0"
            adminBonusNotEnabledGroupsCount = DaoManager.groupSummaryDao.getCount(adminBonusDisabledGroupsSql, null)
            bonusSupportedGroupsCount = DaoManager.getBonusGroupBalanceDao().getCount("bonus_supported=1", null)
        } else {
            val historyEntry = DatabaseUpgradeHistory.get()
            if (historyEntry != null) {
                bonusEnabledGroupsCount = historyEntry.bonusEnabledGroupsCount
                bonusSupportedGroupsCount = historyEntry.bonusSupportedGroupsCount
                // Derived as admin groups minus bonus-enabled admin groups; for example, 5 admin
                // groups with 2 enabled gives 3.
                adminBonusNotEnabledGroupsCount =
                    historyEntry.bonusAdminGroupsCount - historyEntry.bonusEnabledAdminGroupsCount
            } else {
                bonusEnabledGroupsCount = -1
                bonusSupportedGroupsCount = -1
                adminBonusNotEnabledGroupsCount = -1
            }
        }
        // The full group list is loaded on every branch because the promotion intent is built from
        // it.
        val groups = DaoManager.groupSummaryDao.query().executeAsList()
        Data(groups, bonusEnabledGroupsCount, bonusSupportedGroupsCount, adminBonusNotEnabledGroupsCount)
    }
}
