/*
 * Runs as one step of a launch chain, choosing between opening the bonus campaign screen, showing
 * the support-bonus prompt, or passing control straight on. shouldExecute gates the step on
 * config, user flags, the launching intent and whether either UI can appear at all. execute starts
 * a coroutine on the activity's lifecycle scope, gathers group counts on the IO dispatcher through
 * prepareData, and then picks one branch. The prompt branch first fetches bonus sources and hands
 * the continuation to the dialog.
 */
package com.bellenor.view.actions.chain.launch

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bellenor.Runtime
import com.bellenor.app.AppConfig
import com.bellenor.controller.api.bonusApi
import com.bellenor.model.Self
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.DatabaseUpgradeHistory
import com.bellenor.model.entities.BonusSource
import com.bellenor.model.entities.GroupSummary
import com.bellenor.view.actions.chain.ChainAction
import com.bellenor.view.activities.MainActivity
import com.bellenor.view.activities.fundraising.bonus.BonusCampaignActivity
import com.bellenor.view.dialogs.PromptSupportBonusGroupDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BonusIntroAction(private val activity: AppCompatActivity) : ChainAction() {

    override fun shouldExecute(): Boolean {
        return AppConfig.FOR_AUTO_TEST.not() &&
            Self.supportBonus() &&
            Self.isCashbackPromoDisabled().not() &&
            Self.isChild().not() &&
            activity.intent.getBooleanExtra("from_incremental_intro", false).not() &&
            (BonusCampaignActivity.canLaunch() || PromptSupportBonusGroupDialog.canShow())
    }

    override fun execute() {
        activity.lifecycleScope.launch {
            val data = prepareData()
            // Admin groups lacking bonus win over the prompt, and the campaign screen opens only
            // while MainActivity is in front; unknown counts of -1 fail both > 0 tests and fall
            // through to doNext.
            if (data.bonusAdminNotEnabledGroupsCount > 0 && BonusCampaignActivity.canLaunch() &&
                Runtime.getActiveActivity() is MainActivity
            ) {
                val intent = Intent(activity, BonusCampaignActivity::class.java)
                activity.startActivityForResult(intent, 1002)
            }
            else if (data.bonusEnabledGroupsCount > 0) {
                loadBonusSources(data)
            }
            else {
                doNext()
            }
        }
    }

    /**
     * Every DAO read happens on the IO dispatcher, so the caller's main-thread coroutine only
     * suspends while the database is queried.
     */
    private suspend fun prepareData(): Data = withContext(Dispatchers.IO) {
        val bonusEnabledGroupsCount: Int
        val bonusSupportedGroupsCount: Int
        val bonusAdminNotEnabledGroupsCount: Int
        // Live table counts are read only after groups have synced; before that the tables may not
        // reflect the server.
        if (DaoManager.sessionPropertyDao.getBoolean("groups_synced")) {
            bonusEnabledGroupsCount = DaoManager.groupSummaryDao.getCount("(member OR admin OR guardian) AND bonus_enabled=1", null)
            bonusAdminNotEnabledGroupsCount =
                DaoManager.groupSummaryDao.getCount("bonus_enabled=0 AND admin AND perm_manage_settings", null)
            bonusSupportedGroupsCount = DaoManager.getBonusGroupBalanceDao().getCount("bonus_supported=1", null)
        }
        else {
            // Fall back to the counts recorded during the database upgrade
            val upgradeHistory = DatabaseUpgradeHistory.get()
            if (upgradeHistory != null) {
                bonusEnabledGroupsCount = upgradeHistory.bonusEnabledGroupsCount
                bonusSupportedGroupsCount = upgradeHistory.bonusSupportedGroupsCount
                // For example, an upgrade that recorded 5 admin groups, 2 of them bonus-enabled,
                // yields 3 admin groups still lacking bonus.
                bonusAdminNotEnabledGroupsCount =
                    upgradeHistory.bonusAdminGroupsCount - upgradeHistory.bonusEnabledAdminGroupsCount
            }
            else {
                // With neither a sync nor an upgrade record, -1 marks every count as unknown.
                bonusEnabledGroupsCount = -1
                bonusSupportedGroupsCount = -1
                bonusAdminNotEnabledGroupsCount = -1
            }
        }
        val groups = DaoManager.groupSummaryDao.query().executeAsList()
        Data(
            groups = groups,
            bonusEnabledGroupsCount = bonusEnabledGroupsCount,
            bonusSupportedGroupsCount = bonusSupportedGroupsCount,
            bonusAdminNotEnabledGroupsCount = bonusAdminNotEnabledGroupsCount
        )
    }

    private suspend fun loadBonusSources(data: Data) {
        // runCatching turns a thrown API error into a failed Result, so a network problem
        // continues the chain instead of crashing the coroutine.
        val result = runCatching {
            bonusApi.retrieveBonusSources()
        }
        // A Result is either success or failure, so exactly one of these two branches runs.
        if (result.isSuccess) {
            onBonusSourcesLoaded(result.getOrThrow(), data)
        }
        if (result.isFailure) {
            doNext()
        }
    }

    private fun onBonusSourcesLoaded(bonusSourcesResult: List<BonusSource>?, data: Data) {
        // A null response counts as zero supported sources.
        val supportedGroups = bonusSourcesResult?.size ?: 0
        // show returns false when the dialog is not displayed, and the chain then continues at
        // once; otherwise the lambda goes to the dialog to call doNext later.
        if (!PromptSupportBonusGroupDialog.show(activity, supportedGroups, data.bonusEnabledGroupsCount, data.bonusSupportedGroupsCount) { doNext() }) {
            doNext()
        }
    }

    /**
     * Snapshot of the counts gathered off the main thread for execute to branch on.
     */
    private data class Data(
        val groups: List<GroupSummary>,
        val bonusEnabledGroupsCount: Int,
        val bonusSupportedGroupsCount: Int,
        val bonusAdminNotEnabledGroupsCount: Int
    )

}
