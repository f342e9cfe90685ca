/*
 * Exposes each partner's bonus subscriptions as ResourceLiveData, backed by one JSON cache file
 * per partner under the app cache directory. The provider lambda pairs a partner's file storage
 * with a fetcher that requests a network refresh regardless of what is cached. The fetcher calls
 * the partner's subscriptions endpoint, stores the raw body in that file, then parses it. The
 * directory storage's parser uses the same parse function, so status and attribute mapping is
 * identical for cached and fresh data.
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
import com.bellenor.model.pojo.bonus.BonusPartnerSubscription
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData
import com.bellenor.utils.JsonUtils
import com.bellenor.utils.appContext
import com.bellenor.vm.ResourceLiveDataProvider
import java.io.File
import java.util.ArrayList

class BonusPartnerSubscriptionsViewModel : ViewModel() {
    /**
     * This is an inner class so it can reach the view model's parse. It holds the partnerId for
     * the URL and the file storage the response is saved into.
     */
    private inner class SubscriptionsFetcher internal constructor(
        private val partnerId: String,
        private val fileCache: FileStorage<List<BonusPartnerSubscription>>,
    ) : CoroutineHttpSender(),
        NetworkFetcher<List<BonusPartnerSubscription>> {
        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit): List<BonusPartnerSubscription> {
            val request = httpGet(
                "GetBonusPartnerSubscriptions",
                "core/v1/bonus/subscription/partners/$partnerId/subscriptions"
            )
            val response = send(request)
            // The hook runs once the response is back but before the body is read and written to
            // the cache. Saving happens before parsing, so the file always holds the server's text
            // exactly.
            callBeforeSave()
            val jsonString = response.text()
            fileCache.save(jsonString)
            return parse(jsonString)
        }

        /**
         * Always true, whether data is null or not, so every check leads to a network request.
         */
        override fun isNetworkFetchRequired(data: List<BonusPartnerSubscription>?): Boolean {
            return true
        }
    }

    private val dirCache: GeneralDirStorage<List<BonusPartnerSubscription>> =
        object : GeneralDirStorage<List<BonusPartnerSubscription>>() {
        override val dir: File get() {
            return File(appContext().cacheDir, "bonus_partner_subscriptions")
        }

        override val parser: DirStorage.Parser<List<BonusPartnerSubscription>> get() {
            return DirStorage.Parser<List<BonusPartnerSubscription>> { _, jsonString ->
                return@Parser parse(jsonString)
            }
        }
    }
    /**
     * Each partnerId maps to its own child file of the directory storage. The cast to
     * GeneralFileStorage throws ClassCastException if child returns another type.
     */
    private val provider: ResourceLiveDataProvider<String, List<BonusPartnerSubscription>> = ResourceLiveDataProvider<String, List<BonusPartnerSubscription>> { partnerId ->
        val fileCache =
            dirCache.child(partnerId) as GeneralFileStorage<List<BonusPartnerSubscription>>
        return@ResourceLiveDataProvider fileCache.createLiveData(
            viewModelScope,
            SubscriptionsFetcher(
                partnerId, dirCache.child(partnerId)
            )
        )
    }

    private fun parse(jsonString: String): List<BonusPartnerSubscription> {
        // The top-level element must be a JSON array, otherwise asJsonArray throws
        // IllegalStateException. An empty array yields an empty list.
        val array = JsonParser.parseString(jsonString).asJsonArray
        val result: ArrayList<BonusPartnerSubscription> = ArrayList<BonusPartnerSubscription>(array.size())
        for (i in 0 until array.size()) {
            val item = BonusPartnerSubscription()
            val jsonItem = array.get(i).asJsonObject
            item.id = JsonUtils.parseStringProperty(jsonItem, "id")
            item.label = JsonUtils.parseStringProperty(jsonItem, "label")
            // Only a status equal to "ACTIVE", ignoring case, maps to ACTIVE. For example,
            // "active" becomes ACTIVE while "CANCELLED" or any other text becomes PENDING.
            if ("ACTIVE".equals(JsonUtils.parseStringProperty(jsonItem, "status"), ignoreCase = true)) {
                item.status = BonusPartnerSubscription.Status.ACTIVE
            } else {
                item.status = BonusPartnerSubscription.Status.PENDING
            }

            val jsonAttributes = jsonItem.get("attributes")
            // attributes is optional: a missing key or a non-array value leaves the item with no
            // attributes added. Entries are added in array order, with key and value read from
            // each element.
            if (jsonAttributes != null && jsonAttributes.isJsonArray) {
                for (ia in jsonAttributes.asJsonArray) {
                    val key = JsonUtils.parseStringProperty(ia, "key")
                    val value = JsonUtils.parseStringProperty(ia, "value")
                    item.addAttribute(key, value)
                }
            }

            result.add(item)
        }

        return result
    }

    /**
     * Returns the provider's live data for partnerId, which the lambda above builds. peekLiveData
     * below uses peek, whose result may be null.
     */
    fun getLiveData(partnerId: String): ResourceLiveData<List<BonusPartnerSubscription>> {
        return provider.get(partnerId)
    }

    fun peekLiveData(partnerId: String): ResourceLiveData<List<BonusPartnerSubscription>>? {
        return provider.peek(partnerId)
    }
}
