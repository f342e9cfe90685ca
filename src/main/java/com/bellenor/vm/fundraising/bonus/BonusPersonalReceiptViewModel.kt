/*
 * Provides a personal bonus receipt keyed by transaction history id, as ResourceLiveData backed by
 * a file in a bonus_receipts cache directory and refreshed from the transactions endpoint.
 * ReceiptFetcher sends the GET, calls callBeforeSave, saves the raw JSON and parses it, and cached
 * files are read through the same parse. Unlike a direct Gson binding, parse reads each field by
 * hand, converts the timestamp string with DateUtils and flattens the groups array into one
 * display string.
 */
package com.bellenor.vm.fundraising.bonus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParser
import com.bellenor.controller.engine.CoroutineHttpSender
import com.bellenor.model.persist.DirStorage
import com.bellenor.model.persist.FileStorage
import com.bellenor.model.persist.GeneralDirStorage
import com.bellenor.model.pojo.bonus.BonusPersonalReceipt
import com.bellenor.model.pojo.bonus.BonusTransactionStatus
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData
import com.bellenor.utils.DateUtils
import com.bellenor.utils.JsonUtils
import com.bellenor.utils.appContext
import com.bellenor.vm.ResourceLiveDataProvider
import java.io.File

class BonusPersonalReceiptViewModel : ViewModel() {

    /**
     * A single shared directory holds every receipt, one file per history id.
     */
    private val dirCache = object : GeneralDirStorage<BonusPersonalReceipt>() {

        override val dir: File by lazy { File(appContext().cacheDir, "bonus_receipts") }

        override val parser = DirStorage.Parser<BonusPersonalReceipt> { _, content -> parse(content) }
    }

    inner class ReceiptFetcher(
        private val historyId: String,
        private val fileCache: FileStorage<BonusPersonalReceipt>
    ) : CoroutineHttpSender(), NetworkFetcher<BonusPersonalReceipt> {

        /**
         * The endpoint path is rebuilt from historyId on each fetch.
         */
        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit): BonusPersonalReceipt {
            val path = "core/v1/bonus/transactions/${historyId}"
            val request = httpGet("GetPersonalReceipt", path)
            val response = send(request)
            // Called after the request succeeds and before the response is stored, so a failed
            // send leaves the cached file untouched.
            callBeforeSave()
            val content = response.text()
            fileCache.save(content)
            return parse(content)
        }

        // Refetch when nothing is cached or the cached copy is older than 30 seconds
        override fun isNetworkFetchRequired(data: BonusPersonalReceipt?): Boolean =
            data == null || fileCache.lastSaveTimestamp < System.currentTimeMillis() - 30_000L
    }

    /**
     * Fields are read by key with JsonObject.get, which returns null for a missing key, so calling
     * asString or asLong on it throws and the whole receipt fails to parse.
     */
    private fun parse(content: String): BonusPersonalReceipt {
        val receipt = BonusPersonalReceipt()
        val json = JsonParser.parseString(content).asJsonObject
        receipt.id = json["id"].asString
        receipt.simpleId = json["simpleId"].asString
        receipt.currency = json["currency"].asString
        receipt.amount = json["amount"].asLong
        receipt.total = json["total"].asLong
        receipt.percentage = json["percentage"].asFloat
        receipt.storeName = json["storeName"].asString
        receipt.timestamp = DateUtils.utcStringToUtcTimestamp(json["timestamp"].asString)
        receipt.status = BonusTransactionStatus.parse(JsonUtils.parseStringProperty(json, "status"))
        // A separator is added only before the second and later groups, so ["A","B"] gives "A, B"
        // and an empty array gives an empty string.
        val sb = StringBuilder()
        for (group in json["groups"].asJsonArray) {
            if (sb.isNotEmpty()) {
                sb.append(", ")
            }
            sb.append(group.asString)
        }
        receipt.groups = sb.toString()
        return receipt
    }

    private val provider = ResourceLiveDataProvider<String, BonusPersonalReceipt> { id ->
        val fileCache = dirCache.child(id)
        fileCache.createLiveData(viewModelScope, ReceiptFetcher(id, dirCache.child(id)))
    }

    fun getLiveData(historyId: String): ResourceLiveData<BonusPersonalReceipt> =
        provider[historyId]

    /**
     * Delegates to provider.peek and returns a nullable result, unlike getLiveData, which indexes
     * the provider.
     */
    fun peekLiveData(historyId: String): ResourceLiveData<BonusPersonalReceipt>? = provider.peek(historyId)
}
