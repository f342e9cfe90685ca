/*
 * Shows a splash ad inside the view that `BaseCustomAdView` provides. The layout is inflated into
 * this view when it is built. `onBindAd` paints the image's diagonal with the ad's brand color, or
 * a default color from resources, hides the ad label for internal ads, and loads the body image.
 * `recordAdDisplayed` records the impression by launching a use case in a coroutine.
 */
package com.bellenor.view.widgets.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bellenor.ad.CustomAd
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ViewSplashAdsBinding
import com.bellenor.usecase.ad.RecordSplashAdDisplayedUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseCustomAdView(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with this view as its parent, so its children attach here at
     * construction and are ready before any ad is bound.
     */
    private val binding: ViewSplashAdsBinding = ViewSplashAdsBinding.inflate(LayoutInflater.from(context), this)

    override val hasImage: Boolean get() = true

    fun getDiagonalViewHeight() = binding.adImage.diagonalHeight

    override fun onBindAd(ad: CustomAd) {
        binding.adImage.diagonalColor = ad.brandColor ?: resources.getColor(R.color.default_ad_color)
        // Internal ads hide the ad label; external ads show it.
        binding.adText.isGone = ad.isInternal
        loadImage(ad.bodyImage, binding.adImage)
    }

    /**
     * Clicks on the splash ad are deliberately ignored here.
     */
    override fun onClick(view: View) {}

    override fun recordAdDisplayed() {
        // Fall back to an IO scope when the context has no lifecycle
        val viewScope = (context as? LifecycleOwner)?.lifecycleScope ?: CoroutineScope(Dispatchers.IO)
        // When the context is a `LifecycleOwner`, the recording job is tied to its lifecycle and
        // is cancelled along with it.
        viewScope.launch {
            RecordSplashAdDisplayedUseCase().invoke()
        }
    }

}
