/*
 * Adapts the Unleash Android client to FeatureToggleService. On start, a FeatureToggleContext
 * persisted in DataStore is loaded, converted to an UnleashContext and set on the client before
 * the client starts polling. Readiness is a one-shot deferred that the client's ready listener
 * completes, and waitUntilReady suspends on it with a timeout. Unleash state changes are passed on
 * to every registered StateListener. Lookups catch any Throwable and return null or the caller's
 * default, and updateContext persists a transformed context and sends it to the client again.
 */
package com.bellenor.sdk.data.featuretoggle

import com.bellenor.sdk.domain.featuretoggle.FeatureToggleService.StateListener
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.okio.OkioSerializer
import com.bellenor.sdk.config.BuildConfig
import com.bellenor.sdk.data.datastore.dataStore
import com.bellenor.sdk.domain.featuretoggle.FeatureToggleContext
import com.bellenor.sdk.domain.featuretoggle.FeatureToggleService
import com.bellenor.sdk.domain.featuretoggle.FeatureToggleVariant
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.SystemUtil
import com.bellenor.sdk.util.json.JSON
import io.getunleash.android.DefaultUnleash
import io.getunleash.android.UnleashConfig
import io.getunleash.android.data.UnleashContext
import io.getunleash.android.data.Variant
import io.getunleash.android.events.UnleashListener
import io.getunleash.android.events.UnleashReadyListener
import io.getunleash.android.events.UnleashStateListener
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.serialization.json.okio.decodeFromBufferedSource
import kotlinx.serialization.json.okio.encodeToBufferedSink
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okio.BufferedSink
import okio.BufferedSource

internal class FeatureToggleServiceImpl(androidContext: Context) : FeatureToggleService {

    /**
     * Completed only by the ready listener registered in start; isReady and waitUntilReady just
     * read it, so once completed it stays completed.
     */
    @Volatile
    private var readyDeferred = CompletableDeferred<Unit>()

    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope and the later start or
     * updateContext coroutines; on Main, unleash.start in start runs on the main thread once the
     * IO block returns.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Created on first access; emptyValue is what readers see when nothing has been written yet.
     */
    private val featureToggleContextStore: DataStore<FeatureToggleContext> by lazy {
        dataStore(
            name = "feature_toggle_context",
            serializer = FeatureToggleContextSerializer(),
            emptyValue = FeatureToggleContext()
        )
    }

    /**
     * Built on first use, which may be a lookup made before start. Polling and metrics both run
     * every INTERVAL, and each first run is delayed by the same amount.
     */
    private val unleash by lazy {
        DefaultUnleash(
            androidContext = androidContext,
            unleashConfig = UnleashConfig.newBuilder("Acme")
                .proxyUrl(proxyUrl)
                .clientKey(BuildConfig.unleashClientKey)
                .pollingStrategy.interval(INTERVAL)
                .pollingStrategy.delay(INTERVAL)
                .metricsStrategy.interval(INTERVAL)
                .metricsStrategy.delay(INTERVAL)
                .httpClient(buildOkhttpClient())
                .build()
        )
    }

    /**
     * compareAndSet lets only the first start call proceed, so start can't be re-run on this
     * instance.
     */
    private var started = AtomicBoolean(false)

    /**
     * Copy-on-write lets onStateChanged iterate while listeners are added or removed. A listener
     * added twice is notified twice, and remove drops one occurrence.
     */
    private val stateListeners = CopyOnWriteArrayList<StateListener>()

    private val unleashStateListener = object : UnleashStateListener {
        override fun onStateChanged() {
            logger.info("Unleash state changed")
            stateListeners.forEach {
                it.onStateChanged()
            }
        }
    }

    override fun addStateListener(listener: StateListener) {
        stateListeners.add(listener)
    }

    override fun getVariant(toggleName: String): FeatureToggleVariant? {
        return try {
            val variant = unleash.getVariant(toggleName, defaultVariant)
            // getting back the default instance itself means no variant was resolved
            if (variant === defaultVariant) {
                null
            } else {
                FeatureToggleVariant(name = variant.name, enabled = variant.enabled)
            }
        } catch (_: Throwable) {
            null
        }
    }

    override fun isEnabled(toggleName: String, defaultValue: Boolean): Boolean =
        try {
            unleash.isEnabled(toggleName, defaultValue)
        } catch (_: Throwable) {
            // Same fallback as getVariant: any Throwable yields the caller's default.
            defaultValue
        }

    /**
     * Tracks the ready listener, not unleash.isReady, so the two checks can disagree briefly.
     */
    override fun isReady(): Boolean = readyDeferred.isCompleted

    override fun refresh() {
        // Uses the client's own ready flag. A call made before it is ready is logged and dropped,
        // not queued.
        if (unleash.isReady()) {
            logger.info("refresh")
            unleash.refreshTogglesNowAsync()
        } else {
            logger.info("ignore to refresh, unleash is not ready")
        }
    }

    override fun removeStateListener(listener: StateListener) {
        stateListeners.remove(listener)
    }

    /**
     * Overrides are not applied; isEnabled and getVariant keep returning whatever the client
     * resolves.
     */
    override fun setEnabled(toggleName: String, enabled: Boolean) {
        logger.warn("setEnabled is not supported, toggleName: $toggleName, enabled: $enabled")
    }

