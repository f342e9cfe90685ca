/*
 * Shows one ad banner row in a list, keeps the latest banner data and passes scroll events on to
 * the bound banner view. update stores the data and calls notifyChanged with whether that data is
 * non-null. onBindViewHolder records the bound view and pushes the stored data into it. Each
 * created view gets the shared image loader and a click listener that opens the home bonus page.
 */
package com.bellenor.view.adapters.spondpage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bellenor.app.glide.ImageLoader
import com.bellenor.bellenor.R
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.GenericViewHolder
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.widgets.BellenorPageAdBanner
import com.bellenor.vm.AdBannerViewModel

class AdBannerAdapter(
    private val context: Context,
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader,
) : BaseSingleViewAdapter<GenericViewHolder<BellenorPageAdBanner>>(false) {

    private var data: AdBannerViewModel.Data? = null

    /**
     * Set only in onBindViewHolder and never cleared here, so onScroll does nothing until a holder
     * has been bound.
     */
    private var adBanner: BellenorPageAdBanner? = null

    fun onScroll() {
        adBanner?.onScroll()
    }

    fun update(data: AdBannerViewModel.Data?) {
        this.data = data
        notifyChanged(data != null)
    }

    override fun onBindViewHolder(holder: GenericViewHolder<BellenorPageAdBanner>, position: Int) {
        // Kept so that onScroll can reach the view that is currently bound.
        adBanner = holder.rootView
        holder.rootView.update(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<BellenorPageAdBanner> {
        return GenericViewHolder((inflater.inflate(R.layout.bellenor_page_ad_banner, parent, false) as BellenorPageAdBanner).apply {
            setImageLoader(imageLoader)
            setInAppClickListener(object : BellenorPageAdBanner.InAppClickListener {
                override fun onJoinBonusClick() {
                    IntentHelper.goHome(this@AdBannerAdapter.context, IntentHelper.HomePageType.BONUS)
                }
            })
        })
    }
}
