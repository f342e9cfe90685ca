/*
 * Loads Google Ad Manager native and custom-format ads, and adds targeting parameters to VAST
 * URLs. initialize applies the request configuration once and starts MobileAds on a background
 * scope, then runs a callback on the main thread. loadAd builds a request with NativeAdTargeter
 * and the user's tracking id. innerLoadAd turns the AdLoader callbacks into one suspending call
 * that returns the ad or throws IOException. Click and impression callbacks report to analytics,
 * and the two string helpers format ads for logging.
 */
package com.bellenor.ad

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.bellenor.app.AppConfig
import com.bellenor.app.BellenorAnalytics
import com.bellenor.sdk.config.AutoTestConfig
import com.bellenor.sdk.domain.session.Me
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

object AdManager : VastTargeter {

    /**
     * compareAndSet lets only the first initialize call proceed; every later call returns at once
     * and its afterInit never runs.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    /**
     * SupervisorJob keeps one failed launch from cancelling the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    var splashAd: CustomAd? = null

    fun initialize(context: Context, afterInit: () -> Unit) {
        if (!isMobileAdsInitializeCalled.compareAndSet(false, true)) {
            return
        }

        val requestConfigurationBuilder = RequestConfiguration.Builder()
        // Test device ids are set only when all three flags are false, so production and auto-test
        // runs send real requests.
        if (!AppConfig.PRODUCTION
            && !AppConfig.FOR_AUTO_TEST
            && !AutoTestConfig.ignoreTestDeviceIds
        ) {
            requestConfigurationBuilder.setTestDeviceIds(AdConstants.TEST_DEVICE_HASHED_IDS)
        }
        val requestConfiguration = requestConfigurationBuilder.build()
        // The configuration is applied before MobileAds.initialize is launched below.
        MobileAds.setRequestConfiguration(requestConfiguration)

        // If initialization throws, the error is logged and afterInit is not called.
        scope.launch {
            try {
                initialize(context)
                withContext(Dispatchers.Main) {
                    afterInit()
                }
            } catch (e: Exception) {
                gamLogger.loge("Failed to initialize MobileAds", e)
            }
        }
    }

    /**
     * Failure reaches the caller as an exception from innerLoadAd, not as a null result.
     */
    suspend fun loadAd(context: Context, request: AdRequest): BaseAd? {
        return withContext(Dispatchers.IO) {
            val gamBuilder = AdManagerAdRequest.Builder()

            val adTargeter = NativeAdTargeter(gamBuilder, request)
            // configure writes targeting into gamBuilder, so it must run before build.
            adTargeter.configure()

            val adManagerAdRequest = gamBuilder
                .setPublisherProvidedId(Me.trackingId)
                .build()

            innerLoadAd(context, request, adManagerAdRequest)
        }
    }

    private suspend fun initialize(context: Context) {
        // Suspends until MobileAds reports that initialization is complete; the status it passes
        // is ignored.
        suspendCancellableCoroutine<Unit> { continuation ->
            MobileAds.initialize(context.applicationContext) {
                continuation.resume(Unit)
            }
        }
    }

