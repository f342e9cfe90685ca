/*
 * Shows a clickable custom ad and records its impression once the ad has stayed visible long
 * enough. Visibility changes from VisibilityHelper and image-load results from loadImage both feed
 * ViewExposureHelper. That helper runs an AdExposureTimer only while the view is displayed and,
 * for image ads, only once the image has loaded. Assigning ad resets that state, builds a fresh
 * timer and posts one visibility check. Attaching registers the visibility listener; detaching
 * stops the timer and unregisters it.
 */
package com.bellenor.view.widgets.ad

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bellenor.ad.CustomAd
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.feature.ad.AdViewLogger
import com.bellenor.router.Promotion
import com.bellenor.router.Router
import com.bellenor.view.helper.VisibilityHelper

abstract class BaseCustomAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IAdView<CustomAd>, View.OnClickListener {

    interface OnImageLoadedListener {
        fun onImageLoaded()
    }

    /**
     * The helper reads minVisiblePercent and overlappedView once, on first access, so
     * overlappedView has to be set before the view is attached or an ad is assigned.
     */
    private val visibilityHelper: VisibilityHelper by lazy {
        VisibilityHelper(this, minVisiblePercent, overlappedView) { view, visible ->
            AdViewLogger.logi("advert view visibility changed: $visible")
            notifyDisplayStateChange(visible)
        }
    }

    var onImageLoadedListener: OnImageLoadedListener? = null

    private var imageLoader: ImageLoader? = null

    var overlappedView: View? = null

    open val hasImage: Boolean = false

    open val exposureDuration: Long = 1000

    open val isExposureRequired: Boolean = true

    /**
     * Reading exposureDuration and hasImage lazily lets the helper see a subclass's overrides, as
     * long as first use comes after construction.
     */
    private val exposureHelper: ViewExposureHelper by lazy {
        ViewExposureHelper(exposureDuration, hasImage)
    }

    override var ad: CustomAd? = null
        set(value) {
            field = value
            onAdChanged(field)
        }

    private val minVisiblePercent = 50

    init {
        setOnClickListener(this)
    }

