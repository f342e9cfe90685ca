/*
 * Reads feature toggles through one shared Unleash proxy client and falls back to locally stored
 * toggles when that client is missing or throws. `init` runs on an IO scope under a mutex. It
 * returns early when the current client already has the same user id. Otherwise it waits for
 * `destroy` to close the old client before building a new one, and `changeServer` and `destroy`
 * replace or clear that same field. The OkHttp client built here adds the saved group ids, a
 * country code, the app version and the platform to each request. `Cache` is both the library's
 * `ToggleCache` and the fallback source for lookups.
 */
package com.bellenor.controller.feature

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.bellenor.app.AppConfig
import com.bellenor.controller.engine.HttpLogInterceptor
import com.bellenor.model.Self
import com.bellenor.model.persist.Preferences
import com.bellenor.sdk.config.ServerConfig
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.CountryUtil
import com.bellenor.sdk.util.SystemUtil
import com.bellenor.bellenor.R
import com.bellenor.utils.JsonUtils
import com.bellenor.utils.Logger
import io.getunleash.UnleashClient
import io.getunleash.UnleashConfig
import io.getunleash.UnleashContext
import io.getunleash.cache.ToggleCache
import io.getunleash.data.Toggle
import io.getunleash.data.Variant
import io.getunleash.polling.AutoPollingMode
import io.getunleash.polling.TogglesErroredListener
import io.getunleash.polling.TogglesUpdatedListener
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * 功能开关
 */
object ToggleClient {
    private const val TAG = "ToggleClient"

    // 最多传多少个圈子 id
    private const val MAX_GROUP_ID_COUNT = 50

    /**
     * `SupervisorJob` keeps one failed `init` or `destroy` launch from cancelling the scope, so
     * later launches still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Serializes `init` calls so two concurrent calls cannot both pass the same-user check and
     * each build a client.
     */
    private val initMutex = Mutex()
    /**
     * Volatile so lookups on other threads see the client assigned or cleared by `init`,
     * `changeServer` or `destroy`.
     */
    @Volatile
    private var unleashClient: UnleashClient? = null

