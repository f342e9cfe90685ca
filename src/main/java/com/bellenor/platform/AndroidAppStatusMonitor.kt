/*
 * Adapts the SDK's AppStateMonitor to the engine's AppStatusMonitor interface by forwarding each
 * call unchanged, and exposes the single object as a static instance for Java callers.
 */
package com.bellenor.platform

import com.bellenor.controller.engine.SystemService
import com.bellenor.sdk.platform.AppStateMonitor

object AndroidAppStatusMonitor : SystemService.AppStatusMonitor {
    /**
     * The getter returns the object itself, so Java sees a static accessor.
     */
    @JvmStatic
    val instance: AndroidAppStatusMonitor
        get() = this

    override fun addListener(l: SystemService.AppStatusMonitor.AppStatusListener) {
        AppStateMonitor.addObserver(l)
    }

    override fun isRunningInForeground(): Boolean {
        return AppStateMonitor.isInForeground()
    }

    override fun removeListener(l: SystemService.AppStatusMonitor.AppStatusListener) {
        AppStateMonitor.removeObserver(l)
    }
}