    fun setImageLoader(imageLoader: ImageLoader) {
        this.imageLoader = imageLoader
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isExposureRequired) {
            visibilityHelper.registerListener(this)
        }
    }

    override fun onClick(v: View) {
        val ad = ad ?: return
        // Deeplinks containing the ad scheme go through Router; every other non-empty link goes to
        // Promotion. Both paths log the tap. An ad with no deeplink hands the click to the ad
        // itself.
        if (!ad.deeplink.isNullOrEmpty()) {
            if (ad.deeplink.contains("bellenor://ad"))
                Router.route(
                    context,
                    ad.deeplink,
                    null,
                    "direct"
                )
            else
                Promotion.navigate(context, ad.deeplink)
            BellenorAnalytics.getInstance().tapBrandPartnershipAd(ad.unit.mixpanelId, ad.deeplink)
        } else {
            ad.performClick("ctaText")
        }
    }

    /**
     * Passing notifySuccess as false loads the image without counting it towards exposure. This
     * suits secondary images that shouldn't start the timer.
     */
    fun loadImage(
        imageUrl: String?, imageView: ImageView, notifySuccess: Boolean = true
    ) {
        if (imageUrl.isNullOrEmpty()) {
            return
        }
        if (imageLoader == null) {
            imageLoader = ImageLoader.from(context)
        }
        imageLoader?.load(imageUrl)
            ?.centerCrop()
            ?.listener(object : RequestListener<Drawable> {

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (notifySuccess) {
                        AdViewLogger.logi("advert image loaded: $imageUrl")
                        notifyImageLoaded(true)
                    }
                    // Returning false lets Glide go on to put the drawable into imageView.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failed load never sets the image-loaded flag, so for an ad with hasImage
                    // the exposure timer stays stopped.
                    return false
                }

            })
            ?.into(imageView)
    }

    override fun onDetachedFromWindow() {
        if (isExposureRequired) {
            // The timer is cancelled directly because setDisplaying returns early when the flag is
            // already false and would then leave a running timer in place.
            exposureHelper.cancel()
            exposureHelper.setDisplaying(false)
            visibilityHelper.unregisterListener(this)
        }
        super.onDetachedFromWindow()
    }

    open fun recordAdDisplayed(): Unit {}

    private var pendingCheckVisibility = false

    /**
     * A null ad changes nothing, so the previous ad's timer and flags remain.
     */
    private fun onAdChanged(ad: CustomAd?) {
        if (null != ad) {
            // The image flag is cleared before the new timer is built, so an image ad waits for
            // its own image rather than the previous one.
            exposureHelper.setImageLoaded(false)
            exposureHelper.setAd(ad)
            onBindAd(ad)
            // Several assignments before the next frame collapse into one posted visibility check,
            // which runs after layout.
            if (!pendingCheckVisibility) {
                pendingCheckVisibility = true
                post {
                    if (isExposureRequired) {
                        visibilityHelper.checkVisibility()
                    }
                    pendingCheckVisibility = false
                }
            }
        }
    }

    private fun notifyDisplayStateChange(displaying: Boolean) {
        // Once the ad reports it has been viewed, visibility changes no longer drive the timer.
        if (isExposureRequired && !isViewed()) {
            exposureHelper.setDisplaying(displaying)
        }
    }

    private fun isViewed(): Boolean {
        return ad?.isViewed == true
    }

    private fun notifyImageLoaded(loaded: Boolean) {
        if (isExposureRequired) {
            exposureHelper.setImageLoaded(loaded)
            onImageLoadedListener?.onImageLoaded()
        }
    }

    /**
     * The timer runs only while displaying is true and either hasImage is false or the image has
     * loaded. For example, an image ad that becomes visible before its image arrives stays
     * cancelled until setImageLoaded(true) restarts it.
     */
    inner class ViewExposureHelper(
        private val timeMilliseconds: Long,
        private val hasImage: Boolean
    ) {

        @Volatile
        private var isDisplaying: Boolean = false

        @Volatile
        private var isTimerActive: Boolean = false

        @Volatile
        private var isImageLoaded: Boolean = false

        private var timer: AdExposureTimer? = null

        fun cancel() {
            if (!isTimerActive) {
                return
            }
            timer?.cancel()
            isTimerActive = false
        }

        fun isDisplaying(): Boolean {
            return isDisplaying
        }

        fun isImageLoaded(): Boolean {
            return isImageLoaded
        }

        /**
         * CountDownTimer.start counts from the full duration, so a flicker out of view and back
         * resets the exposure count instead of resuming it.
         */
        fun restart() {
            if (isTimerActive) {
                timer?.cancel()
            }
            timer?.start()
            isTimerActive = true
        }

        fun setAd(ad: CustomAd) {
            timer?.let {
                timer?.cancel()
                timer = null
                isTimerActive = false
            }
            // The new timer starts now if the display and image conditions already hold, otherwise
            // when they are next met.
            timer = AdExposureTimer(ad, timeMilliseconds, 500)
            // An ad already marked viewed still gets a timer, but the timer isn't started here. A
            // null isViewed counts as not viewed.
            if (ad.isViewed != true) {
                tryRestartOrCancelTimer()
            }
        }

        fun setDisplaying(displaying: Boolean) {
            if (isDisplaying == displaying) {
                return
            }

            isDisplaying = displaying
            tryRestartOrCancelTimer()
        }

        fun setImageLoaded(imageLoaded: Boolean) {
            if (isImageLoaded != imageLoaded) {
                isImageLoaded = imageLoaded
                // When hasImage is false, image-load changes are recorded but don't affect the
                // timer.
                if (hasImage) {
                    tryRestartOrCancelTimer()
                }
            }
        }

        fun tryRestartOrCancelTimer(): Boolean {
            return if (isDisplaying && (!hasImage || isImageLoaded)) {
                restart()
                true
            } else {
                cancel()
                false
            }
        }
    }

    /**
     * With the default 1000 ms duration and a 500 ms interval, onTick logs about twice before
     * onFinish records the impression.
     */
    inner class AdExposureTimer(
        private val ad: CustomAd,
        totalTime: Long,
        interval: Long
    ) :
        CountDownTimer(totalTime, interval) {
        override fun onFinish() {
            AdViewLogger.logd { "advert(name:${ad.title}) exposure time finished" }
            ad.recordImpression()
            // The subclass hook runs after the impression has been recorded on the ad.
            recordAdDisplayed()
        }

        override fun onTick(millisUntilFinished: Long) {
            AdViewLogger.logd {
                "advert(name:${ad.title}) exposure time updated, time remaining: $millisUntilFinished ms"
            }
        }
    }
}
