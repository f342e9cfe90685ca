/*
 * Shows a bellenor item as a full cover image inside the base ad view and hides the weather lines,
 * info button and icons that the shared page-image layout also holds. The caller passes the image
 * loader and an index at bind time. One lazily made URL tracker is reused across binds, so the
 * loader always reads the URL from the same object. Taps on the info button are throttled before
 * they reach the caller's listener.
 */
package com.bellenor.view.widgets.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import com.bellenor.ad.CustomAd
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ItemBellenorPageImageFrameBinding
import com.bellenor.utils.throttleClick

/**
 * Fills the cover image from the bellenor's own image URL, or from a bundled drawable picked by index
 * when no URL is set.
 */
class AdWeatherView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomAdView(context, attrs, defStyleAttr) {

    private val binding = ItemBellenorPageImageFrameBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Created on the first bind that has a URL and kept for the life of the view; each such bind
     * overwrites its URL with set before the loader reads it.
     */
    private val tracker: ImageLoader.UrlTracker by lazy {
        ImageLoader.UrlTracker()
    }

    fun bindData(imageLoader: ImageLoader, bellenor: Bellenor, imageResIndex: Int) {
        if (bellenor.imageUrl.isNullOrEmpty()) {
            // An index outside 0..4 matches no branch, so the cover keeps whatever image it
            // already held, for example from an earlier bind.
            when (imageResIndex) {
                0 -> {
                    binding.coverImage.setImageResource(R.drawable.ad_weather_1)
                }
                1 -> {
                    binding.coverImage.setImageResource(R.drawable.ad_weather_2)
                }
                2 -> {
                    binding.coverImage.setImageResource(R.drawable.ad_weather_5)
                }
                3 -> {
                    binding.coverImage.setImageResource(R.drawable.ad_weather_4)
                }
                4 -> {
                    binding.coverImage.setImageResource(R.drawable.ad_weather_5)
                }
            }
        } else {
            tracker.set(bellenor.imageUrl)
            imageLoader.displayBellenorImage(
                binding.coverImage,
                tracker
            )
        }
        // Runs after either branch, so every bind hides these parts of the layout whatever the
        // image source.
        binding.weatherLine1.isGone = true
        binding.weatherLine2.isGone = true
        binding.info.isGone = true
        binding.icon1.isGone = true
        binding.icon2.isGone = true
    }

    fun setInfoClickListener(clickListener: View.OnClickListener?) {
        // The listener is wrapped here; passing null still installs a throttled handler that does
        // nothing.
        binding.info.throttleClick {
            clickListener?.onClick(it)
        }
    }

    override fun onBindAd(ad: CustomAd) {
    }
}