    /**
     * `isVisitor` is captured by the interceptor and decides where the country code comes from on
     * each request.
     */
    private fun buildOkhttpClient(context: Context, isVisitor: Boolean): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addNetworkInterceptor(HttpLogInterceptor(TAG, true, true))
            .connectionPool(ConnectionPool())
            .dispatcher(Dispatcher())
            .addInterceptor(object : Interceptor {
                // Runs per request, so a new `Config.groupGids` from `updateGroups` is sent on the
                // next poll without rebuilding the client.
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request = chain.request()
                    val countryCode = if (isVisitor) {
                        // 游客用设备当前所在国家
                        CountryUtil.iso2To3CountryCode(SystemUtil.currentCountryIso2())
                    } else {
                        // 正式用户用登录地区
                        Me.iso3CountryCode
                    }
                    val url = request.url.newBuilder()
                        .addQueryParameter("groupId", Config.groupGids)
                        .addQueryParameter("countryCode", countryCode)
                        .addQueryParameter("appVersion", "4.33.0")
                        .addQueryParameter("client", "android")
                        .build()
                    return chain.proceed(request.newBuilder().url(url).build())
                }
            })
            .build()
    }

    /**
     * A getter, so the URL is recomputed from `ServerConfig` on every access; `changeServer`
     * relies on this to pick up the current server.
     */
    private val proxyUrl get() = ServerConfig.urlOfPath("core/v1/feature-toggles/proxy")

    /**
     * Yields null when `Self.profileGid` throws, which makes `init` return without a client if no
     * profile id was passed either.
     */
    private val userId
        get() = try {
            Self.profileGid
        } catch (e: Exception) {
            null
        }

    /**
     * `groupGids` is read by the interceptor; `visitorId` becomes the user id of visitor clients.
     */
    private object Config : Preferences("feature_toggle") {
        var groupGids: String by autoSave("")
        var visitorId: String by autoSave(UUID.randomUUID().toString())
    }

    private object Cache : Preferences("unleash"), ToggleCache {

        /**
         * The `TypeToken` keeps the generic type, so Gson builds `Toggle` values instead of
         * untyped maps.
         */
        private val type = object : TypeToken<Map<String, Toggle>>() {}.type
        /**
         * Decoded maps per key, so only the first read of a key parses JSON.
         */
        private val memoryCache = ConcurrentHashMap<String, Map<String, Toggle>>()

        /**
         * Missing, empty or unparseable stored JSON yields an empty map, and that empty result is
         * memoized too.
         */
        override fun read(key: String): Map<String, Toggle> {
            memoryCache[key]?.let { return it }
            // The lock makes concurrent misses decode and store one at a time.
            return synchronized(this) {
                val value = getString(key, null)?.takeIf { it.isNotEmpty() }?.let {
                    try {
                        JsonUtils.gson().fromJson<Map<String, Toggle>>(it, type)
                    } catch (e: Throwable) {
                        emptyMap()
                    }
                } ?: emptyMap()
                memoryCache[key] = value
                value
            }
        }

        /**
         * Memory is updated first, so reads see the new toggles even if serializing or saving
         * throws.
         */
        override fun write(key: String, value: Map<String, Toggle>) {
            memoryCache[key] = value
            try {
                setString(key, JsonUtils.gson().toJson(value))
            } catch (e: Throwable) {
                // ignore
            }
        }

        /**
         * Checks each key that `keys` yields in turn and returns the first toggle with that name,
         * or null if none has it.
         */
        fun get(featureName: String): Toggle? {
            for (k in keys) {
                val toggle = read(k)[featureName]
                if (toggle != null) {
                    return toggle
                }
            }
            return null
        }

        fun getToggle(featureName: String): Toggle? = get(featureName)

        fun getVariant(featureName: String): Variant? = get(featureName)?.variant

        fun isFeatureEnabled(featureName: String, defaultValue: Boolean): Boolean {
            return get(featureName)?.enabled ?: defaultValue
        }
    }

    /**
     * Keeps at most the first 50 ids. For example, 60 ids become the first 50 joined by commas.
     * The value is written only when it differs from the saved one, and the running client picks
     * it up on its next request.
     */
    fun updateGroups(groupGids: List<String>) {
        if (AppConfig.FOR_AUTO_TEST) {
            // 自动化测试不要生效
            return
        }
        var target = groupGids
        if (groupGids.size > MAX_GROUP_ID_COUNT) {
            target = groupGids.subList(0, MAX_GROUP_ID_COUNT)
        }
        val gidString = target.joinToString(",")
        if (Config.groupGids != gidString) {
            Config.groupGids = gidString
        }
    }

    /**
     * Returns the launched `Job` so callers can `join` until the client is built or skipped.
     */
    fun init(
        context: Context,
        profileId: String? = null,
        isVisitor: Boolean = false,
        listener: ToggleListener? = null,
    ): Job = scope.launch { initMutex.withLock {
        if (AppConfig.FOR_AUTO_TEST) {
            // 自动化测试不要生效
            return@launch
        }
        val id = if (isVisitor) {
            Config.visitorId
        } else {
            // The id is a non-empty `profileId`, else the current profile, else the launch ends
            // with no client.
            profileId?.takeIf { it.isNotEmpty() } ?: userId ?: return@launch
        }
        val mode = if (isVisitor) "visitor" else ""
        // With no client, the left side is null and `equals` is false, so a first `init` always
        // proceeds.
        if ((unleashClient?.unleashContext?.userId).equals(id)) {
            // 已经初始化过，不再重复
            Logger.logi(TAG, "already initialised $mode client: userId= $id")
            return@launch
        }
        // Joining makes the old client close and the field clear before the new one is assigned;
        // `false` keeps stored toggles for fallback.
        destroy(false).join()
        Logger.logi(TAG, "init $mode client: userId= $id")
        // A fresh session id is generated on every rebuild.
        val unleashContext = UnleashContext.newBuilder()
            .appName(context.getString(R.string.app_name))
            .userId(id)
            .addProperty("isVisitor", isVisitor.toString())
            .sessionId(UUID.randomUUID().toString())
            .build()
        // 轮询间隔：游客为 0，正式用户为 5 分钟
        val initialInterval: Long = if (isVisitor) 0L else 5 * 60 * 1_000L
        // Polling callbacks go to the optional listener; with a null listener they do nothing. The
        // third lambda drives `onChecked`.
        val autoPollingMode = AutoPollingMode(
            initialInterval,
            TogglesUpdatedListener { listener?.onUpdated() },
            TogglesErroredListener { exception -> listener?.onError(exception) },
            { listener?.onChecked() }
        )
        // One OkHttp client serves both toggle fetching and metrics, so both carry the added query
        // parameters.
        val okhttpClient = buildOkhttpClient(context, isVisitor)
        val unleashConfig = UnleashConfig.newBuilder()
            .proxyUrl(proxyUrl)
            .clientKey("YOUR_UNLEASH_PROXY_CLIENT_KEY")
            .pollingMode(autoPollingMode)
            .appName("bellenor")
            .enableMetrics()
            .metricsIntervalInSeconds(5 * 60L)
            .metricsHttpClient(okhttpClient)
            .build()
        // Passing `Cache` makes the library store fetched toggles where the fallback lookups read
        // them.
        unleashClient = UnleashClient.newBuilder()
            .httpClient(okhttpClient)
            .unleashContext(unleashContext)
            .unleashConfig(unleashConfig)
            .cache(Cache)
            .build()
    } }

    /**
     * 给游客请求使用的功能开关
     */
    fun initForVisitor(context: Context, listener: ToggleListener?) {
        // Visitor mode ignores the profile and uses `Config.visitorId` as the user id.
        init(context, null, true, listener)
    }

    /**
     * A new connection pool and dispatcher stop reuse of connections to the previous host. The new
     * client is assigned before the old one closes, so lookups never see null during the swap.
     */
    fun changeServer() {
        if (AppConfig.FOR_AUTO_TEST) {
            return
        }
        unleashClient?.let { client ->
            val httpClient = client.httpClient.newBuilder()
                .connectionPool(ConnectionPool())
                .dispatcher(Dispatcher())
                .build()
            val oldContext = client.unleashContext
            val oldConfig = client.unleashConfig
            // Only the proxy URL changes. The HTTP client settings, user context and cache are
            // carried over.
            val newConfig = oldConfig.newBuilder().proxyUrl(proxyUrl).metricsHttpClient(httpClient).build()
            unleashClient = UnleashClient.newBuilder()
                .httpClient(httpClient)
                .unleashContext(oldContext)
                .unleashConfig(newConfig)
                .cache(Cache)
                .build()
            client.close()
        }
    }

    /**
     * The field is cleared before `close`, so lookups fall back to `Cache` at once; `clearCache`
     * also removes the stored preferences.
     */
    fun destroy(clearCache: Boolean = false): Job = scope.launch {
        if (clearCache) {
            Cache.clear()
        }
        unleashClient?.let { client ->
            unleashClient = null
            Logger.logi(TAG, "destroy client: userId= ${client.unleashContext.userId}")
            client.close()
        }
    }

    /**
     * Passes the client's current context back to `updateContext`; it does nothing when no client
     * exists.
     */
    fun refresh() {
        unleashClient?.let {
            it.updateContext(unleashClient!!.unleashContext)
        }
    }

    /**
     * True from the end of a successful `init` until `destroy` clears the field.
     */
    fun hasInitialized(): Boolean {
        return unleashClient != null
    }

    /**
     * Uses the client's answer unless the client is null or throws, then the stored toggle, then
     * false. For example, with no client and no stored toggle, the result is false.
     */
    fun isFeatureEnabled(featureName: String): Boolean {
        return try {
            unleashClient?.isEnabled(featureName, false)
        } catch (e: Throwable) {
            null
        } ?: Cache.isFeatureEnabled(featureName, false)
    }

    /**
     * Same fallback order as `isFeatureEnabled`; returns null when neither source has the feature.
     */
    fun getVariant(featureName: String): Variant? {
        return try {
            unleashClient?.getVariant(featureName)
        } catch (e: Throwable) {
            null
        } ?: Cache.getVariant(featureName)
    }

    private fun getVisitorCacheJson(context: Context) = File(context.cacheDir, "unleash_cache_for_visitor.json")

    /**
     * Receives the polling errors, updates and check events wired up in `init`.
     */
    interface ToggleListener {
        fun onError(exception: Exception)
        fun onUpdated()
        fun onChecked()
    }

}
