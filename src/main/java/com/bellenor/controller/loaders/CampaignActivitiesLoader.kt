/*
 * Loads each campaign's activity strings by campaign id. A lazily built DataLoader reads a disk
 * cache kept in a directory under the app cache dir and fetches from retrofitApi. Network
 * responses are parsed with the same parser the storage exposes. Target folds the DataTarget
 * callbacks into a single onLoaded.
 */
package com.bellenor.controller.loaders

import com.google.gson.JsonParser
import com.bellenor.controller.api.retrofitApi
import com.bellenor.loader.DataLoader
import com.bellenor.loader.DataTarget
import com.bellenor.loader.fetch.FetchResult
import com.bellenor.model.persist.DirDiskCache
import com.bellenor.model.persist.DirStorage
import com.bellenor.model.persist.GeneralDirStorage
import com.bellenor.utils.appContext
import java.io.File

object CampaignActivitiesLoader {
    @JvmStatic
    val instance: DataLoader<String, Array<String>> by lazy { createInstance() }

    private fun createInstance(): DataLoader<String, Array<String>> {
        return DataLoader.Builder<String, Array<String>, String>()
            .diskCache(DirDiskCache(ActivitiesStorage))
            .networkFetch { campaignId ->
                FetchResult.from(retrofitApi.retrieveCampaignActivities(campaignId)) { data ->
                    ActivitiesStorage.parser.parse(campaignId, data)
                }
            }
            .build(0)
            .also {
                // Registration runs only when instance is first read, because createInstance sits
                // inside lazy; before that, SingletonLoaders.clearMemoryCache does not reach this
                // loader.
                SingletonLoaders.register(it)
            }
    }

    /**
     * Gets the activities, the cached ones first while fresh ones load; a failed load leaves what
     * was shown.
     */
    interface Target : DataTarget<Array<String>> {
        /**
         * Called with cached outdated arrays as well as fresh ones, so implementers should
         * tolerate more than one call.
         */
        fun onLoaded(activities: Array<String>)

        override fun onLoadStarted(outdatedData: Array<String>?) {}

        override fun onDataOutdated(outdatedData: Array<String>) = onLoaded(outdatedData)

        override fun onDataReady(data: Array<String>) = onLoaded(data)

        override fun onLoadFailed(e: Throwable, outdatedData: Array<String>?) {}
    }

    object ActivitiesStorage : GeneralDirStorage<Array<String>>() {
        /**
         * The path resolves on the first read of dir, so appContext() is not touched when the
         * object initialises.
         */
        private val dirLazy: File by lazy { createDir() }

        override val dir: File
            get() = dirLazy

        override val parser = DirStorage.Parser<Array<String>> { key, data -> parseActivities(key, data) }

        private fun createDir(): File = File(appContext().cacheDir, "campaign_activities")

        private fun parseActivities(key: String, data: String): Array<String> {
            val buffer = arrayListOf<String>()
            // Gson throws if the text is not a JSON array. Elements are kept in order with empty
            // strings dropped, so ["a","","b"] gives ["a","b"].
            JsonParser.parseString(data).asJsonArray.forEach { e ->
                e.asString
                    ?.takeIf {
                        !it.isNullOrEmpty()
                    }
                    ?.also {
                        buffer.add(it)
                    }
            }
            return buffer.toTypedArray()
        }
    }
}
