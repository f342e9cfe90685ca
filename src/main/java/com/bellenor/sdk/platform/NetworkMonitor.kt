/*
 * Tracks whether a default network exists, exposing it as a StateFlow and pushing each change to
 * registered observers. start registers a ConnectivityManager default-network callback, and stop
 * unregisters it. The started flag means repeated start or stop calls do nothing. State changes go
 * through compareAndSet on the flow, so observers hear only real AVAILABLE/UNAVAILABLE
 * transitions. A Wi-Fi flag is kept alongside from the callback's capability updates.
 */
package com.bellenor.sdk.platform

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.bellenor.sdk.util.Logger
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object NetworkMonitor {
    private const val TAG = "NetworkMonitor"

    enum class NetworkState {
        AVAILABLE,
        UNAVAILABLE,
    }

    interface NetworkObserver {
        fun onNetworkAvailable()
        fun onNetworkUnavailable()
    }

    /**
     * A notification loop walks a snapshot of this list, so observers can add or remove themselves
     * while being notified.
     */
    private val observers = CopyOnWriteArrayList<NetworkObserver>()

    fun addObserver(observer: NetworkObserver) {
        observers.add(observer)
    }

    fun removeObserver(observer: NetworkObserver) {
        observers.remove(observer)
    }

    private fun notifyNetworkAvailable() {
        for (observer in observers) {
            observer.onNetworkAvailable()
        }
    }

    private fun notifyNetworkUnavailable() {
        for (observer in observers) {
            observer.onNetworkUnavailable()
        }
    }

    private fun markUnavailable() {
        // If the state is already UNAVAILABLE this does nothing, so repeated losses notify
        // observers once.
        if (_state.compareAndSet(NetworkState.AVAILABLE, NetworkState.UNAVAILABLE)) {
            Logger.info(TAG, "Network is unavailable")
            notifyNetworkUnavailable()
        }
    }

    /**
     * Ensures the callback is registered at most once and unregistered only after a successful
     * start.
     */
    private val started = AtomicBoolean(false)
    private val wifiConnected = AtomicBoolean(false)

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: android.net.Network) {
            super.onAvailable(network)
            // Only an UNAVAILABLE-to-AVAILABLE change notifies observers; onAvailable while
            // already AVAILABLE is ignored.
            if (_state.compareAndSet(NetworkState.UNAVAILABLE, NetworkState.AVAILABLE)) {
                Logger.info(TAG, "Network is available")
                notifyNetworkAvailable()
            }
        }

        override fun onLost(network: android.net.Network) {
            super.onLost(network)
            wifiConnected.set(false)
            markUnavailable()
        }

        override fun onCapabilitiesChanged(
            network: android.net.Network,
            networkCapabilities: NetworkCapabilities,
        ) {
            // Holds the Wi-Fi transport of the latest capabilities update; onLost clears it.
            wifiConnected.set(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
        }
    }

    /**
     * Starts as AVAILABLE, so callers see the network as available before start runs.
     */
    private val _state = MutableStateFlow(NetworkState.AVAILABLE)
    val state: StateFlow<NetworkState>
        get() = _state.asStateFlow()

    // Convenience helpers
    fun isNetworkAvailable(): Boolean = _state.value == NetworkState.AVAILABLE

    fun isNetworkUnavailable(): Boolean = _state.value == NetworkState.UNAVAILABLE

    /**
     * Returns whether the active network currently uses the Wi-Fi transport. Updated by the same
     * network callback that drives [state].
     */
    fun isWifiConnected(): Boolean = wifiConnected.get()

    internal fun start(context: Context) {
        if (started.compareAndSet(false, true)) {
            Logger.info(TAG, "start monitoring network state")
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Without this, a device that is offline at start would keep the initial AVAILABLE
            // state until a callback changed it.
            if (connectivityManager.activeNetwork == null) {
                markUnavailable()
            }
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        }
    }

    internal fun stop(context: Context) {
        // State and the Wi-Fi flag keep their last values after stopping.
        if (started.compareAndSet(true, false)) {
            Logger.info(TAG, "stop monitoring network state")
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }
}