    suspend fun innerLoadAd(
        context: Context, request: AdRequest, adManagerAdRequest: AdManagerAdRequest
    ): BaseAd {
        return suspendCancellableCoroutine { continuation ->

            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

            // isCustomFormat selects the custom-format loader keyed by customTemplateId; otherwise
            // a plain native ad loader is used.
            val builder =
                if (request.unit.isCustomFormat) {
                    AdLoader.Builder(context, request.unit.id).forCustomFormatAd(
                        request.unit.customTemplateId,
                        NativeCustomFormatAd.OnCustomFormatAdLoadedListener { nativeCustomFormatAd ->
                            gamLogger.logi("custom native ad loaded: ${customAdToString(nativeCustomFormatAd)}")
                            // The loaded custom ad is wrapped with its unit and returned from the
                            // suspended call.
                            continuation.resume(
                                BaseAd.fromCustomNativeAd(nativeCustomFormatAd, request.unit)
                            )
                        },
                        null
                    )
                } else {
                    AdLoader.Builder(context, request.unit.id).forNativeAd { nativeAd: NativeAd ->
                        gamLogger.logi("native ad loaded: ${nativeAdToString(nativeAd)}")
                        if (!AppConfig.PRODUCTION) gamLogger.logi { "nativeAd.responseInfo: ${nativeAd.responseInfo}" }
                        // The native ad is wrapped with its unit and resumes the caller.
                        continuation.resume(BaseAd.fromNativeAd(nativeAd, request.unit))
                    }
                }

            // Video ads start muted; the listener below handles failure and analytics for both ad
            // kinds.
            builder.withNativeAdOptions(adOptions)
                .withAdListener(object : AdListener() {
                    override fun onAdClicked() {
                        gamLogger.logi("on ad clicked")
                        // Clicks are reported under the unit's mixpanelId.
                        BellenorAnalytics.getInstance().tapBrandPartnershipAd(request.unit.mixpanelId)
                    }

                    override fun onAdClosed() {
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // A load error becomes an IOException, rethrown from innerLoadAd and
                        // loadAd.
                        continuation.resumeWithException(IOException(loadAdError.toString()))
                    }

                    override fun onAdImpression() {
                        gamLogger.logi("on ad impression")
                        // Impressions report the mixpanelId together with the request's
                        // targetingCache.
                        BellenorAnalytics.getInstance().viewBrandPartnershipAd(request.unit.mixpanelId, request.targetingCache)
                    }

                    override fun onAdLoaded() {
                    }

                    override fun onAdOpened() {
                    }

                    override fun onAdSwipeGestureClicked() {
                    }
                })
                .build()
                .loadAd(adManagerAdRequest)

            // Loading is asynchronous, so this log usually appears before any load callback.
            gamLogger.logi("targeting: ${adManagerAdRequest.customTargeting}")

            // Cancelling the coroutine runs this empty handler and does not stop the ad request.
            continuation.invokeOnCancellation {
            }
        }
    }

    override suspend fun addVastTargeting(url: String, groupActivity: String, groupType: String): String {
        // toHttpUrl throws IllegalArgumentException if url is not a valid http or https URL.
        val httpUrlBuilder = url.toHttpUrl().newBuilder()
        val vastAdTargeter = VastAdTargeter(httpUrlBuilder, groupActivity, groupType)
        // The targeter adds query parameters to httpUrlBuilder, so the URL is built only after
        // configure.
        vastAdTargeter.configure()
        return httpUrlBuilder.build().toString().also { s -> gamLogger.logi("vast url: $s") }
    }

    /**
     * Builds a multi-line log entry; missing fields print as "null", and images list each image
     * URI.
     */
    internal fun nativeAdToString(ad: NativeAd) = buildString {
        appendLine("{")
        appendLine("  headline: ${ad.headline}")
        appendLine("  body: ${ad.body}")
        appendLine("  callToAction: ${ad.callToAction}")
        appendLine("  extras: ${ad.extras}")
        appendLine("  icon: ${ad.icon?.uri}")
        appendLine("  advertiser: ${ad.advertiser}")
        appendLine("  store: ${ad.store}")
        appendLine("  starRating: ${ad.starRating}")
        appendLine("  price: ${ad.price}")
        appendLine("  images: ${ad.images.map { it.uri?.toString() }}")
        append("}")
    }

    internal fun customAdToString(ad: NativeCustomFormatAd): String = buildString {
        val assetNames = ad.availableAssetNames
        // With no asset names, the ad's own toString is used instead.
        if (assetNames.isNullOrEmpty()) {
            append(ad.toString())
        } else {
            appendLine("{")
            for (assetName in assetNames) {
                // Each asset prints its text, else its image URI, else "null".
                append("  ").append(assetName).append(": ").appendLine(
                    ad.getText(assetName) ?: ad.getImage(assetName)?.uri
                )
            }
            append("}")
        }
    }

}
