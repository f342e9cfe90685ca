// Stand-in for the Unleash Android SDK (io.getunleash:unleash-android): once started, fetches the toggles for its
// context from the proxy URL of its config (at once, then by its polling strategy, and whenever the context changes
// or a refresh is asked for), and answers from the last fetch whether each toggle is enabled and its variant.
package io.getunleash.android

import android.content.Context
import io.getunleash.android.data.UnleashContext
import io.getunleash.android.data.Variant
import io.getunleash.android.events.UnleashListener
import io.getunleash.android.events.UnleashReadyListener
import io.getunleash.android.events.UnleashStateListener
import io.getunleash.contextQuery
import io.getunleash.data.Toggle
import io.getunleash.fetchToggles
import io.getunleash.pollingThread
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class DefaultUnleash(androidContext: Context, private val unleashConfig: UnleashConfig) {
    private val httpClient = unleashConfig.httpClient ?: OkHttpClient()
    private val listeners = CopyOnWriteArrayList<UnleashListener>()
    private val poller = pollingThread()

    @Volatile private var context = UnleashContext()
    @Volatile private var toggles: Map<String, Toggle> = emptyMap()
    @Volatile private var ready = false
    @Volatile private var started = false

    fun start(eventListeners: List<UnleashListener> = emptyList()) {
        listeners.addAll(eventListeners)
        started = true
        poller.execute(::poll)
        val polling = unleashConfig.pollingStrategy
        if (polling.interval > 0) poller.scheduleWithFixedDelay(::poll, polling.delay, polling.interval, TimeUnit.MILLISECONDS)
    }

    private fun poll() {
        val fetched = try {
            val fields = mapOf("appName" to unleashConfig.appName, "userId" to context.userId)
            fetchToggles(httpClient, unleashConfig.proxyUrl, unleashConfig.clientKey, contextQuery(fields, context.properties))
        } catch (e: Exception) {
            return
        }
        val changed = fetched != toggles
        toggles = fetched
        if (!ready) {
            ready = true
            listeners.filterIsInstance<UnleashReadyListener>().forEach { it.onReady() }
        }
        if (changed) listeners.filterIsInstance<UnleashStateListener>().forEach { it.onStateChanged() }
    }

    fun isReady() = ready

    fun setContextAsync(context: UnleashContext) {
        this.context = context
        if (started) poller.execute(::poll)
    }

    fun refreshTogglesNowAsync() {
        poller.execute(::poll)
    }

    fun isEnabled(toggleName: String, defaultValue: Boolean = false): Boolean = toggles[toggleName]?.enabled ?: defaultValue

    fun getVariant(toggleName: String, defaultValue: Variant): Variant =
        toggles[toggleName]?.variant?.let { Variant(it.name, it.enabled) } ?: defaultValue
}
