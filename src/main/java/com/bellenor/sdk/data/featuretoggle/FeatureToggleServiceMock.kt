/*
 * Implements the feature toggle service on a private SharedPreferences file, so toggles are read
 * and written locally rather than fetched. Each toggle is stored as a string: setEnabled writes
 * "true" or "false", setVariant writes "name:enabled", and isEnabled and getVariant parse these
 * back. Every write sends a signal into a conflated channel, and the coroutine launched by start
 * drains it and calls each registered listener, so callbacks only run once start has been called.
 * Context updates, refresh and waiting do nothing, and the service always reports ready.
 */
package com.bellenor.sdk.data.featuretoggle

import com.bellenor.sdk.domain.featuretoggle.FeatureToggleService.StateListener
import android.content.Context
import android.content.SharedPreferences

import com.bellenor.sdk.domain.featuretoggle.FeatureToggleContext
import com.bellenor.sdk.domain.featuretoggle.FeatureToggleService
import com.bellenor.sdk.domain.featuretoggle.FeatureToggleVariant
import com.bellenor.sdk.util.Logger

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

internal class FeatureToggleServiceMock(androidContext: Context) : FeatureToggleService {
    private val logger = Logger("FeatureToggleMock")
    /**
     * Lazy, so the preferences file is opened on first use rather than in the constructor.
     */
    private val prefs by lazy {
        androidContext.openPrefs()
    }
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Copy-on-write lets listeners be added or removed while the notification loop iterates them
     * on a background thread.
     */
    private val stateListeners: MutableList<StateListener> = CopyOnWriteArrayList()
    /**
     * Conflated keeps at most one pending signal, so trySend never fails for lack of room and a
     * burst of writes may produce a single round of callbacks.
     */
    private val stateChangedChannel: Channel<Unit> = Channel(Channel.CONFLATED)

    override fun addStateListener(listener: StateListener) {
        stateListeners += listener
    }

    override fun updateContext(transform: suspend ((FeatureToggleContext) -> FeatureToggleContext)) {
        // no-op
    }

    override fun refresh() {
        // no-op
    }

    override fun start() {
        coroutineScope.launch {
            // Reading all forces the lazy preferences open off the caller's thread and logs the
            // stored toggles.
            val all = prefs.all
            logger.debug { "Feature toggles: $all" }
            // listen to the updates
            stateChangedChannel.consumeEach {
                stateListeners.forEach { listener ->
                    listener.onStateChanged()
                }
            }
        }
    }

    override fun getVariant(toggleName: String): FeatureToggleVariant? {
        return prefs.getString(toggleName, null).parseVariant()
    }

    /**
     * Any stored value except exactly "false" counts as enabled; for example, after setVariant
     * with a variant named "a" and enabled false, the stored "a:false" makes this return true. A
     * missing key returns defaultValue.
     */
    override fun isEnabled(toggleName: String, defaultValue: Boolean): Boolean {
        return prefs.getString(toggleName, null)?.let {
            it != "false"
        } ?: defaultValue
    }

    override fun isReady(): Boolean = true

    override suspend fun waitUntilReady(timeoutMillis: Long) {
        // no-op
    }

    override fun removeStateListener(listener: StateListener) {
        stateListeners.remove(listener)
    }

    override fun setEnabled(toggleName: String, enabled: Boolean) {
        logger.debug { "setEnabled: $toggleName -> $enabled" }
        // apply updates the in-memory map immediately and writes to disk later, so a read right
        // after this call sees the new value.
        prefs.edit().putString(toggleName, enabled.toString()).apply()
        stateChangedChannel.trySend(Unit)
    }

    override fun setVariant(toggleName: String, variant: FeatureToggleVariant) {
        logger.debug { "setVariant: $toggleName -> $variant" }
        // The name must not contain ':' because parseVariant splits at the first colon.
        prefs.edit().putString(toggleName, "${variant.name}:${variant.enabled}").apply()
        stateChangedChannel.trySend(Unit)
    }

    private fun Context.openPrefs(): SharedPreferences {
        return getSharedPreferences("feature_toggles_for_test", Context.MODE_PRIVATE)
    }

    companion object {
        private val defaultVariant = FeatureToggleVariant("disabled", enabled = false)

        /**
         * Null or empty gives null. "blue:true" gives variant "blue" enabled, and any text after
         * the colon other than "true" gives disabled. A bare "true" from setEnabled gives
         * defaultVariant, and anything else, including "false", gives null.
         */
        private fun String?.parseVariant(): FeatureToggleVariant? {
            this ?: return null
            if (isEmpty()) return null
            val index = indexOf(':')
            if (index >= 0) {
                return FeatureToggleVariant(
                    name = substring(0, index),
                    enabled = substring(index + 1) == "true"
                )
            } else if (this == "true") {
                return defaultVariant
            } else {
                return null
            }
        }
    }
}
