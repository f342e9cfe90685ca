/*
 * Loads custom and native ads for an ad unit and keeps non-splash ads in a per-unit cache with a
 * short expiry. The subscribe flows call loadAd, which checks toggles, age and an ad-free period,
 * then serves a fresh cached ad or runs a load use case and caches the result. Splash ads go
 * through loadSplashWithTimeout, which also preloads the body image through Glide within the time
 * limit. onCleared sets isActive to false and destroys cached ads. After that, custom ads are
 * destroyed instead of emitted and no new ads are cached.
 */
package com.bellenor.vm

import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bellenor.ad.AdRequest
import com.bellenor.ad.AdUnit
import com.bellenor.ad.AdvanceAd
import com.bellenor.ad.BaseAd
import com.bellenor.ad.CustomAd
import com.bellenor.ad.gamLogger
import com.bellenor.app.AppConfig
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.data.datastore.SplashPreferenceStore
import com.bellenor.sdk.domain.featuretoggle.FeatureToggles
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.usecase.ad.CheckSplashAdFrequencyUseCase
import com.bellenor.usecase.ad.IsInAdFreePeriodUseCase
import com.bellenor.usecase.ad.LoadCustomAdUseCase
import com.bellenor.usecase.ad.LoadNativeAdUseCase
import com.bellenor.usecase.ad.RecordFirstLaunchTimeUseCase
import com.bellenor.usecase.ad.RecordLastAccessedGroupActivityUseCase
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class AdViewModel : ViewModel() {
  /**
   * Read by the flows and loadAd; only onCleared sets it to false.
   */
  private var isActive = true
  /**
   * Holds one entry per unit: the time the ad was cached, in milliseconds, and the ad.
   */
  private val cacheMap: ConcurrentHashMap<AdUnit, Pair<Long, BaseAd>> = ConcurrentHashMap()

  fun subscribeCustomAd(request: AdRequest) = flow {
    // The cast yields null if the loader returned some other BaseAd type, and that null is
    // emitted.
    val ad = loadAd(request, false) as? CustomAd

    // When the flow runs after clearing, nobody will show the ad, so it is destroyed rather than
    // emitted.
    if (!isActive) {
      ad?.destroy()
    } else {
      emit(ad)
    }
  }

  fun subscribeNativeAd(request: AdRequest) = flow {
    val ad = loadAd(request, true) as? AdvanceAd
    emit(ad)
  }

  private fun isAdult(): Boolean {
    return Me.age >= 18
  }

  private fun isBirthdayNotSet(): Boolean {
    return Me.dateOfBirth.isNullOrEmpty()
  }

  private suspend fun isToggleEnabled(adUnit: AdUnit): Boolean {
    // Feature toggles not loaded yet: fall back to the stored splash setting.
    if (adUnit == AdUnit.SPLASH_SCREEN && !FeatureToggles.isReady) {
      return SplashPreferenceStore.getIsSplashAdEnabled()
    }

    // Only the video bumper has its own toggle; every other unit, including a splash once toggles
    // are ready, uses the brand partner toggle.
    return when (adUnit) {
      AdUnit.VIDEO_BUMPER -> FeatureToggles.isVideoBumperEnabled
      else -> FeatureToggles.isBrandPartnerAdsEnabled
    }
  }

  private suspend fun loadAd(request: AdRequest, isNativeAd: Boolean): BaseAd? {
    val adUnit = request.unit
    val disabled = !isAdEnabled(adUnit)

    if (disabled) {
      gamLogger.logw("BrandPartnerAds is disabled, or user is under 18")
      return null
    }

    // skipCache forces a new load, and the new ad then replaces and destroys the cached one.
    val advert = if (request.skipCache) null else getAdvertFromCache(adUnit)

    if (advert != null) {
      return advert
    }

    val newAuc =
        if (isNativeAd) {
          LoadNativeAdUseCase(request)
        } else {
          LoadCustomAdUseCase(request)
        }

    // A null result is returned as is, with no analytics event and nothing cached.
    val baseAd = newAuc()
    if (baseAd != null) {
      BellenorAnalytics.getInstance().eligibelBrandPartnershipAd(adUnit.mixpanelId)
      // After clearing, the ad is still returned but is not cached, so onCleared never destroys
      // it.
      if (isActive) {
        cacheAdvert(adUnit, baseAd)
      }
    }

    return baseAd
  }

  private fun cacheAdvert(adUnit: AdUnit, adPlacement: BaseAd) {
    // cacheAdvert is the only writer of cacheMap, so a splash unit never has an entry and
    // isAdExisting is false for it.
    if (adUnit === AdUnit.SPLASH_SCREEN) return // don't need to cache splash ad.

    // The displaced ad is destroyed before its entry is overwritten.
    cacheMap[adUnit]?.second?.destroy()
    cacheMap[adUnit] = System.currentTimeMillis() to adPlacement
  }

  private fun getAdvertFromCache(adUnit: AdUnit): BaseAd? {
    val (lastExposureTime, ad) = cacheMap[adUnit] ?: return null

    val now = System.currentTimeMillis()
    // With EXPIRE_TIME 30_000 and an ad cached at t=0, a request at 29_999 gets the cached ad; at
    // 30_000 the entry is removed and destroyed, and loadAd fetches a new one.
    if (now - lastExposureTime >= EXPIRE_TIME) {
      cacheMap.remove(adUnit)?.second?.destroy()
      return null
    }

    return ad
  }

  fun loadSplashWithTimeout(timeoutMs: Long, imageLoader: ImageLoader): Deferred<CustomAd?> =
      viewModelScope.async { loadSplashWithTimeoutBody(timeoutMs, imageLoader) }

  // The splash ad counts only once its body image is in the image cache, all within timeoutMs.
  private suspend fun loadSplashWithTimeoutBody(timeoutMs: Long, imageLoader: ImageLoader): CustomAd? {
    var loaded: CustomAd? = null
    val result =
        withTimeoutOrNull(timeoutMs) {
          val ad = loadAd(AdRequest.Builder().unit(AdUnit.SPLASH_SCREEN).build(), false) as? CustomAd
          loaded = ad
          val image = ad?.bodyImage
          // An ad without a body image is accepted at once; a failed preload gives null, which
          // destroys the ad below.
          if (image.isNullOrEmpty() || loadAdvertImage(image, imageLoader)) ad else null
        }
    if (result == null) loaded?.destroy()
    return result
  }

  private suspend fun recordFirstLaunchTimeBlock() = RecordFirstLaunchTimeUseCase()()

  private suspend fun recordLastAccessedGroupActivityBlock(groupActivity: String?) =
      RecordLastAccessedGroupActivityUseCase(groupActivity)()

  internal suspend fun loadAdvertImage(url: String, imageLoader: ImageLoader): Boolean {
    // The listener resumes once, with true or false. Returning false leaves Glide's own handling
    // in place, and preload() fills the cache without a view.
    return suspendCancellableCoroutine { continuation ->
      imageLoader
          .load(url)
          .listener(
              object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                  continuation.resume(false)
                  return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                  continuation.resume(true)
                  return false
                }
              })
          .preload()
    }
  }

  private fun needRemoveFromCache(adUnit: AdUnit): Boolean {
    // Entries for these two units stay in cacheMap after clearing; entries for all other units are
    // removed.
    return adUnit != AdUnit.SPONSORED_NOTIFICATIONS && adUnit != AdUnit.SPONSORED_MESSAGES
  }

  suspend fun isAdEnabled(adUnit: AdUnit): Boolean {
    if (!isToggleEnabled(adUnit)) {
      return false
    }
    // A missing birthday counts as eligible; only a set birthday with an age under 18 blocks ads.
    if (!isBirthdayNotSet() && !isAdult()) {
      return false
    }

    // An active ad-free period disables every unit.
    return !IsInAdFreePeriodUseCase()()
  }

  override fun onCleared() {
    // Set first, so loads that finish later stop caching and emitting.
    isActive = false

    val deleteList = mutableListOf<AdUnit>()
    cacheMap.forEach { (adUnit, pair) ->
      val (_, ad) = pair
      ad.destroy()
      if (needRemoveFromCache(adUnit)) {
        deleteList.add(adUnit)
      }
    }

    deleteList.forEach { adUnit -> cacheMap.remove(adUnit) }
  }

  fun recordFirstLaunchTime() = launchCatching { recordFirstLaunchTimeBlock() }

  fun recordLastAccessedGroupActivity(groupActivity: String?) = launchCatching {
    recordLastAccessedGroupActivityBlock(groupActivity)
  }

  fun isAdExisting(adUnit: AdUnit): Boolean {
    // This is true even for an expired entry, because expiry is only checked in
    // getAdvertFromCache.
    return cacheMap[adUnit] != null
  }

  fun shouldDisplaySplashAd() = launchCatching {
    // The frequency use case runs only when splash ads are enabled.
    if (!isAdEnabled(AdUnit.SPLASH_SCREEN)) return@launchCatching false
    return@launchCatching CheckSplashAdFrequencyUseCase()()
  }

  companion object {
    /**
     * The value is in milliseconds: 10 s for automated test builds and 30 s otherwise.
     */
    private val EXPIRE_TIME = if (AppConfig.FOR_AUTO_TEST) 10_000 else 30_000
  }
}
