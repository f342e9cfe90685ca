/*
 * Keeps searched places in a local table and passes place and time zone searches to a remote API,
 * while suggested time zones come from a JSON asset bundled with the app. Places stored by
 * savePlace are read back as domain objects by loadSavedPlace or findSavedPlace. searchPlace and
 * lookupPlace pass the caller's session token through to the API unchanged.
 */
package com.bellenor.sdk.data.repository

import android.content.res.AssetManager
import android.icu.util.TimeZone
import com.bellenor.sdk.data.database.dao.SearchedLocationDao
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.LocationApi
import com.bellenor.sdk.domain.model.location.LatLon
import com.bellenor.sdk.domain.model.location.Place
import com.bellenor.sdk.domain.model.location.PlaceLocation
import com.bellenor.sdk.domain.model.location.SearchedTimeZone
import com.bellenor.sdk.domain.model.location.TimeZoneAsset
import com.bellenor.sdk.domain.repository.LocationRepository
import com.bellenor.sdk.util.json.JSON
import kotlinx.serialization.json.decodeFromStream

internal class LocationRepositoryImpl(
  private val locationApi: LocationApi,
  private val locationDao: SearchedLocationDao,
) : LocationRepository {

  override suspend fun savePlace(location: PlaceLocation) {
    locationDao.upsert(location.toDb())
  }

  override suspend fun loadSavedPlace(limit: Int): List<PlaceLocation> {
    return locationDao.getAll(limit).map { dbPlaceLocation -> dbPlaceLocation.toDomain() }
  }

  override suspend fun findSavedPlace(keyword: String): List<PlaceLocation> {
    // An empty keyword returns an empty list without querying the database.
    if (keyword.isEmpty()) {
      return emptyList()
    }
    return locationDao.find(keyword).map { dbPlaceLocation -> dbPlaceLocation.toDomain() }
  }

  override suspend fun searchPlace(sessionToken: String, keyword: String, lanLon: LatLon?): List<Place> =
    locationApi.autocomplete(sessionToken, keyword, lanLon)

  override suspend fun lookupPlace(sessionToken: String, placeId: String): PlaceLocation =
    locationApi.lookup(sessionToken, placeId)

  override suspend fun searchTimeZone(keyword: String): List<SearchedTimeZone> {
    // An empty keyword returns an empty list without making a network call.
    if (keyword.isEmpty()) {
      return emptyList()
    }
    return locationApi.searchTimeZone(keyword)
  }

  override suspend fun loadSuggestedTimeZone(
    countryCode: String,
    language: String?,
    assets: AssetManager,
  ): List<SearchedTimeZone> {
    // Null, empty, "nb" and "nn" all become "no"; any other code passes through, so "nb" gives
    // "no" and "de" stays "de".
    val lang = if (language.isNullOrEmpty() || language == "nb" || language == "nn") {
      "no"
    } else {
      language
    }
    // Zone IDs the device's ICU data lists for this country, kept as a set for lookups in the
    // filter below.
    val deviceTimeZoneIds =
      @Suppress("NewApi") (TimeZone.getAvailableIDs(countryCode)).toSet()

    // use closes the asset stream even if decoding throws; each entry is then mapped with the
    // chosen language.
    val allTimeZones = assets.open("searched_timezones.json").use { inputStream ->
      JSON.decodeFromStream<List<TimeZoneAsset>>(inputStream)
    }.map { timeZoneAsset -> timeZoneAsset.toDomain(lang) }

    // Asset entries whose ID the device does not list for this country are dropped, and the rest
    // keep their asset order.
    return allTimeZones.filter { timeZone -> deviceTimeZoneIds.contains(timeZone.id) }
  }
}
