package com.bellenor.sdk.platform

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.bellenor.sdk.util.Logger
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object AppStateMonitor {

    private const val TAG = "AppStateMonitor"
    /**
     * Copy-on-write lets observers add or remove themselves inside a callback without breaking the
     * notify loop. A removal made mid-loop takes effect on the next notification.
     */
    private val observers = CopyOnWriteArrayList<AppStateObserver>()
    private val started = AtomicBoolean(false)

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            Logger.info(TAG, "App is in foreground")
            // State is set before observers are notified, so a callback reading isInBackground or
            // isInForeground sees the new value.
            _state.value = AppState.FOREGROUND
            notifyForeground()
        }

        override fun onStop(owner: LifecycleOwner) {
            Logger.info(TAG, "App is in background")
            _state.value = AppState.BACKGROUND
            notifyBackground()
        }
    }

    private fun notifyBackground() {
        for (observer in observers) {
            observer.onBackground()
        }
    }

    private fun notifyForeground() {
        for (observer in observers) {
            observer.onForeground()
        }
    }

    /**
     * Adds an observer of app state changes.
     *
     * @param observer an object that implements {@link AppStateObserver}
     * @see removeObserver(AppStateObserver)
     */
    fun addObserver(observer: AppStateObserver) {
        // Adding the same observer twice notifies it twice. Each removeObserver call drops one
        // occurrence.
        observers.add(observer)
    }

    enum class AppState {
        FOREGROUND,
        BACKGROUND
    }

    /**
     * Reads FOREGROUND until the first lifecycle callback arrives after start().
     */
    private val _state = MutableStateFlow(AppState.FOREGROUND)

    /**
     * Observable state (foreground / background) of the app (the main process)
     * from this StateFlow
     */
    val state: StateFlow<AppState>
        get() = _state.asStateFlow()

    /**
     * Checks whether the app is in background now
     */
    fun isInBackground() = state.value == AppState.BACKGROUND

    /**
     * Checks whether the app is in foreground now
     */
    fun isInForeground() = state.value == AppState.FOREGROUND

    /**
     * Remove an {@link AppStateObserver} if it was added before by {@link AppStateMonitor#addObserver
     * AppStateMonitor used addObserver(AppStateObserver)}.
     *
     * @param observer an object that implements {@link AppStateObserver}
     */
    fun removeObserver(observer: AppStateObserver) {
        observers.remove(observer)
    }

    /**
     * Start monitoring app state
     */
    internal fun start() {
        // The compare-and-set makes repeated start calls a no-op. start after stop registers
        // again.
        if (started.compareAndSet(false, true)) {
            Logger.info(TAG, "start monitoring app state")
            // Registering on a lifecycle that is already started replays onStart at once, so state
            // catches up immediately. Lifecycle registration is expected on the main thread.
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        }
    }

    /**
     * Stop monitoring app state
     */
    internal fun stop() {
        if (started.compareAndSet(true, false)) {
            Logger.info(TAG, "stop monitoring app state")
            ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        }
    }

    interface AppStateObserver {
        /**
         * Default no-op bodies let an observer implement only the transition it needs.
         */
        fun onForeground() {}
        fun onBackground() {}
    }
}
