package com.bellenor.feature.ad

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.bellenor.ad.AdPlacement
import com.bellenor.router.Promotion
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.VisibilityHelper

/**
 * This class provides a skeletal implementation of the IAdView interface,
 * to minimize the effort required to implement this interface.
 */
abstract class BaseAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    adClickable: Boolean = true
) : ConstraintLayout(context, attrs, defStyleAttr), IAdView {

    /** The subject that listens for advert exposure events. */
    var onAdvertViewListener: OnAdvertViewedListener? = null

    /** The subject that listens for advert image events. */
    var onImageLoadedListener: OnImageLoadedListener? = null


    /** group gid */
    var groupGid: String? = null

    /** minimum visible percent of the advert */
    private val minVisiblePercent = 50

    /** object to manage advert exposure events */
    private val exposureHelper: ViewExposureHelper by lazy {
        // Lazy because hasImage comes from the subclass and is not ready during base construction.
        // The advert counts as viewed after 1000 ms of continuous display.
        ViewExposureHelper(1000, hasImage)
    }

    /** object to manage advert visible events */
    private val visibilityHelper: VisibilityHelper by lazy {
        // Lazy because adView comes from the subclass. Visibility changes are judged against the
        // 50 percent threshold.
        VisibilityHelper(adView, minVisiblePercent) { _, isVisible ->
            notifyDisplayStateChange(isVisible)
        }
    }

    override val isExposureRequired: Boolean = true

    /**########################     properties      #####################################*/

    /** The flag that marks whether an advert has been viewed. */
    private val isViewed: Boolean
        get() = ad?.isViewed ?: false

    override var ad: AdPlacement? = null
        set(value) {
            // Re-assigning the same advert is ignored, so a running exposure countdown is not
            // reset.
            if (field != value) {
                field = value
                bindAd(value)
            }
        }

    init {
        // If the view is not clickable, ignoring the corresponding logic.
        if (adClickable) {
            setOnClickListener {
                // There is a corresponding advert.
                val ad = this.ad ?: return@setOnClickListener

                // Notification ad has been clicked.
                ad.onClicked()

                if (ad.isInternal && ad.deeplink.isNotEmpty()) {
                    // Internal advert with a deeplink, navigate inside the app.
                    Promotion.navigate(context, ad.deeplink)
                } else if (ad.redirectUrl.isNotEmpty()) {
                    // A redirect url is present, launch a browser.
                    IntentHelper.openInBrowser(context, ad.redirectUrl)
                }
            }
        }
    }

    /**############################   method   ############################################*/

    /**
     * Binds an advert.
     */
    private fun bindAd(data: AdPlacement?) {
        // The view shows an advert.
        data?.onPresent()
        // A null advert binds nothing.
        data ?: return

        // Initializes the listening for exposure events.
        exposureHelper.isImageLoaded = false
        exposureHelper.setAd(data)

        // Runs after setAd so that image callbacks from the subclass reach the new advert's timer.
        bindAdInner(data)

        // Checks the visibility so that the exposure of the advert can start.
        post { if (isExposureRequired) visibilityHelper.checkVisibility() }
    }

    /**
     * Bind mandatory advert part.
     */
    protected abstract fun bindAdInner(data: AdPlacement)

    /**
     * Reports changes in the visible parts of the advert.
     */
    internal fun notifyDisplayStateChange(isVisible: Boolean) {
        // Only tracked while exposure is required and the advert hasn't been viewed yet.
        if (isExposureRequired && !isViewed) {
            // Only a change of value starts or cancels the countdown.
            exposureHelper.isDisplaying = isVisible
        }
    }

    /**
     * Load an advert image. When [notifySuccess] is set, a successful load is reported
     * through [notifyImageLoaded].
     */
    protected fun loadImage(url: String?, imageView: ImageView, notifySuccess: Boolean = true) {
        // With no URL nothing is loaded and no success is reported. If hasImage is true, the
        // exposure countdown then never starts.
        if (url.isNullOrEmpty()) return

        if (notifySuccess) {
            // Only a successful load is reported; a failure just shows the error drawable.
            Glide.with(this)
                .load(url)
                .centerCrop()
                .into(AdImageTarget(imageView))
        } else {
            Glide.with(this)
                .load(url)
                .centerCrop()
                .into(imageView)
        }
    }

    /**
     * Reports image load status.
     */
    override fun notifyImageLoaded(loaded: Boolean) {
        // Only tracked while exposure is required and the advert hasn't been viewed yet.
        if (isExposureRequired && !isViewed) {
            // Reports the image load status.
            exposureHelper.isImageLoaded = loaded

            onImageLoadedListener?.onImageLoaded()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isExposureRequired) {
            visibilityHelper.registerListener(this)
        }
    }

    override fun onDetachedFromWindow() {
        if (isExposureRequired) {
            // Stops the countdown so an advert that is no longer attached cannot finish exposure.
            exposureHelper.cancel()
            exposureHelper.isDisplaying = false
            visibilityHelper.unregisterListener(this)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Listens to the exposure event of each advert.
     */
    private inner class AdExposureTimer(val ad: AdPlacement, total: Long, interval: Long) :
        CountDownTimer(total, interval) {
        override fun onFinish() {
            // advert exposure
            AdViewLogger.logd { "advert(id:${ad.id}) exposure time finished" }

            // Once the advert is marked viewed, isViewed turns true and later visibility and image
            // reports are ignored.
            ad.onViewed()
            onAdvertViewListener?.onViewed()
        }

        override fun onTick(millisUntilFinished: Long) {
            // advert exposure
            AdViewLogger.logd { "advert(id:${ad.id}) exposure time updated, time remaining: $millisUntilFinished ms" }
        }
    }

    /**
     * Image target that reports a successfully loaded advert image.
     */
    private inner class AdImageTarget(imageView: ImageView) :
        CustomViewTarget<ImageView, Drawable>(imageView) {
        override fun onLoadFailed(errorDrawable: Drawable?) {
            view.setImageDrawable(errorDrawable)
        }

        override fun onResourceCleared(placeholder: Drawable?) {
            view.setImageDrawable(placeholder)
        }

        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            view.setImageDrawable(resource)
            notifyImageLoaded(true)
        }
    }

    /**
     * This class listens for an event that an advert is visible.
     */
    private inner class ViewExposureHelper(
        private val timeMilliseconds: Long,
        private val hasImage: Boolean
    ) {

        /**########################     properties      #####################################*/

        /** The flag that indicates if the advert is visible. */
        @Volatile
        var isDisplaying = false
            set(value) {
                // Repeated reports of the same state do not restart the countdown.
                if (field != value) {
                    field = value
                    tryRestartOrCancelTimer()
                }
            }

        @Volatile
        var isImageLoaded = false
            set(value) {
                if (field != value) {
                    field = value
                    // Image state only matters when the advert needs an image.
                    if (hasImage) {
                        tryRestartOrCancelTimer()
                    }
                }
            }

        /** The flag that indicates whether the countdown starts. */
        @Volatile
        private var isTimerActive = false

        /** advert exposure timer */
        private var timer: AdExposureTimer? = null

        /**############################   method   ############################################*/
        /**
         * cancelling the exposure timing of the advert
         */
        fun cancel() {
            if (!isTimerActive) return
            timer?.cancel()
            isTimerActive = false
        }

        /**
         * Restart timing exposure.
         */
        fun restart() {
            if (isTimerActive) {
                timer?.cancel()
            }
            // Always counts from the full duration. For example, 800 ms visible, then hidden, then
            // visible again needs another full 1000 ms.
            timer?.start()
            isTimerActive = true
        }

        /**
         * Set the advert to be displayed. AdvertViewTimer instances need to be started whenever they need to be exposed
         */
        fun setAd(ad: AdPlacement) {
            // Inside run, cancel() is the old CountDownTimer's own cancel, which stops its
            // countdown.
            timer?.run {
                cancel()
                timer = null
                isTimerActive = false
            }
            // The new timer starts now if the advert is still displayed. It ticks every 500 ms, so
            // a 1000 ms exposure logs about two ticks.
            timer = AdExposureTimer(ad, timeMilliseconds, 500)
            if (!ad.isViewed) tryRestartOrCancelTimer()
        }


        /**
         * Component status logic, which needs to be restarted or canceled when judging timing exposure.
         */
        fun tryRestartOrCancelTimer() = if (isDisplaying && (!hasImage || isImageLoaded)) {
            restart()
            true
        } else {
            cancel()
            false
        }

    }

    /**
     * interface to notification advert exposure
     */
    interface OnAdvertViewedListener {

        /**
         * notification advert exposure
         */
        fun onViewed()
    }

    /**
     * interface to notification advert image load
     */
    interface OnImageLoadedListener {

        /**
         * notification advert image load
         */
        fun onImageLoaded()
    }
}
