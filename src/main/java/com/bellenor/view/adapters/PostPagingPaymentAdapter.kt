/*
 * Paging adapter for payment posts, whose item views resolve currency codes through a map held
 * here. Each inflated PostPagingPaymentView gets a getCurrency lambda that reads the adapter's
 * current currencyMap each time it is called. Replacing the map through updateCurrencyMap and
 * redrawing all rows therefore makes existing views use the new currencies.
 */
package com.bellenor.view.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.ui.model.UiPaymentPostItem
import com.bellenor.bellenor.R
import com.bellenor.view.widgets.PostPagingPaymentView

class PostPagingPaymentAdapter(
    context: Context,
    override val imageLoader: ImageLoader,
    onPostClick: (UiPaymentPostItem, PostPagingAdapter.PostClickType) -> Unit = ::ignorePaymentPostClick,
) : PostPagingAdapter<UiPaymentPostItem, PostPagingPaymentView>(context, COMPARATOR, onPostClick) {

    private var currencyMap: Map<String, Currency> = emptyMap()

    override fun inflateItemView(inflater: LayoutInflater, parent: ViewGroup): PostPagingPaymentView {
        return (inflater.inflate(R.layout.post_paging_payment_view, parent, false) as PostPagingPaymentView).apply {
            getCurrency = { code -> lookupCurrency(code) }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateCurrencyMap(newMap: Map<String, Currency>) {
        // The redraw is skipped only when both the old and new maps are empty; any other
        // replacement, even one with equal contents, rebinds every row.
        if (currencyMap.isNotEmpty() || newMap.isNotEmpty()) {
            currencyMap = newMap
            notifyDataSetChanged()
        }
    }

    companion object {

        /**
         * Items match by id, and contents match by equality of the whole item, so an item whose
         * fields change under the same id is treated as changed, not as a new item.
         */
        val COMPARATOR = object : DiffUtil.ItemCallback<UiPaymentPostItem>() {
            override fun areContentsTheSame(oldItem: UiPaymentPostItem, newItem: UiPaymentPostItem) = oldItem == newItem
            override fun areItemsTheSame(oldItem: UiPaymentPostItem, newItem: UiPaymentPostItem) = oldItem.id == newItem.id
        }

        private fun ignorePaymentPostClick(item: UiPaymentPostItem, clickType: PostPagingAdapter.PostClickType) {
            // Ignore
        }

        /**
         * Written as an extension on the adapter so the lambda can read the private currencyMap;
         * an unknown code returns null.
         */
        private fun PostPagingPaymentAdapter.lookupCurrency(code: String): Currency? {
            return currencyMap[code]
        }

    }

}
