/*
 * Clears locally stored account and session data according to the session phase passed to
 * maintain. Creation and reset clear session data but keep account settings. Destruction also
 * wipes account-level preferences and the stored self profile id. Resumption clears session data
 * only when the last activity sync is more than ten days old. Each clear removes session
 * properties, group and payment account rows, invites, the dirty_entities and profiles tables and
 * chat files, then calls DaoManager.clearMemoryChanges last.
 */
package com.bellenor.controller

import com.bellenor.db.schema.generated.tables.GroupInvitesTable
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.persist.AdvertPromotionStorage
import com.bellenor.model.persist.ChatDraftPreferences
import com.bellenor.model.persist.ChatFileStorage
import com.bellenor.model.persist.CommonPreferences
import com.bellenor.model.persist.GroupFoldersStorage
import com.bellenor.model.persist.PaymentWidgetMixpanelPreferences
import com.bellenor.sdk.data.database.dao.SessionPropertyDao
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.session.SessionDataMaintainer
import com.bellenor.sdk.domain.session.SessionPhase
import com.bellenor.utils.DateUtils
import com.bellenor.utils.Logger

object SessionDataCleaner : SessionDataMaintainer {

    private const val TAG = "data-cleaner"

    override suspend fun maintain(phase: SessionPhase) {
        Logger.logd(TAG, "maintain session data, phase: $phase")
        when (phase) {
            SessionPhase.RESUMPTION -> clearDataIfTooOld()
            // Creation and reset both keep account settings, so only destruction passes false.
            SessionPhase.CREATION -> clearData(true)
            SessionPhase.DESTRUCTION -> clearData(false)
            SessionPhase.RESET -> clearData(true)
        }
    }

    /**
     * @param keepAccountSettings true: only clear session data
     */
    private fun clearData(keepAccountSettings: Boolean) {
        Logger.logw(TAG, "clear account data!")
        // Passing null means no keys are kept, so every session property row is deleted.
        deleteSessionProperties(null)
        DaoManager.groupDao.delete(null, null)
        DaoManager.paymentAccountDao.delete(null, null)
        CoreDatabase.deleteAll(GroupInvitesTable)
        CoreDatabase.delete("dirty_entities", null, null)
        CoreDatabase.delete("profiles", null, null)
        ChatFileStorage.getInstance().clear()
        if (!keepAccountSettings) {
            DaoManager.singletonDao.save("self_profile_gid", null)
            ChatDraftPreferences.getInstance().clear()
            CommonPreferences.getInstance().clear()
            AdvertPromotionStorage.getInstance().clear()
            GroupFoldersStorage.clear()
            PaymentWidgetMixpanelPreferences.clear()
        }
        DaoManager.clearMemoryChanges()
    }

    private fun clearDataIfTooOld() {
        // The threshold is ten days before now. For example, with now at 1,000,000,000,000 ms the
        // threshold is 999,136,000,000.
        val expiredThreshold = System.currentTimeMillis() - 10 * DateUtils.DAY_IN_MILLIS
        SdkKoin.getKoin().get<SessionPropertyDao>().getActivitySyncCursor()?.let { syncCursor ->
            if (syncCursor.timestamp in 1L until expiredThreshold) {
                Logger.logw(TAG, "clear session data due to not syncing for a long time")
                clearData(true)
            }
        }
    }

    /**
     * Non-empty keys build a clause such as name NOT IN ('x', 'y') for the keys x and y, which
     * deletes every other property. Null or an empty array deletes all rows.
     */
    private fun deleteSessionProperties(ignoredKeys: Array<String>?) {
        if (ignoredKeys != null && ignoredKeys.isNotEmpty()) {
            val builder = StringBuilder("name NOT IN (")
            var isFirst = true
            for (key in ignoredKeys) {
                // The isFirst flag puts the ", " separator only between keys, never before the
                // first one.
                if (isFirst) {
                    isFirst = false
                } else {
                    builder.append(", ")
                }
                builder.append("'").append(key).append("'")
            }
            builder.append(")")
            DaoManager.sessionPropertyDao.delete(builder.toString(), null)
        } else {
            DaoManager.sessionPropertyDao.delete(null, null)
        }
    }

}