    override fun setVariant(toggleName: String, variant: FeatureToggleVariant) {
        logger.warn("setVariant is not supported, toggleName: $toggleName, variant: $variant")
    }

    override fun start() {
        if (!started.compareAndSet(
                /* expectedValue = */ false,
                /* newValue = */ true
            )
        ) {
            logger.warn("already started, ignoring start call")
            return
        }
        logger.info("start")
        coroutineScope.launch(
            context = EmptyCoroutineContext,
            start = CoroutineStart.DEFAULT,
            block = {
                withContext(Dispatchers.IO) {
                    // The stored context is set before unleash.start, so the first fetch already
                    // carries the persisted user. If the flow emits nothing, an empty context is
                    // used.
                    val currentFeatureToggleContext =
                        featureToggleContextStore.data.firstOrNull() ?: FeatureToggleContext()
                    unleash.setContextAsync(currentFeatureToggleContext.toUnleashContext())
                }
                unleash.start(
                    listOf<UnleashListener>(
                        object : UnleashReadyListener {
                            override fun onReady() {
                                logger.info("Unleash is ready")
                                // complete succeeds only once; a repeated onReady leaves the
                                // deferred unchanged.
                                readyDeferred.complete(value = Unit)
                            }
                        },
                        unleashStateListener
                    )
                )
            }
        )
    }

    override fun updateContext(transform: suspend (t: FeatureToggleContext) -> FeatureToggleContext) {
        coroutineScope.launch(Dispatchers.IO) {
            // updateData passes the stored value to transform and returns what it persisted, and
            // that persisted value is what the client receives.
            val newFeatureToggleContext = featureToggleContextStore.updateData(transform)
            logger.info { "update feature toggle context: $newFeatureToggleContext" }
            unleash.setContextAsync(newFeatureToggleContext.toUnleashContext())
        }
    }

    override suspend fun waitUntilReady(timeoutMillis: Long) {
        // Once ready, isActive is false and the call returns at once. A non-positive timeoutMillis
        // makes withTimeout throw immediately; the timeout is logged and rethrown to the caller.
        if (readyDeferred.isActive) {
            logger.info("start waiting until ready...")
            try {
                withTimeout(timeMillis = timeoutMillis) {
                    readyDeferred.await()
                }
            } catch (e: TimeoutCancellationException) {
                logger.info("timeout waiting until ready")
                throw e
            }
            logger.info("finish waiting until ready")
        }
    }

    internal class FeatureToggleContextSerializer : OkioSerializer<FeatureToggleContext> {

        override val defaultValue: FeatureToggleContext = FeatureToggleContext()

        /**
         * An unreadable or malformed file gives an empty context instead of failing the DataStore
         * read, so the stored context is effectively reset until the next write.
         */
        override suspend fun readFrom(source: BufferedSource): FeatureToggleContext =
            try {
                JSON.decodeFromBufferedSource(source)
            } catch (_: Throwable) {
                FeatureToggleContext()
            }

        override suspend fun writeTo(t: FeatureToggleContext, sink: BufferedSink) {
            JSON.encodeToBufferedSink(value = t, sink = sink)
        }
    }

    internal companion object {
        /**
         * 60 000 ms, used for both the poll and metrics intervals and their initial delays.
         */
        private const val INTERVAL: Long = 60_000
        /**
         * Upper bound on how many group ids go into the groupId property.
         */
        private const val MAX_GROUP_ID_COUNT = 50
        /**
         * Fallback passed to getVariant and compared by reference there.
         */
        private val defaultVariant = Variant("disabled", false)
        private val logger = Logger(tag = "FeatureToggleService")

        /**
         * Evaluated on each access, but only read when the lazy client is built.
         */
        private val proxyUrl: String
            get() = when {
                BuildConfig.isProduction -> "https://features.acme.example/proxy"
                else -> "https://features.acme-dev.example/proxy"
            }

        private fun buildOkhttpClient(): OkHttpClient {
            val builder = OkHttpClient.Builder()
                .connectionPool(ConnectionPool())
                .dispatcher(Dispatcher())
            // Logs full request and response bodies through the SDK logger, only when logging is
            // enabled in the build.
            if (BuildConfig.isLoggable) {
                val loggingInterceptor = HttpLoggingInterceptor { message ->
                    logger.debug(message)
                }
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                builder.addNetworkInterceptor(loggingInterceptor)
            }
            return builder.build()
        }

        private fun FeatureToggleContext.toUnleashContext(): UnleashContext {
            val properties = LinkedHashMap<String, String>()
            properties["appVersion"] = BuildConfig.versionName
            properties["client"] = "android"
            // A null or empty countryCode falls back to the device default ISO3 code.
            properties["countryCode"] = countryCode.takeUnless { it.isNullOrEmpty() }
                ?: SystemUtil.defaultCountryIso3()
            if (groupIds.isNotEmpty()) {
                // Example: with 60 ids only the first 50 are joined, as "a,b,...". With
                // ["a","b","c"] the value is "a,b,c", and an empty list adds no groupId key.
                properties["groupId"] = when {
                    groupIds.size > MAX_GROUP_ID_COUNT -> groupIds.take(
                        n = MAX_GROUP_ID_COUNT
                    )

                    else -> groupIds
                }.joinToString(separator = ",")
            }
            // userId is passed through unchanged, null included.
            return UnleashContext(userId = userId, properties = properties)
        }
    }
}
