// Stand-in for the Unleash proxy client (unleash-android-proxy-sdk): fetches the toggles for its context from the
// proxy URL of its config (at once, then as its polling mode says, and whenever the context changes), keeps them
// in its cache and answers from there whether each toggle is enabled and which variant it has.
package io.getunleash

import io.getunleash.cache.ToggleCache
import io.getunleash.data.Variant
import java.io.Closeable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class UnleashClient private constructor(
    val unleashConfig: UnleashConfig,
    unleashContext: UnleashContext,
    val httpClient: OkHttpClient,
    private val cache: ToggleCache,
) : Closeable {
    @Volatile
    var unleashContext: UnleashContext = unleashContext
        private set
    private val poller = pollingThread()

    init {
        val rate = unleashConfig.pollingMode?.pollRateInMs ?: 0
        if (rate > 0) poller.scheduleWithFixedDelay(::poll, 0, rate, TimeUnit.MILLISECONDS) else poller.execute(::poll)
    }

    private fun poll() {
        val mode = unleashConfig.pollingMode
        try {
            cache.write(CACHE_KEY, fetchToggles(httpClient, unleashConfig.proxyUrl, unleashConfig.clientKey, unleashContext.toQuery()))
            mode?.updatedListener?.onTogglesUpdated()
        } catch (e: Exception) {
            mode?.erroredListener?.onError(e)
        }
        mode?.checkedListener?.onTogglesChecked()
    }

    fun updateContext(context: UnleashContext) {
        unleashContext = context
        poller.execute(::poll)
    }

    fun isEnabled(toggleName: String, defaultValue: Boolean = false): Boolean =
        cache.read(CACHE_KEY)[toggleName]?.enabled ?: defaultValue

    fun getVariant(toggleName: String): Variant? = cache.read(CACHE_KEY)[toggleName]?.variant

    override fun close() {
        poller.shutdownNow()
    }

    class Builder {
        private var httpClient: OkHttpClient? = null
        private var context = UnleashContext()
        private var config: UnleashConfig? = null
        private var cache: ToggleCache? = null

        fun httpClient(client: OkHttpClient) = apply { httpClient = client }
        fun unleashContext(context: UnleashContext) = apply { this.context = context }
        fun unleashConfig(config: UnleashConfig) = apply { this.config = config }
        fun cache(cache: ToggleCache) = apply { this.cache = cache }
        fun build() = UnleashClient(config!!, context, httpClient ?: OkHttpClient(), cache!!)
    }

    companion object {
        private const val CACHE_KEY = "toggles"

        fun newBuilder() = Builder()
    }
}
