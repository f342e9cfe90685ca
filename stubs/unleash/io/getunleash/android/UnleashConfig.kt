// Stand-in for the Unleash Android SDK (io.getunleash:unleash-android): where the proxy is and how often to poll
// it. The metrics settings are kept, but this stand-in sends no metrics.
package io.getunleash.android

import okhttp3.OkHttpClient

class UnleashConfig private constructor(
    val appName: String,
    val proxyUrl: String,
    val clientKey: String?,
    val pollingStrategy: Strategy,
    val metricsStrategy: Strategy,
    val httpClient: OkHttpClient?,
) {
    /** Every interval milliseconds, the first time after delay milliseconds. */
    class Strategy(val interval: Long, val delay: Long)

    class Builder(private val appName: String) {
        private var proxyUrl: String? = null
        private var clientKey: String? = null
        private var httpClient: OkHttpClient? = null
        val pollingStrategy = StrategyBuilder()
        val metricsStrategy = StrategyBuilder()

        fun proxyUrl(url: String) = apply { proxyUrl = url }
        fun clientKey(key: String) = apply { clientKey = key }
        fun httpClient(client: OkHttpClient) = apply { httpClient = client }
        fun build() = UnleashConfig(
            appName, proxyUrl!!, clientKey, pollingStrategy.build(), metricsStrategy.build(), httpClient
        )

        inner class StrategyBuilder {
            private var intervalMs = 60_000L
            private var delayMs = 0L
            fun interval(ms: Long): Builder = this@Builder.also { intervalMs = ms }
            fun delay(ms: Long): Builder = this@Builder.also { delayMs = ms }
            internal fun build() = Strategy(intervalMs, delayMs)
        }
    }

    companion object {
        fun newBuilder(appName: String) = Builder(appName)
    }
}
