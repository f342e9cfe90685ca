/*
 * Searches time zones on the server for a typed key. The key is checked first by isValidSearchKey,
 * then sent as a GET request built by buildRequest, and the JSON reply is turned into Result beans
 * by parseResponse.
 */
package com.bellenor.controller.searchers

import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.utils.SysUtils
import kotlin.jvm.JvmField

/**
 * TimeZone Searcher is used to search time zones.
 */
class TimeZoneSearcher(
    lifecycleOwner: LifecycleOwner,
    observer: BaseSearcher.SearchObserver<Result>
) : BaseSearcher<TimeZoneSearcher.Result>(lifecycleOwner, observer) {

    /**
     * Keys shorter than two characters are rejected, so "E" fails and "Eu" passes.
     */
    override fun isValidSearchKey(key: String): Boolean {
        return key.length >= 2
    }

    override fun buildRequest(key: String): HttpRequest {
        // The key goes out as the "search" query parameter, and the device language from SysUtils
        // goes out as "lang".
        return httpGet("SearchTimeZone", "core/v1/timeZone")
            .param("search", key)
            .param("lang", SysUtils.getLanguage())
            .build()
    }

    /**
     * The content must be a JSON array of objects, each with string "id" and "name" members. If
     * the content is not an array, or a member is missing or is not a string, the Gson accessors
     * throw.
     */
    override fun parseResponse(content: JsonElement): ArrayList<Result> {
        val items: JsonArray = content.asJsonArray
        // The list is presized to the array length because each element yields exactly one Result.
        val results = ArrayList<Result>(items.size())
        for (item in items) {
            val obj = item.asJsonObject
            val result = Result().apply {
                id = obj["id"].asString
                name = obj["name"].asString
            }
            results.add(result)
        }
        return results
    }

    /**
     * TimeZone search result bean.
     */
    class Result {
        @JvmField
        var id: String? = null

        @JvmField
        var name: String? = null
    }
}
