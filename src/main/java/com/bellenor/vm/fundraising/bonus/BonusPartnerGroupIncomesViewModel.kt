/*
 * Exposes each partner's list of bonus group incomes as ResourceLiveData, backed by a JSON file
 * cache in the app cache directory. For a given partnerId, the provider builds the live data from
 * that partner's child file in the directory storage and a fetcher that always asks for a network
 * refresh. The fetcher downloads the partner's groups endpoint, writes the raw response text to
 * the partner's file, and returns the parsed list. Cached files are read back through the same
 * parse function, so fresh and cached data are mapped identically.
 */
package com.bellenor.vm.fundraising.bonus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParser
import com.bellenor.controller.engine.CoroutineHttpSender
import com.bellenor.model.persist.DirStorage
import com.bellenor.model.persist.FileStorage
import com.bellenor.model.persist.GeneralDirStorage
import com.bellenor.model.persist.GeneralFileStorage
import com.bellenor.model.pojo.bonus.BonusPartnerGroupIncome
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData
import com.bellenor.utils.JsonUtils
import com.bellenor.utils.appContext
import com.bellenor.vm.ResourceLiveDataProvider
import java.io.File
import java.util.ArrayList

class BonusPartnerGroupIncomesViewModel : ViewModel() {
    /**
     * This is an inner class so it can call the view model's parse. Each instance ties one
     * partnerId to the file storage its response is written into.
     */
    private inner class GroupIncomesFetcher internal constructor(
        private val partnerId: String,
        private val fileCache: FileStorage<List<BonusPartnerGroupIncome>>,
    ) : CoroutineHttpSender(),
        NetworkFetcher<List<BonusPartnerGroupIncome>> {
        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit): List<BonusPartnerGroupIncome> {
            val request = httpGet("GetBonusPartnerGroupIncomes", "core/v1/bonus/partners/$partnerId/groups")
            val response = send(request)
            // callBeforeSave runs after send has returned and before anything is written. The raw
            // text is saved to the cache file before it is parsed.
            callBeforeSave()
            val jsonString = response.text()
            fileCache.save(jsonString)
            return parse(jsonString)
        }

        /**
         * Returns true for any cached value, null included, so a network fetch is requested
         * whenever the live data consults this check.
         */
        override fun isNetworkFetchRequired(data: List<BonusPartnerGroupIncome>?): Boolean {
            return true
        }
    }

    private val dirCache: GeneralDirStorage<List<BonusPartnerGroupIncome>> =
        object : GeneralDirStorage<List<BonusPartnerGroupIncome>>() {
            override val dir: File get() {
                return File(appContext().cacheDir, "bonus_partner_group_incomes")
            }

            override val parser: DirStorage.Parser<List<BonusPartnerGroupIncome>> get() {
                return DirStorage.Parser<List<BonusPartnerGroupIncome>> { _, jsonString ->
                    return@Parser parse(jsonString)
                }
            }
        }

    private val provider: ResourceLiveDataProvider<String, List<BonusPartnerGroupIncome>> =
        ResourceLiveDataProvider<String, List<BonusPartnerGroupIncome>> { partnerId ->
            val fileCache =
                dirCache.child(partnerId) as GeneralFileStorage<List<BonusPartnerGroupIncome>>
            return@ResourceLiveDataProvider fileCache.createLiveData(
                viewModelScope,
                GroupIncomesFetcher(partnerId, dirCache.child(partnerId))
            )
        }

    /**
     * Expects a top-level JSON array, and Gson's asJsonArray throws IllegalStateException for
     * anything else. An empty array gives an empty list, and element order is kept.
     */
    private fun parse(jsonString: String): List<BonusPartnerGroupIncome> {
        val array = JsonParser.parseString(jsonString).asJsonArray
        val result: ArrayList<BonusPartnerGroupIncome> = ArrayList<BonusPartnerGroupIncome>(array.size())
        for (i in 0 until array.size()) {
            val item = BonusPartnerGroupIncome()
            val jsonIncome = array.get(i).asJsonObject
            item.groupId = JsonUtils.parseStringProperty(jsonIncome, "groupId")
            item.supporterCode = JsonUtils.parseStringProperty(jsonIncome, "supporterCode")
            item.groupName = JsonUtils.parseStringProperty(jsonIncome, "groupName")
            // currency and amount bypass JsonUtils, so a missing key gives a null element and
            // calling asString or asLong on it throws NullPointerException.
            item.currency = jsonIncome.get("currency").asString
            item.amount = jsonIncome.get("amount").asLong
            result.add(item)
        }

        return result
    }

    /**
     * Delegates to the provider keyed by partnerId; the lambda above is what builds a partner's
     * live data.
     */
    fun getLiveData(partnerId: String): ResourceLiveData<List<BonusPartnerGroupIncome>> {
        return provider.get(partnerId)
    }

    fun peekLiveData(partnerId: String): ResourceLiveData<List<BonusPartnerGroupIncome>>? {
        return provider.peek(partnerId)
    }
}
