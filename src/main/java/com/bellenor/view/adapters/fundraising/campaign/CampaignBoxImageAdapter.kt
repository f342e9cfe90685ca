/*
 * Binds campaign box images into views, sized and rounded by the values last passed to update.
 * When there are two or more images, the adapter reports MAX_ITEM_COUNT rows and wraps each
 * position back onto the real list, so the images repeat in order across a very long run. With
 * zero or one image, the real count is used and nothing repeats. One click listener is shared by
 * all image views.
 */
package com.bellenor.view.adapters.fundraising.campaign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection
import com.bellenor.bellenor.databinding.CampaignItemCampaignBoxImageBinding
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.ViewBindingHolder

import java.util.Comparator

import kotlinx.coroutines.CoroutineScope

class CampaignBoxImageAdapter(
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader,
    private val onImageClickListener: View.OnClickListener?,
) : ListRecyclerAdapter<FrcHomeSection.Image, ViewBindingHolder<CampaignItemCampaignBoxImageBinding>>() {

    override val coroutineScope: CoroutineScope? = null
    override val itemComparator: Comparator<FrcHomeSection.Image>? = null
    override val itemDiffCallback = CampaignBoxImageAdapterItemDiffCallback()

    /**
     * Stays null until update is first called; until then, binding leaves the root layout params
     * alone.
     */
    private var imageSize: Pair<Int, Int>? = null
    private var radius = 0F

    /**
     * Radius and size are stored before submitList, so any row bound after this call uses them;
     * rows already on screen keep their old look until they are bound again.
     */
    fun update(data: List<FrcHomeSection.Image>?, size: Pair<Int, Int>, radius: Float) {
        this.radius = radius
        imageSize = size
        submitList(data)
    }

    override fun getItem(position: Int): FrcHomeSection.Image {
        val realCount = super.getItemCount()
        val adjustPosition = if (position >= realCount) {
            // Wraps the position onto the real list, for example 4 images and position 10 give 10
            // % 4 = 2.
            position % realCount
        } else {
            position
        }
        return super.getItem(adjustPosition)
    }

    override fun getItemCount(): Int {
        val realCount = super.getItemCount()
        // A single image is not repeated.
        return if (realCount <= 1) {
            realCount
        } else {
            MAX_ITEM_COUNT
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewBindingHolder<CampaignItemCampaignBoxImageBinding> {
        val binding = CampaignItemCampaignBoxImageBinding.inflate(inflater, parent, false)
        val holder = ViewBindingHolder(binding)

        // Set once per holder at creation; the listener gets the clicked view, not its position.
        binding.singleImage.setOnClickListener(onImageClickListener)

        return holder
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<CampaignItemCampaignBoxImageBinding>,
        position: Int,
    ) {
        val item = getItem(position)

        with(holder.binding) {
            // set corner radius and size of the view
            singleImage.radius = radius

            imageSize?.let { (width, height) ->
                if (root.width != width || root.height != height) {
                    root.layoutParams = RecyclerView.LayoutParams(width, height)
                }
            }

        }

        imageLoader.load(item.url).into(holder.binding.singleImage)
    }
    companion object {
        const val MAX_ITEM_COUNT = 3000000
    }
}
