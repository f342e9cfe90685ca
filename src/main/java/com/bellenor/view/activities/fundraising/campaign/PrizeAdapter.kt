/*
 * Feeds a RecyclerView of campaign prizes laid out as a header row, one cell per product, and a
 * footer row. Adapter position 0 is the header and position dataSet.size + 1 is the footer.
 * Product i therefore sits at position i + 1, and every lookup subtracts one. The header shows a
 * loading spinner until update supplies a CampaignProducts object; update then replaces the
 * product list, hides the spinner and redraws everything. Header and footer text come from that
 * object, with string resources as fallbacks for the header. Under a GridLayoutManager the header
 * and footer span the full row, and product taps go to itemClickListener with the tapped product.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.fundraising.CampaignProduct
import com.bellenor.sdk.domain.model.fundraising.CampaignProducts
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.CampaignPrizeItemBinding
import com.bellenor.bellenor.databinding.CampaignPrizesFooterBinding
import com.bellenor.bellenor.databinding.CampaignPrizesHeaderBinding
import com.bellenor.utils.idToString
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.view.helper.IntentHelper
import java.util.Objects

internal class PrizeAdapter(
  private val inflater: LayoutInflater,
  private val imageLoader: ImageLoader,
  private val learnMoreIconUrl: String?,
  var itemClickListener: ((View, CampaignProduct) -> Unit),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * This is null until update is first called. While it is null, the header uses its resource
   * strings and the footer hides its learn-more row.
   */
  private var products: CampaignProducts? = null

  private val dataSet = ArrayList<CampaignProduct>()

  /**
   * Starts true so the header spinner shows before any data arrives. Only update changes it, and
   * it only sets it to false.
   */
  private var progressVisible = true

  private fun setSpanSizeLookup4Grid(recyclerView: RecyclerView) {
    val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
    // Other layout managers get no lookup, so the full-width header and footer apply only to
    // grids.
    if (layoutManager is GridLayoutManager) {
      val manager: GridLayoutManager = layoutManager
      manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
          // Example: with 3 products, positions 0 and 4 take the whole span count and positions 1
          // to 3 take one span each. dataSet.size is read on every call, so the lookup stays
          // correct after update changes the list.
          return if (position == 0 || position == 1 + dataSet.size) {
            manager.spanCount
          } else {
            1
          }
        }
      }
    }
  }

  override fun getItemCount(): Int {
    // The header and footer are always counted, so an empty product list still gives 2 items.
    return 1 + this.dataSet.size + 1
  }

  override fun getItemViewType(position: Int): Int {
    return if (position == 0) {
      ITEM_TYPE_HEADER
    } else if (position == this.dataSet.size + 1) {
      ITEM_TYPE_FOOTER
    } else {
      ITEM_TYPE_PRIZE
    }
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    this.setSpanSizeLookup4Grid(recyclerView)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is PrizeViewHolder) {
      val binding = holder.binding
      // Skips the header: position 1 maps to dataSet[0].
      val item = this.dataSet[position - 1]
      imageLoader.load(item.preview).dontAnimate().centerCrop().into(binding.image)
      binding.name.text = item.name
    } else if (holder is HeaderViewHolder) {
      val binding = holder.binding
      binding.progressLoading.visibility = if (this.progressVisible) View.VISIBLE else View.GONE
      // The title and the description each fall back to a resource string when they are null or
      // empty, which includes the time before update is called.
      if (!this.products?.title.isNullOrEmpty()) {
        binding.tvTitle.text = this.products?.title
      } else {
        binding.tvTitle.text = R.string.fc_prizes_title.idToString()
      }

      if (!this.products?.description.isNullOrEmpty()) {
        binding.tvDesc.text = this.products?.description
      } else {
        binding.tvDesc.text = R.string.fc_prizes_description.idToString()
      }
    } else if (holder is FooterViewHolder) {
      val footerBinding = holder.binding
      // The learn-more row needs both a link and a description; if either is null or empty, it is
      // hidden.
      if (this.products?.learnMoreLink.isNullOrEmpty() || this.products?.learnMoreDesc.isNullOrEmpty()) {
        footerBinding.learnMore.visibility = View.GONE
      } else {
        footerBinding.learnMore.visibility = View.VISIBLE
        footerBinding.learnMoreIcon.visibility =
          if (this.learnMoreIconUrl.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Clearing the view when there is no icon URL keeps an image loaded on an earlier bind
        // from staying visible.
        if (!this.learnMoreIconUrl.isNullOrEmpty()) {
          imageLoader.load(this.learnMoreIconUrl).into(footerBinding.learnMoreIcon)
        } else {
          imageLoader.clear(footerBinding.learnMoreIcon)
        }

        footerBinding.learnMoreText.text = this.products?.learnMoreDesc
        // The link is read from products when the row is tapped, not when it is bound.
        footerBinding.learnMore.setOnClickListener {
          IntentHelper.openInBrowser(
            it.context,
            this.products?.learnMoreLink,
          )
        }
      }
    }
  }

  /**
   * Each view type inflates its own binding without attaching it to parent, since RecyclerView
   * attaches rows itself.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    when (viewType) {
      ITEM_TYPE_HEADER -> {
        return HeaderViewHolder(
          Objects.requireNonNull(
            CampaignPrizesHeaderBinding.inflate(
              this.inflater,
              parent,
              false,
            ),
          ),
        )
      }
      ITEM_TYPE_FOOTER -> {
        return FooterViewHolder(
          Objects.requireNonNull(
            CampaignPrizesFooterBinding.inflate(
              this.inflater,
              parent,
              false,
            ),
          ),
        )
      }
      ITEM_TYPE_PRIZE -> {
        val prizeViewHolder: PrizeViewHolder =
          PrizeViewHolder(
            Objects.requireNonNull(
              CampaignPrizeItemBinding.inflate(
                this.inflater,
                parent,
                false,
              ),
            ),
          )
        // The listener is set once per holder and reads bindingAdapterPosition at tap time, so it
        // follows the holder when it is rebound. A tap that gets NO_POSITION is ignored.
        prizeViewHolder.binding.root.setOnClickListener { view: View ->
          val position = prizeViewHolder.bindingAdapterPosition
          if (position != RecyclerView.NO_POSITION) {
            this.itemClickListener.invoke(view, this.dataSet[position - 1])
          }
        }
        return prizeViewHolder
      }
      else -> {
        // Any view type other than the three constants throws an IllegalStateException.
        error("unsupported item view type")
      }
    }
  }

  @SuppressLint("NotifyDataSetChanged")
  fun update(products: CampaignProducts) {
    this.progressVisible = false
    this.products = products

    this.dataSet.clear()
    if (products.products != null) {
      this.dataSet.addAll(products.products!!)
    }
    // The whole list is refreshed because the header, footer and item count can all change at
    // once.
    notifyDataSetChanged()
  }

  internal class HeaderViewHolder(binding: CampaignPrizesHeaderBinding) :
    ViewBindingHolder<CampaignPrizesHeaderBinding>(
      binding,
    )

  internal class FooterViewHolder(binding: CampaignPrizesFooterBinding) :
    ViewBindingHolder<CampaignPrizesFooterBinding>(
      binding,
    )

  internal class PrizeViewHolder(binding: CampaignPrizeItemBinding) :
    ViewBindingHolder<CampaignPrizeItemBinding>(
      binding,
    )

  companion object {
    /**
     * These three values only have to differ from each other, since getItemViewType and
     * onCreateViewHolder compare against the same constants.
     */
    const val ITEM_TYPE_HEADER = 666
    const val ITEM_TYPE_FOOTER = 667
    const val ITEM_TYPE_PRIZE = 668
  }
}
