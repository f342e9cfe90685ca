/*
 * Fetches a weather forecast for one coordinate pair and an optional time window with one GET,
 * parsing the JSON reply into a Weather object. It returns null without sending anything when
 * either coordinate is null or empty.
 */
package com.bellenor.controller.business.commands.bellenor

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.sdk.domain.model.Weather
import com.bellenor.utils.JsonUtils

/**
 * Command class that transmits a request for fetching weather forecast details.
 * */
class FetchWeatherCommand(
    controller: SessionController,
    private val latitude: String?,
    private val longitude: String?,
    private val startTimestamp: Long?,
    private val endTimestamp: Long?
) : CoroutineCommand<Weather?>(controller = controller) {

    // --- Request construction / response parsing ---

    override suspend fun execute(): Weather? {
        if (latitude.isNullOrEmpty() || longitude.isNullOrEmpty()) return null
        val builder = httpGet(REQ_TYPE, "core/v1/weatherpredictions")
            .param("latitude", latitude)
            .param("longitude", longitude)
        // Each timestamp is added as a query parameter only when it is non-null, so a missing
        // bound is left out of the request entirely.
        startTimestamp?.let { builder.param("startTimestamp", it) }
        endTimestamp?.let { builder.param("endTimestamp", it) }
        val response = send(builder)
        return JsonUtils.gson().fromJson(response.json(), Weather::class.java)
    }

    companion object {
        private const val REQ_TYPE = "FetchWeather"
    }
}
