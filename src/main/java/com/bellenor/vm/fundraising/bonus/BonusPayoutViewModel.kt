/*
 * Serves group bonus payout details, either the group's pending payout or one specific payout, as
 * ResourceLiveData backed by a file in the app cache directory and refreshed over HTTP. Each
 * provider lambda picks a cache file in its own directory and builds a PayoutFetcher for the
 * matching endpoint, then passes both to createLiveData on viewModelScope. The fetcher saves the
 * raw response text before parsing it, and cached files go through the same parse, so stored and
 * fresh data share one JSON shape.
 */
package com.bellenor.vm.fundraising.bonus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParser
import com.bellenor.controller.engine.CoroutineHttpSender
import com.bellenor.controller.loaders.key.BonusGroupPayoutKey
import com.bellenor.model.persist.DirStorage
import com.bellenor.model.persist.FileStorage
import com.bellenor.model.persist.GeneralDirStorage
import com.bellenor.model.pojo.bonus.BonusPayout
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData
import com.bellenor.utils.JsonUtils
import com.bellenor.utils.appContext
import com.bellenor.vm.ResourceLiveDataProvider
import java.io.File

class BonusPayoutViewModel : ViewModel() {

    /**
     * Each instance owns one cache subdirectory named by dirName, and its files are read through
     * the view model's parse, ignoring the parser's first argument.
     */
    private inner class DirCache(dirName: String) : GeneralDirStorage<BonusPayout>() {

        /**
         * The directory is resolved on first access rather than when the storage is constructed.
         */
        override val dir: File by lazy { File(appContext().cacheDir, dirName) }

        override val parser = DirStorage.Parser<BonusPayout> { _, content -> parse(content) }
    }

    /**
     * Pending and regular payouts use separate directories, so a group id and a "group_payout"
     * name never share a file.
     */
    private val pendingDirCache: DirCache = DirCache("bonus_group_pending_details")
    private val normalDirCache: DirCache = DirCache("bonus_group_payout_details")

    inner class PayoutFetcher(
        private val path: String,
        private val fileCache: FileStorage<BonusPayout>
    ) : CoroutineHttpSender(), NetworkFetcher<BonusPayout> {

        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit): BonusPayout {
            val request = httpGet("GetBonusPayout", path)
            val response = send(request)
            // The callback runs only after send returns and before the body is read and stored, so
            // if send throws it is skipped and nothing is saved.
            callBeforeSave()
            val content = response.text()
            fileCache.save(content)
            return parse(content)
        }

        // Refetch when nothing is cached or the cached copy is older than 30 seconds
        override fun isNetworkFetchRequired(data: BonusPayout?): Boolean =
            data == null || fileCache.lastSaveTimestamp < System.currentTimeMillis() - 30_000L
    }

    /**
     * Gson maps the whole JSON tree onto BonusPayout; malformed text throws from parseString.
     */
    private fun parse(content: String): BonusPayout {
        val element = JsonParser.parseString(content)
        return JsonUtils.gson().fromJson(element, BonusPayout::class.java)
    }

    private val pendingProvider = ResourceLiveDataProvider<String, BonusPayout> { groupId ->
        val fileCache = pendingDirCache.child(groupId)
        val path = "core/v1/group/${groupId}/bonus/pending/details"
        fileCache.createLiveData(viewModelScope, PayoutFetcher(path, fileCache))
    }

    private val normalProvider = ResourceLiveDataProvider<BonusGroupPayoutKey, BonusPayout> { key ->
        val fileCache = normalDirCache.child("${key.groupId}_${key.payoutId}")
        val path = "core/v1/group/${key.groupId}/bonus/payouts/${key.payoutId}/details"
        fileCache.createLiveData(viewModelScope, PayoutFetcher(path, fileCache))
    }

    fun getGroupPayout(key: BonusGroupPayoutKey): ResourceLiveData<BonusPayout> =
        normalProvider[key]

    fun getPendingPayout(groupId: String): ResourceLiveData<BonusPayout> =
        pendingProvider[groupId]
}
