// Stand-in for the Unleash proxy client (unleash-android-proxy-sdk): where the proxy is and how to poll it.
// The metrics settings are kept, but this stand-in sends no metrics.
package io.getunleash

import io.getunleash.polling.AutoPollingMode
import okhttp3.OkHttpClient

data class UnleashConfig(
    val proxyUrl: String = "",
    val clientKey: String? = null,
    val appName: String? = null,
    val pollingMode: AutoPollingMode? = null,
    val metricsEnabled: Boolean = false,
    val metricsIntervalInSeconds: Long = 60,
    val metricsHttpClient: OkHttpClient? = null,
) {
    fun newBuilder() = Builder(this)

    class Builder(private var config: UnleashConfig = UnleashConfig()) {
        fun proxyUrl(url: String) = apply { config = config.copy(proxyUrl = url) }
        fun clientKey(key: String) = apply { config = config.copy(clientKey = key) }
        fun appName(name: String) = apply { config = config.copy(appName = name) }
        fun pollingMode(mode: AutoPollingMode) = apply { config = config.copy(pollingMode = mode) }
        fun enableMetrics() = apply { config = config.copy(metricsEnabled = true) }
        fun metricsIntervalInSeconds(seconds: Long) = apply { config = config.copy(metricsIntervalInSeconds = seconds) }
        fun metricsHttpClient(client: OkHttpClient) = apply { config = config.copy(metricsHttpClient = client) }
        fun build() = config
    }

    companion object {
        fun newBuilder() = Builder()
    }
}
