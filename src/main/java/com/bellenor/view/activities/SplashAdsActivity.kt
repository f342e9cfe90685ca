/*
 * Shows a splash overlay, with the preloaded splash ad if there is one, then animates it away and
 * reports back through a callback. tryDisplaySplash is the entry point. It stores the callback and
 * checks whether the splash has not yet been shown and the launching intent asked for it. If so,
 * it pauses edge-to-edge, sets the gradient after layout, and shows the ad or hides the ad view.
 * Both paths schedule the exit animation after a delay: 3 s with an ad, 1 s without, or 10 s with
 * an ad in auto-test builds. If a shared-element enter transition is set, they first wait up to
 * 800 ms for it. When the animation ends, the overlay is hidden, edge-to-edge resumes, the ad is
 * destroyed and the callback receives true. If the splash is skipped, the ad is destroyed, the
 * overlay hidden and the callback receives false straight away.
 */
package com.bellenor.view.activities

import android.transition.Transition
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bellenor.ad.AdManager
import com.bellenor.ad.CustomAd
import com.bellenor.ad.gamLogger
import com.bellenor.app.AppConfig
import com.bellenor.sdk.config.AutoTestConfig
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityMainBinding
import com.bellenor.utils.dp
import com.bellenor.utils.postToMainThread

abstract class SplashAdsActivity : AbstractBellenorActivity() {

    companion object {
        const val EXTRA_DISPLAY_SPLASH_ADVERT = "display_advert"

        // Maximum time to wait for the shared element enter transition before continuing
        private const val SHARED_ELEMENT_TRANSITION_MAX_WAIT_MS = 800L
    }

    /**
     * The Boolean is true when the splash actually played and false when it was skipped.
     */
    private var onFinished: ((Boolean) -> Unit)? = null

    /**
     * Evaluated once. Auto-test builds show the splash only when enabled for UI tests, and every
     * build also needs the intent extra.
     */
    private val needDisplaySplash by lazy {
        (!AppConfig.FOR_AUTO_TEST || AutoTestConfig.enableSplashForUiTest)
                && intent.getBooleanExtra(EXTRA_DISPLAY_SPLASH_ADVERT, false)
    }

    /**
     * Set only after the exit animation completes, so any later tryDisplaySplash call takes the
     * skip path.
     */
    @Volatile
    private var splashDisplayed = false

    private val timeoutNoAdvert: Long = 1000L
    private val timeoutIfHasAdvert: Long = if (AppConfig.FOR_AUTO_TEST) 10000 else 3000

    @Volatile
    private var isEndAnimationPlaying = false
    /**
     * Makes the shared-element wait happen at most once for this activity.
     */
    private var hasWaitedForSharedElementTransition = false

    abstract val binding: ActivityMainBinding

    private fun applySplashGradient() {
        val gradientHeight = binding.adView.getDiagonalViewHeight() / 2f
        // Uses half of the ad view's diagonal height. If that is zero or negative, for example
        // before layout, it falls back to 70 dp.
        binding.splashView.setGradient(if (gradientHeight <= 0) 70.dp().toFloat() else gradientHeight)
    }

    private fun onAdvertLoaded(ad: CustomAd) {
        gamLogger.logi(">>> onAdvertLoaded, id = ${ad.hashCode()}")
        binding.adView.ad = ad
        binding.adView.isVisible = true

        val adColor: Int? = ad.brandColor

        if (adColor != null) {
            binding.llTop.setBackgroundColor(adColor)
        } else {
            binding.llTop.setBackgroundColor(resources.getColor(R.color.default_ad_color))
        }

        // 延迟执行动画
        postAnimationDelay(timeoutMs = timeoutIfHasAdvert)
    }

    private fun onNoAdvertLoaded() {
        gamLogger.logi(">>> splash advert is null, ignore")
        binding.adView.isVisible = false
        // 延迟执行动画
        postAnimationDelay(timeoutNoAdvert)
    }

