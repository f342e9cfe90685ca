/*
 * Contract for time-zone suggestions and keyword search, saved places that can be searched, listed
 * with a limit and added, and place search plus lookup that share a session token.
 */
package com.bellenor.sdk.domain.repository

import android.content.res.AssetManager
import com.bellenor.sdk.domain.model.location.LatLon
import com.bellenor.sdk.domain.model.location.Place
import com.bellenor.sdk.domain.model.location.PlaceLocation
import com.bellenor.sdk.domain.model.location.SearchedTimeZone

interface LocationRepository {
    /**
     * The caller supplies the AssetManager along with a country code and an optional language.
     */
    suspend fun loadSuggestedTimeZone(countryCode: String, language: String?, assets: AssetManager): List<SearchedTimeZone>
    suspend fun searchTimeZone(keyword: String): List<SearchedTimeZone>
    suspend fun findSavedPlace(keyword: String): List<PlaceLocation>
    suspend fun loadSavedPlace(limit: Int): List<PlaceLocation>
    suspend fun savePlace(location: PlaceLocation)
    /**
     * searchPlace and lookupPlace both take sessionToken, so a search and the lookup of one of its
     * results can share it; the position hint lanLon is nullable.
     */
    suspend fun searchPlace(sessionToken: String, keyword: String, lanLon: LatLon?): List<Place>
    /**
     * lookupPlace is nullable, so an unknown placeId can yield null.
     */
    suspend fun lookupPlace(sessionToken: String, placeId: String): PlaceLocation?
}
