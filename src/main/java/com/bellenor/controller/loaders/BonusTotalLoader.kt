/*
 * Loads the bonus total through one DataLoader that reads and writes a cached file and fetches
 * from the retrofit API. The disk reader pairs the stored value with the storage's last save
 * timestamp. The network response string is parsed by the same parser the file storage uses, so
 * the cached and fetched data share one JSON shape.
 */
package com.bellenor.controller.loaders

import com.google.gson.JsonParser
import com.bellenor.controller.api.retrofitApi
import com.bellenor.loader.DataLoader
import com.bellenor.loader.LoadBuilder
import com.bellenor.loader.cache.CacheData
import com.bellenor.loader.fetch.FetchResult
import com.bellenor.model.persist.FileStorage
import com.bellenor.model.pojo.bonus.BonusTotal
import com.bellenor.utils.appContext
import java.io.File
import kotlin.jvm.JvmStatic

object BonusTotalLoader {
    /**
     * Built lazily on the first load() call, so appContext() and the cache file are not touched
     * before then.
     */
    private val instance: DataLoader<String, BonusTotal> by lazy {
        DataLoader.Builder<String, BonusTotal, String>()
            .diskLoad {
                // When nothing is stored, loadValue() yields null, the let block is skipped, and
                // no cache entry is returned.
                BonusTotalStorage.loadValue()?.let {
                    CacheData(it, BonusTotalStorage.lastSaveTimestamp)
                }
            }.diskSave { _, _, value ->
                BonusTotalStorage.save(value)
            }.networkFetch {
                FetchResult.from(retrofitApi.retrieveBonusTotal()) {
                    BonusTotalStorage.parser.parse(it)
                }
            }.build(0)
    }

    @JvmStatic
    fun load(): LoadBuilder<String, BonusTotal> = instance.load("instance")

    object BonusTotalStorage : FileStorage<BonusTotal>() {
        override val file: File by lazy { File(appContext().cacheDir, "bonus_total") }

        override val parser: Parser<BonusTotal> = Parser {
            val json = JsonParser.parseString(it).asJsonObject
            val amount = json["amount"].asLong
            val undistributedAmount = json["undistributedAmount"].asLong
            val unconfirmedAmount = json["unconfirmedAmount"].asLong
            val currency = json["currency"].asString

            BonusTotal(amount, undistributedAmount, unconfirmedAmount, currency)
        }
    }
}
