/*
 * Stores the advert list as JSON in a files-dir file through FileStorage. It also keeps a separate
 * cache-dir JSON map from advert id to ReportStatus for dismissed adverts. That map is loaded
 * lazily on first use, every access to it locks on the map itself, and it is written back only
 * when an entry actually changed. loadValue(true) filters dismissed ids out of the parsed list.
 * save prunes map entries whose ids no longer appear in newly saved adverts, and clear wipes the
 * map and its file before the base storage.
 */
package com.bellenor.model.persist

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.bellenor.db.schema.type.ReportStatus
import com.bellenor.model.GsonTypeAdapters
import com.bellenor.model.pojo.InternalPromotion
import com.bellenor.utils.JsonUtils
import com.bellenor.utils.Logger
import com.bellenor.utils.SysUtils
import com.bellenor.utils.appContext
import java.io.File

object AdvertPromotionStorage : FileStorage<java.util.ArrayList<InternalPromotion.Advert>>() {

    /**
     * This Gson carries the ReportStatus adapter and serves only the dismissing map; the advert
     * list is parsed with InternalPromotion.Advert.gson() instead.
     */
    private val gson = GsonBuilder()
            .registerTypeAdapter(ReportStatus::class.java, GsonTypeAdapters.ReportStatusAdapter())
            .create()

    override val parser: Parser<ArrayList<InternalPromotion.Advert>> = Parser { json ->
        if (TextUtils.isEmpty(json)) {
            null
        } else JsonUtils.fromJsonArray(InternalPromotion.Advert.gson(), json, Array<InternalPromotion.Advert>::class.java)
    }

    override val file: File by lazy { File(appContext().filesDir, "advert_promotions") }

    private val dismissingFile by lazy { File(appContext().cacheDir, "dismissing_promotions") }

    // ids of dismissed adverts with their report sync status, read from the cache file
    private val dismissingMap_: MutableMap<String, ReportStatus> by lazy {

        // A missing, empty or unparseable file leaves the map empty; parse failures are logged,
        // not thrown.
        val result = HashMap<String, ReportStatus>()

        try {
            if (dismissingFile.exists()) {

                val json = dismissingFile.readText()
                if (json.count() > 0) {
                    // Gson returns null for a JSON null literal, hence the check before putAll.
                    val map: Map<String, ReportStatus>? = gson.fromJson(json, object : TypeToken<HashMap<String, ReportStatus>>() {}.type)

                    if (map != null) {
                        result.putAll(map)
                    }
                }
            }
        }
        catch (e: Exception) {
            Logger.default.loge("failed to parse json", e)
        }

        result
    }

    @JvmStatic
    fun getInstance(): AdvertPromotionStorage = this

    val dismissingMap: Map<String, ReportStatus>
        get() = synchronized(dismissingMap_) {
            HashMap(dismissingMap_)
        }

    fun loadValue(excludeDismissing: Boolean): ArrayList<InternalPromotion.Advert>? {

        val adverts = this.loadValue()

        // No filtering needed: the loaded list, or null, is returned as is.
        if (!excludeDismissing || adverts == null || adverts.isEmpty()) {
            return adverts
        }

        return synchronized(dismissingMap_) {

            if (dismissingMap_.isEmpty()) {
                // With no dismissed ids the same list instance is returned, not a copy.
                adverts
            }
            else {
                // For example, adverts a, b, c with b in the map produce [a, c].
                val temp = ArrayList<InternalPromotion.Advert>(adverts.size)
                for (a in adverts) {
                    if (!dismissingMap_.containsKey(a.id)) {
                        temp.add(a)
                    }
                }
                temp
            }
        }
    }

    fun markAsDismissed(ids: Collection<String>) {
        updateDismissingStatus(ids, ReportStatus.REPORTED_SYNCED)
    }

    fun markAsDismissing(ids: Collection<String>) {
        updateDismissingStatus(ids, ReportStatus.REPORTED_NOT_SYNC)
    }

    private fun updateDismissingStatus(ids: Collection<String>, status: ReportStatus) =
            synchronized(dismissingMap_) {
                var changed = 0
                for (id in ids) {
                    // put returns the previous status, so only new ids or changed statuses count.
                    // Re-marking an id that is already REPORTED_SYNCED as dismissed skips the file
                    // write.
                    if (dismissingMap_.put(id, status) != status) {
                        ++changed
                    }
                }
                if (changed > 0) {
                    saveDismissingMap()
                }
            }

    private fun saveDismissingMap() {
        // Every caller holds the map lock here, so the map cannot change during serialization.
        val json = gson.toJson(dismissingMap_)
        SysUtils.writeFile(dismissingFile, json)
    }

    override fun clear(): Boolean {
        // The map and its file are cleared under the lock; a delete failure is logged, and the
        // base clear still runs and decides the result.
        synchronized(dismissingMap_) {
            dismissingMap_.clear()
            try {
                dismissingFile.delete()
            }
            catch (e: Exception) {
                Logger.default.loge(javaClass.simpleName, e)
            }
        }

        return super.clear()
    }

    fun getDismissingIds(status: ReportStatus?): Set<String> =
            synchronized(dismissingMap_) {
                val result = HashSet<String>(dismissingMap_.count())
                for ((id, reportStatus) in dismissingMap_) {
                    // A null status selects every dismissed id regardless of its report status.
                    if (status == null || status == reportStatus) {
                        result.add(id)
                    }
                }
                result
            }

    override fun save(content: String?): Boolean =
        super.save(content).apply {
            if (this) {

                // The content is parsed again with the same parser; null or empty content skips
                // pruning.
                val adverts = content?.run(parser::parse)
                if (adverts != null) {
                    // drop dismissed ids that are no longer among the saved adverts
                    synchronized(dismissingMap_) {
                        var changed = 0

                        // An empty advert list drops every dismissed id, counting each as a
                        // change.
                        if (adverts.isEmpty()) {
                            if (dismissingMap_.isNotEmpty()) {
                                changed = dismissingMap_.count()
                                dismissingMap_.clear()
                            }
                        }
                        else if (dismissingMap_.isNotEmpty()) {

                            // For example, saved adverts {a, b} against a map {a, c} removes c,
                            // sets changed to 1 and rewrites the file.
                            val temp = HashSet<String?>(adverts.count())
                            for (a in adverts) {
                                temp.add(a.id)
                            }

                            // Removing through the iterator avoids a concurrent-modification
                            // failure while walking the keys.
                            val iter = dismissingMap_.keys.iterator()
                            iter.forEach {
                                if (!temp.contains(it)) {
                                    ++changed
                                    iter.remove()
                                }
                            }
                        }

                        if (changed > 0) {
                            saveDismissingMap()
                        }
                    }
                }
            }
        }
}
