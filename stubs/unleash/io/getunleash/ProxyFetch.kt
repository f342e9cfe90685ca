// Stand-in for the Unleash proxy clients (io.getunleash:unleash-android-proxy-sdk and unleash-android), which no
// registry here serves: the one request both make. It fetches the toggles that an Unleash proxy (frontend API)
// evaluates for a context: GET <proxy url>?appName=..&userId=..&properties[key]=.., the client key as
// Authorization, answered by {"toggles":[{"name","enabled","variant":{"name","enabled"}}]}.
package io.getunleash

import io.getunleash.data.Toggle
import io.getunleash.data.Variant
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

internal fun fetchToggles(
    httpClient: OkHttpClient, proxyUrl: String, clientKey: String?, query: Map<String, String?>
): Map<String, Toggle> {
    val url = proxyUrl.toHttpUrl().newBuilder().apply {
        query.forEach { (name, value) -> if (value != null) addQueryParameter(name, value) }
    }.build()
    val request = Request.Builder().url(url).header("Accept", "application/json")
        .apply { if (clientKey != null) header("Authorization", clientKey) }.build()
    httpClient.newCall(request).execute().use { response ->
        if (!response.isSuccessful) throw IOException("Unleash proxy answered ${response.code}")
        val toggles = JSONObject(response.body!!.string()).getJSONArray("toggles")
        return (0 until toggles.length()).map { toggles.getJSONObject(it) }.associate { toggle ->
            val variant = toggle.optJSONObject("variant")
            val name = toggle.getString("name")
            name to Toggle(name, toggle.optBoolean("enabled"), variant?.let { Variant(it.optString("name"), it.optBoolean("enabled")) })
        }
    }
}

/** Context fields as the proxy takes them: plain fields by name, the rest as properties[name]. */
internal fun contextQuery(fields: Map<String, String?>, properties: Map<String, String>): Map<String, String?> =
    fields + properties.mapKeys { "properties[${it.key}]" }

internal fun pollingThread(): ScheduledExecutorService =
    Executors.newSingleThreadScheduledExecutor { Thread(it, "unleash-poll").apply { isDaemon = true } }
