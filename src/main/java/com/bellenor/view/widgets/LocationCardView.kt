/*
 * Shows a place as either a small map with a marker or a plain address line, and defers creating
 * the map until a location with coordinates arrives. updateLocation chooses which views are
 * visible and calls tryLoadMap when the location changes. With lazy lifecycle enabled, the load
 * waits for a short delay, then a one-time storage warm-up on a shared background thread, and then
 * createAndLoadMap on the main thread. The host's onStart/onResume/onPause/onStop/onDestroy calls
 * are stored as flags, so a map created later still receives the matching lifecycle calls.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.location.PlaceLocation
import com.bellenor.sdk.domain.model.location.hasLatLon
import com.bellenor.bellenor.R
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class LocationCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FixedAspectRatioFrameLayout(context, attrs, defStyleAttr), OnMapReadyCallback {

    private var imageLoader: ImageLoader? = null

    private var location: PlaceLocation? = null
    /**
     * Holds the location from before the latest updateLocation call, so that an equal location
     * does not reload the map.
     */
    private var lastLocation: PlaceLocation? = null
    private var alwaysShowAddress = false
    /**
     * Set only by enableLazyMapLifecycle; while false, this view never calls the MapView lifecycle
     * methods and loads the map directly.
     */
    private var managesMapLifecycle = false
    private var mapCreated = false
    private var mapStarted = false
    private var mapResumed = false
    /**
     * Marks that a lazy load was requested; clearing it makes any runnable or warm-up already in
     * flight do nothing when it reaches createAndLoadMap.
     */
    private var pendingMapLoad = false
    /**
     * Kept as a single instance so removeCallbacks can cancel exactly the posted delayed load.
     */
    private val loadMapRunnable = Runnable { warmUpMapStorageThenCreate() }

    val mapView: MapView
    private val mapAddressView: TextView

    init {
        if (attrs == null) {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        LayoutInflater.from(context).inflate(R.layout.location_card, this, true)

        mapView = findViewById(R.id.map_view)!!
        mapAddressView = findViewById(R.id.map_address_text)!!
    }

    fun setImageLoader(imageLoader: ImageLoader?) {
        this.imageLoader = imageLoader
    }

    private fun cancelPendingLazyMapLoad() {
        // Clearing the flag also covers a warm-up already queued on the executor, which
        // removeCallbacks cannot cancel.
        pendingMapLoad = false
        mapView.removeCallbacks(loadMapRunnable)
    }

    private fun createAndLoadMap() {
        // Guards against a stale post after a cancel, a second create, and a location that lost
        // its coordinates during the delay.
        if (!pendingMapLoad || mapCreated || !hasLoadableLocation) {
            return
        }
        pendingMapLoad = false
        mapView.onCreate(null)
        mapCreated = true
        // Replays the host lifecycle state recorded before the map existed, e.g. a view that is
        // already resumed gets onCreate, onStart and onResume in that order.
        if (mapStarted) {
            mapView.onStart()
        }
        if (mapResumed) {
            mapView.onResume()
        }
        mapView.getMapAsync(this)
    }

    private val hasLoadableLocation: Boolean
        get() = location?.hasLatLon() == true

    private fun tryLoadMap() {
        // Repeated updates within 300 ms restart the delay, so only the last one creates the map;
        // once the map exists, updates skip the delay and go straight to onMapReady.
        if (managesMapLifecycle && !mapCreated) {
            pendingMapLoad = true
            mapView.removeCallbacks(loadMapRunnable)
            mapView.postDelayed(loadMapRunnable, LAZY_MAP_INIT_DELAY_MS)
        } else {
            mapView.getMapAsync(this)
        }
    }

    private fun warmUpMapStorageThenCreate() {
        if (!pendingMapLoad || !hasLoadableLocation) {
            return
        }
        // The warm-up runs once per process; later views create their map right away.
        if (mapStorageWarmed.get()) {
            createAndLoadMap()
            return
        }
        val appContext = context.applicationContext
        // Uses the application context because the work runs on a shared thread apart from this
        // view.
        mapStorageWarmupExecutor.execute { warmUpMapStorage(appContext, this) }
    }

    /**
     * The map is created lazily after the first location update with coordinates.
     */
    fun enableLazyMapLifecycle(isStarted: Boolean, isResumed: Boolean) {
        // The flags must match the host's current state, because createAndLoadMap relies on them
        // to bring a late-created map up to date.
        managesMapLifecycle = true
        mapStarted = isStarted
        mapResumed = isResumed
    }

    fun onDestroyMap() {
        cancelPendingLazyMapLoad()
        // Resets mapCreated so a later location update can create the map again.
        if (managesMapLifecycle && mapCreated) {
            mapView.onDestroy()
            mapCreated = false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Takes every touch gesture, so the map and the text never receive touches.
        return true
    }

    override fun onMapReady(googleMap: GoogleMap) {
        location?.let { location ->
            val latitude = location.latitude
            val longitude = location.longitude
            if (latitude != null && longitude != null) {
                val latLng = LatLng(latitude, longitude)
                // Clears earlier markers so that only the current location is marked; zoom 15 is
                // applied to every location.
                googleMap.clear()
                googleMap.addMarker(MarkerOptions().position(latLng))
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f))
            }
        }
    }

    fun onPauseMap() {
        // The flag is always updated, even before the map exists, so createAndLoadMap can replay
        // the latest state.
        mapResumed = false
        if (managesMapLifecycle && mapCreated) {
            mapView.onPause()
        }
    }

    fun onResumeMap() {
        mapResumed = true
        if (managesMapLifecycle && mapCreated) {
            mapView.onResume()
        }
    }

    fun onStartMap() {
        mapStarted = true
        if (managesMapLifecycle && mapCreated) {
            mapView.onStart()
        }
    }

    fun onStopMap() {
        mapStarted = false
        if (managesMapLifecycle && mapCreated) {
            mapView.onStop()
        }
    }

    /**
     * Overrides the defined gravity for the address text view.
     *
     * @param gravity Gravity for address text view.
     */
    fun setAddressTextGravity(gravity: Int) {
        val layoutParams = mapAddressView.layoutParams

        if (layoutParams is FrameLayout.LayoutParams) {
            if (layoutParams.gravity != gravity) {
                layoutParams.gravity = gravity
                mapAddressView.requestLayout()
            }
        }
    }

    /**
     * Update the details shown on the view to reflect a new location.
     *
     * @param location The location object to reflect.
     */
    fun updateLocation(location: PlaceLocation?) {
        lastLocation = this.location
        this.location = location
        location?.let {
            if (it.hasLatLon()) {
                mapView.visibility = View.VISIBLE

                if (alwaysShowAddress && it.featureName.isNotEmpty()) {
                    setAddressTextGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)

                    mapAddressView.visibility = View.VISIBLE
                    mapAddressView.text = it.featureName
                } else {
                    mapAddressView.visibility = View.GONE
                }

                // Compares with equals, so passing an equal location again keeps the current map
                // and marker.
                if (this.location != lastLocation) {
                    tryLoadMap()
                }
            } else {
                // Without coordinates the address fills the card centred, and any lazy load still
                // waiting is cancelled.
                cancelPendingLazyMapLoad()

                mapView.visibility = View.GONE
                mapAddressView.visibility = View.VISIBLE
                mapAddressView.background = null
                setAddressTextGravity(Gravity.CENTER)
                mapAddressView.text = it.featureName
            }
        } ?: run {
            cancelPendingLazyMapLoad()

            mapView.visibility = View.GONE
            mapAddressView.visibility = View.GONE
        }
    }

    companion object {

        /**
         * Delay between a qualifying location update and the start of map creation.
         */
        private const val LAZY_MAP_INIT_DELAY_MS = 300L

        private val mapStorageWarmupExecutor = Executors.newSingleThreadExecutor()
        private val mapStorageWarmed = AtomicBoolean(false)

        private fun warmUpMapStorage(appContext: Context, view: LocationCardView) {
            try {
                // Failures are ignored; the flag is still set and the map is still created.
                appContext.getExternalFilesDirs(null)
            } catch (_: Throwable) {
            }
            mapStorageWarmed.set(true)
            // Posting moves createAndLoadMap back to the main thread, where its own checks drop
            // the load if it was cancelled meanwhile.
            view.mapView.post { view.createAndLoadMap() }
        }
    }
}
