/*
 * Adapts the SDK's NetworkMonitor to the engine's NetworkMonitor interface by forwarding each
 * call, and exposes the object as a static instance for Java callers.
 */
package com.bellenor.platform

import com.bellenor.controller.engine.SystemService
import com.bellenor.sdk.platform.NetworkMonitor

object AndroidNetworkMonitor : SystemService.NetworkMonitor {
    @JvmStatic
    val instance: AndroidNetworkMonitor
        get() = this

    override fun addListener(l: SystemService.NetworkMonitor.NetworkListener) {
        NetworkMonitor.addObserver(l)
    }

    override fun isNetworkAvailable(): Boolean {
        return NetworkMonitor.isNetworkAvailable()
    }

    /**
     * Not declared by the engine interface, so callers need this object's concrete type to reach
     * it.
     */
    fun isWifiConnected(): Boolean {
        return NetworkMonitor.isWifiConnected()
    }

    override fun removeListener(l: SystemService.NetworkMonitor.NetworkListener) {
        NetworkMonitor.removeObserver(l)
    }
}
