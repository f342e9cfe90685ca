/*
 * Displays one AdWeatherView row for the bellenor's image. bindBellenor keeps the bellenor and
 * shows the row only when an image URL exists. onBindViewHolder then hands the image loader, the
 * bellenor and adFlag to the view. Taps on the frame go to onImageFrameClickListener, and the info
 * control opens an AdInfoDialog.
 */
package com.bellenor.view.adapters.spondpage

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.GenericViewHolder
import com.bellenor.view.dialogs.AdInfoDialog
import com.bellenor.view.widgets.ad.AdWeatherView
import kotlin.random.Random

/**
 * Shows the bellenor's image inside an AdWeatherView.
 */
class ImageFrameAdapter(
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader
) : BaseSingleViewAdapter<GenericViewHolder<AdWeatherView>>(false) {

    var onImageFrameClickListener: (() -> Unit)? = null

    private var bellenor: Bellenor? = null

    /**
     * Lazy, so it is drawn once per adapter and stays the same across rebinds. The result lies in
     * 0..4; for example, a draw of 37 gives 2.
     */
    private val adFlag by lazy {
        Random.nextInt(100) % 5
    }

    fun bindBellenor(bellenor: Bellenor) {
        this.bellenor = bellenor
        // The row appears only when the bellenor has a non-empty image URL.
        notifyChanged(!bellenor.imageUrl.isNullOrEmpty())
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenericViewHolder<AdWeatherView> {
        val view = AdWeatherView(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.setOnClickListener { onImageFrameClickListener?.invoke() }
        view.setInfoClickListener { AdInfoDialog(parent.context).show() }
        return GenericViewHolder(view)
    }

    override fun onBindViewHolder(holder: GenericViewHolder<AdWeatherView>, position: Int) {
        // Does nothing until a bellenor has been bound.
        bellenor?.let { holder.rootView.bindData(imageLoader, it, adFlag) }
    }
}