    private fun postAnimationDelay(timeoutMs: Long) {
        val enterTransition = window.sharedElementEnterTransition

        // Only the first call with a transition present waits for it. Later calls schedule the
        // delay directly.
        if (!hasWaitedForSharedElementTransition && enterTransition != null) {
            hasWaitedForSharedElementTransition = true
            postAnimationDelayAfterSharedElementTransition(enterTransition, timeoutMs)
            return
        }

        postAnimationDelayInternal(timeoutMs)
    }

    private fun postAnimationDelayAfterSharedElementTransition(
        transition: Transition,
        timeout: Long
    ) {
        var posted = false
        lateinit var listener: Transition.TransitionListener

        // Continues at most once, whether the transition ends, is cancelled or the wait times out
        fun postDelayOnce() {
            if (posted) {
                return
            }

            posted = true
            // Detaches the listener so later ends or cancels of the same transition do nothing.
            transition.removeListener(listener)
            postAnimationDelayInternal(timeout)
        }

        listener = object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {}

            override fun onTransitionEnd(transition: Transition) {
                postDelayOnce()
            }

            override fun onTransitionCancel(transition: Transition) {
                postDelayOnce()
            }

            override fun onTransitionPause(transition: Transition) {}

            override fun onTransitionResume(transition: Transition) {}
        }

        transition.addListener(listener)
        // Fallback for a transition that never reports end or cancel. Example with an ad: if the
        // transition ends at 300 ms, the animation starts at about 3300 ms; otherwise it starts at
        // about 3800 ms.
        postToMainThread(SHARED_ELEMENT_TRANSITION_MAX_WAIT_MS) {
            postDelayOnce()
        }
    }

    private fun postAnimationDelayInternal(timeoutMs: Long) {
        gamLogger.logi(">>> post the animation runnable, delay= $timeoutMs")
        postToMainThread(
            timeoutMs,
            Runnable {
                startEndAnimation()
            }
        )
    }

    private fun startEndAnimation() {
        // Starts the animation once only, even if it was scheduled more than once.
        if (isEndAnimationPlaying) {
            return
        }

        gamLogger.logi(">>> splash advert : startEndAnimation")

        // The exit animation lasts 300 ms, and onAnimationEnd runs when it finishes.
        binding.splashView.startAnimation(300L) { onAnimationEnd() }
        isEndAnimationPlaying = true
    }

    private fun onAnimationEnd() {
        // If the activity is closing, splashDisplayed stays false and the callback is never
        // called.
        if (isFinishing || isDestroyed) {
            return
        }
        resumeEdgeToEdge()

        splashDisplayed = true
        binding.splashView.visibility = View.GONE

        destroyAdvert()
        onFinished?.invoke(true)
    }

    /**
     * Becomes true once the overlay is gone, whether through the animation or the skip path.
     */
    val isSplashEnded: Boolean
        get() = binding.splashView.isGone

    private fun destroyAdvert() {
        AdManager.splashAd?.destroy()
        // Clearing the shared reference stops a later splash from reusing a destroyed ad.
        AdManager.splashAd = null
    }

    override fun onDestroy() {
        // Releases the ad even if the activity dies in the middle of the splash.
        destroyAdvert()
        super.onDestroy()
    }

    fun tryDisplaySplash(onFinished: (triggered: Boolean) -> Unit) {
        this.onFinished = onFinished

        gamLogger.logi(">>> splashDisplayed = $splashDisplayed  /  needDisplaySplash = $needDisplaySplash")

        if (splashDisplayed.not() && needDisplaySplash) {
            pauseEdgeToEdge()
            binding.splashView.post { applySplashGradient() }
            val splashAd = AdManager.splashAd
            if (splashAd != null) {
                onAdvertLoaded(splashAd)
            } else {
                onNoAdvertLoaded()
            }
        } else {
            // 销毁广告
            destroyAdvert()
            binding.splashView.visibility = View.GONE
            this.onFinished?.invoke(false)
        }
    }
}
