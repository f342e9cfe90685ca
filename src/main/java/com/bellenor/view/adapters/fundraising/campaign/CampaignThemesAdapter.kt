/*
 * Lists campaign themes, one row each. A row loads the theme image as a centre-cropped bitmap with
 * the holder's placeholder, or clears the image when the theme has none or no ImageLoader is set.
 */
package com.bellenor.view.adapters.fundraising.campaign

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.fundraising.CampaignTheme
import com.bellenor.bellenor.databinding.CampaignThemeItemBinding
import com.bellenor.view.adapters.ListRecyclerAdapter
import java.util.Comparator
import kotlinx.coroutines.CoroutineScope

class CampaignThemesAdapter(
    private val inflater: LayoutInflater,
) : ListRecyclerAdapter<CampaignTheme, ThemeViewHolder>() {

    override val coroutineScope: CoroutineScope? = null

    /**
     * Must be set before rows bind for images to load. Rows bound while it is null stay cleared
     * until they are bound again.
     */
    var imageLoader: ImageLoader? = null

    override val itemDiffCallback: DiffUtil.ItemCallback<CampaignTheme>? = null

    override val itemComparator: Comparator<CampaignTheme>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        val binding = CampaignThemeItemBinding.inflate(inflater, parent, false)
        return ThemeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val theme = getItem(position)
        if (theme.themeImage.isNotEmpty() && imageLoader != null) {
            imageLoader!!.forBitmap()
                .load(theme.themeImage)
                .placeholder(holder.placeholder)
                .centerCrop()
                .into(holder.binding.image)
        } else {
            // Clearing keeps a recycled row from showing an earlier theme's image.
            holder.imageView.setImageDrawable(null)
        }
    }
}
