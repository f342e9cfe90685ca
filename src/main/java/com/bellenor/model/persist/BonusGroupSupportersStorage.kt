/*
 * Parses a cached JSON supporter summary for one support code into a BonusSupporterSummary, with
 * the files kept under the app cache directory. The counts and the non-supporters are copied
 * straight across. The supporter list is then split into group members and outsiders, using the
 * group's profile gids from DaoManager.
 */
package com.bellenor.model.persist

import android.text.TextUtils
import androidx.annotation.Keep
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.pojo.bonus.BonusSupporterSummary
import com.bellenor.utils.JsonUtils
import com.bellenor.utils.appContext
import java.io.File

object BonusGroupSupportersStorage : GeneralDirStorage<BonusSupporterSummary>() {
    override val dir: File by lazy { File(appContext().cacheDir, "bonus_group_supporters") }

    override val parser: DirStorage.Parser<BonusSupporterSummary> = DirStorage.Parser { supportCode, content ->
        val jsonSupporterSummary: JsonSupporterSummary =
            JsonUtils.gson().fromJson(content, JsonSupporterSummary::class.java)
        val summary = BonusSupporterSummary()

        summary.supporterCount = jsonSupporterSummary.supporterCount
        summary.totalCount = jsonSupporterSummary.totalCount
        summary.nonSupporters = jsonSupporterSummary.nonSupporters

        if (jsonSupporterSummary.supporters != null) {
            var supporters = jsonSupporterSummary.supporters
            // A null or empty list returns the summary with innerSupporters and outerSupporters
            // left at their defaults.
            if (supporters == null || supporters.isEmpty()) {
                return@Parser summary
            }

            val balance = DaoManager.bonusGroupBalanceDao.getBySupportCode(supportCode)
            // Without a stored balance the file name itself is used as the group id
            val groupGid = if (balance != null) balance.groupGid else supportCode

            // TextUtils.isEmpty covers both a null and an empty group gid; with no group to check
            // against, every supporter counts as outer.
            if (TextUtils.isEmpty(groupGid)) {
                summary.outerSupporters = jsonSupporterSummary.supporters
            } else {
                // Example: profile gids {a, b} and supporters [a, c] give innerSupporters [a] and
                // outerSupporters [c].
                val profileGids = DaoManager.groupDao.getProfileGids(groupGid!!)
                supporters = ArrayList()
                val outerSupporters = ArrayList<String>()
                jsonSupporterSummary.supporters?.let { sp ->
                    sp.forEach {
                        if (profileGids.contains(it)) {
                            supporters.add(it)
                        } else {
                            outerSupporters.add(it)
                        }
                    }
                }
                summary.innerSupporters = supporters
                summary.outerSupporters = outerSupporters
            }
        }
        summary
    }

    @Keep
    private class JsonSupporterSummary {
        var supporterCount: Int = 0
        var totalCount: Int = 0
        var supporters: ArrayList<String>? = null
        var nonSupporters: ArrayList<String>? = null
    }
}
