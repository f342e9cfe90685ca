/*
 * Resolves a place id into a full location through core/v1/location, sending the caller's session
 * token as a query parameter. The JSON reply is read into LocationResponse and turned into a
 * Location that carries the same place id. That location is also upserted into the
 * searched-location table, stamped with the current time. This write happens on every successful
 * lookup, before the location is returned.
 */
package com.bellenor.controller.business.commands.utility

import androidx.annotation.Keep
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.model.ILocation
import com.bellenor.model.entities.Location
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.database.dao.SearchedLocationDao
import com.bellenor.sdk.data.database.model.DbLocation
import com.bellenor.utils.JsonUtils

class RetrieveLocationCommand(
    controller: SessionController,
    private val sessionToken: String,
    private val placeId: String
) : CoroutineCommand<ILocation>(controller) {

    /**
     * The DAO is supplied by the SDK's dependency container through property delegation.
     */
    private val searchedLocationDao: SearchedLocationDao by SpondroidSdk.diContainer.inject()

    override suspend fun execute(): ILocation {
        val request = httpGet("GetLocation", "core/v1/location/$placeId")
            .param("sessionToken", sessionToken)
            .build()

        val response = send(request)
        return handleResponse(response)
    }

    private fun handleResponse(response: HttpResponse): ILocation {
        val locationResponse =
            JsonUtils.gson().fromJson(response.json(), LocationResponse::class.java)
        val location = locationResponse.toLocation(placeId)
        // A reusable copy is saved as a searched location, and the original Location is returned
        // to the caller.
        searchedLocationDao.upsert(DbLocation(placeId, location.featureName.orEmpty(), location.addressLine.orEmpty(),
            location.latitude, location.longitude, location.country, location.locality, location.postalCode,
            location.administrativeAreaLevel1, location.administrativeAreaLevel2, System.currentTimeMillis()))
        // The returned location keeps a null feature name and address line, whereas the stored row
        // holds empty strings for them.
        return location
    }

    /**
     * Keep preserves this class and its property names under code shrinking, which Gson needs to
     * map JSON keys onto these fields by name.
     */
    @Keep
    class LocationResponse {

        var administrativeAreaLevel1: String? = null

        var administrativeAreaLevel2: String? = null

        var locality: String? = null

        var country: String? = null

        var addressLine: String? = null

        var postalCode: String? = null

        var featureName: String? = null

        /**
         * The coordinates stay null when the reply omits them and are copied unchanged.
         */
        var latitude: Double? = null

        var longitude: Double? = null

        /**
         * Copies each field across one to one and adds the place id, which LocationResponse has no
         * field for.
         */
        fun toLocation(placeId: String): ILocation {
            val location = Location()
            location.placeId = placeId
            location.featureName = featureName
            location.addressLine = addressLine
            location.latitude = latitude
            location.longitude = longitude
            location.postalCode = postalCode
            location.country = country
            location.locality = locality
            location.administrativeAreaLevel1 = administrativeAreaLevel1
            location.administrativeAreaLevel2 = administrativeAreaLevel2
            return location
        }

    }

}
