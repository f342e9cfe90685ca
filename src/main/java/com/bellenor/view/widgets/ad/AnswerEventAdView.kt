/*
 * Presents a custom ad as a panel three quarters of the screen high and tints the top bar and the
 * image's diagonal with the ad's brand color. Clicks are held back by default: onClick returns
 * early until setInterruptClickEvent(false) lets them through to the base view's handling. Besides
 * the ad data, the host sets the title, message, GIF, close and info listeners, and the visibility
 * of the ad and info icons.
 */
package com.bellenor.view.widgets.ad

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.ad.CustomAd
import com.bellenor.app.AppConfig
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.AdAnswerEventDialogBinding
import com.bellenor.utils.ScreenUtils
import com.bellenor.utils.throttleClick

class AnswerEventAdView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomAdView(context, attrs, defStyleAttr) {

    private val binding = AdAnswerEventDialogBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The height is worked out once, when the view is built; for example, a 1600 px screen
        // gives 1200 px. It is not recomputed later.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtils.getScreenHeight() * 3 / 4
        )
    }

    /**
     * Starts true, so taps on the ad do nothing until the host turns this off.
     */
    private var shouldInterruptClickEvent = true

    override val hasImage: Boolean = true

    /**
     * Overrides the base exposure time: 3000 ms when built for automated tests, otherwise 1000 ms.
     */
    override val exposureDuration: Long = if (AppConfig.FOR_AUTO_TEST) 3000L else 1000L

    override fun onBindAd(ad: CustomAd) {
        val color: Int = ad.brandColor ?: context.resources.getColor(R.color.default_ad_color)

        binding.llTop.backgroundTintList =
            ColorStateList(arrayOf<IntArray>(IntArray(0)), intArrayOf(color))

        binding.image.diagonalColor = color

        if (!ad.bodyImage.isNullOrEmpty()) {
            loadImage(ad.bodyImage, binding.image)
        } else {
            // Clears the image so a reused view does not keep showing a previous ad's picture.
            binding.image.setImageDrawable(null)
        }
    }

    override fun onClick(v: View) {
        if (shouldInterruptClickEvent) {
            return
        }
        super.onClick(v)
    }

    fun setInterruptClickEvent(interruptClickEvent: Boolean) {
        this.shouldInterruptClickEvent = interruptClickEvent
    }

    fun setCloseClickListener(clickListener: View.OnClickListener?) {
        binding.close.setOnClickListener(clickListener)
    }

    fun setInfoClickListener(clickListener: View.OnClickListener?) {
        binding.info.throttleClick {
            clickListener?.onClick(it)
        }
    }


    fun setAdIconVisibility(visible: Boolean) {
        // INVISIBLE, not GONE, so the icon keeps its space and the layout does not shift.
        binding.adIcon.visibility = if (visible) VISIBLE else INVISIBLE
    }

    fun setInfoIconVisibility(visible: Boolean) {
        binding.info.visibility = if (visible) VISIBLE else INVISIBLE
    }

    fun setTitle(string: String) {
        binding.textTitle.text = string
    }

    fun setMessage(charSequence: CharSequence) {
        binding.textMessage.text = charSequence
    }

    fun setGif(gifRawRes: Int) {
        binding.gifView.setImageResource(gifRawRes)
    }

}
