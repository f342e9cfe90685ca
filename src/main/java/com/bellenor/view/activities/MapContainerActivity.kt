/*
 * Serves as the base for activities that host a Google Maps MapView: it forwards the activity
 * lifecycle to the view and keeps the view's saved state in a nested bundle. A subclass supplies
 * the view through getMapView, calls onCreateMapView from its own creation code, then calls
 * loadMap to get the map asynchronously. Until onCreateMapView runs, mapView is null and every
 * forwarding call is skipped.
 */
package com.bellenor.view.activities

import android.os.Bundle
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback

/**
 * Abstract class for creating activities showing maps.
 */
abstract class MapContainerActivity : AbstractComposeActivity() {

    companion object {
        private const val MAPVIEW_BUNDLE_KEY = "MapViewBundleKey"
    }

    private var mapView: MapView? = null

    abstract fun getMapView(): MapView?

    fun onCreateMapView(savedInstanceState: Bundle?) {
        mapView = getMapView()
        mapView?.apply {
            var mapViewBundle: Bundle? = null
            if (savedInstanceState != null) {
                mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY)
            }
            // MapView.onCreate gets null on a first start and the nested bundle after recreation.
            onCreate(mapViewBundle)
        }
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        // Pause and destroy go to the map before super, while start, resume and stop go after
        // super.
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onDestroy() {
        mapView?.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Reuses a nested bundle already in outState or creates and attaches one, so the map's
        // entries stay apart from the activity's own under MAPVIEW_BUNDLE_KEY.
        var mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle)
        }

        mapView?.onSaveInstanceState(mapViewBundle)
    }

    fun loadMap(onMapReadyCallback: OnMapReadyCallback) {
        // If mapView is null nothing happens and the callback is never invoked.
        mapView?.getMapAsync(onMapReadyCallback)
    }
}
