/*
 * Fetches location autocomplete suggestions for a keyword and session token. When location access
 * is granted and a last known fix exists, it adds the device's latitude and longitude. execute()
 * builds the GET request, sends it, and parses the JSON array into a list of SimpleLocation.
 */
package com.bellenor.controller.business.commands

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.model.pojo.SimpleLocation
import com.bellenor.utils.JsonUtils
import com.bellenor.utils.appContext

class SearchLocationCommand(
    controller: SessionController,
    private val hasLocationAccess: Boolean,
    private val sessionToken: String,
    private val keyword: String
) : CoroutineCommand<List<SimpleLocation>>(controller) {
    @SuppressLint("MissingPermission")
    private fun appendLatLng(builder: HttpRequest.Builder): HttpRequest.Builder {
        if (hasLocationAccess) {
            try {
                val lm = appContext().getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                // Use the most accurate last known location among the enabled providers
                lm?.getProviders(true)?.mapNotNull { provider ->
                    lm.getLastKnownLocation(provider)
                }?.minByOrNull {
                    // A smaller accuracy value means a tighter fix, so minByOrNull picks the best
                    // one; if no enabled provider has a last known location, no coordinates are
                    // added.
                    it.accuracy
                }?.let { location ->
                    builder.param("lat", location.latitude)
                    builder.param("lng", location.longitude)
                }
            } catch (e: Throwable) {
                // Any failure while reading the location is printed and swallowed, so the search
                // still goes out without coordinates.
                e.printStackTrace()
            }
        }
        return builder
    }

    private fun buildRequest(): HttpRequest {
        return appendLatLng(
            httpGet("SearchLocation", "core/v1/locations/autocomplete")
                .param("keyword", keyword)
                .param("sessionToken", sessionToken)
        ).build()
    }

    override suspend fun execute(): List<SimpleLocation> {
        val response = send(buildRequest())
        return JsonUtils.gson().fromJson(response.json(), Array<SimpleLocation>::class.java).toList()
    }
}
