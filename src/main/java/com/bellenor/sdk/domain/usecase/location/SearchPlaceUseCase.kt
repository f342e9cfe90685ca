/*
 * Searches places for a keyword within a session token, sending the device's last known position
 * to the repository when one can be read. getLatLon reads that position only if fine or coarse
 * location permission is granted, and any failure along the way becomes null, so the search still
 * runs without a position.
 */
package com.bellenor.sdk.domain.usecase.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.location.LatLon
import com.bellenor.sdk.domain.model.location.Place
import com.bellenor.sdk.domain.repository.LocationRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.util.Logger
import org.koin.core.component.inject

class SearchPlaceUseCase(private val sessionToken: String, private val keyword: String) : ActionUseCase<List<Place>>() {
    private val context: Context by SdkKoin.inject()
    private val locationRepository: LocationRepository by SdkKoin.inject()


    /**
     * Among the cached fixes of all enabled providers, picks the one with the smallest accuracy
     * radius; for example, a 5 m fix is chosen over a 20 m fix.
     */
    private fun getLatLon(): LatLon? {
        return if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            try {//返回定位信息，获取到定位服务
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
                val location = locationManager.getProviders(true)
                    .mapNotNull { locationManager.getLastKnownLocation(it) }
                    .minByOrNull { it.accuracy }
                if (location != null) {
                    LatLon(location.latitude, location.longitude)
                } else null
            } catch (e: Throwable) {
                Logger.error("AutocompleteLocationUseCase", "Failed to get location", e)
                null
            }
        } else null
    }

    override suspend fun execute(): List<Place> {
        return locationRepository.searchPlace(sessionToken, keyword, getLatLon())
    }
}
