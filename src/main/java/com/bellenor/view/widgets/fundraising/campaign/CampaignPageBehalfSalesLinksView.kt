/*
 * Shows a vertical list with one link row per seller entry, with the group entry added last.
 * `bind` rebinds the existing rows in place when their number matches the entries. Otherwise it
 * clears the rows and builds new ones. The button listener passed to `setOnButtonClickListener` is
 * kept in a field. It is pushed to the current and cached rows, and `initItemView` hands it to
 * each row it is given, so later rows get it too.
 */
package com.bellenor.view.widgets.fundraising.campaign

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignType
import com.bellenor.bellenor.R
import com.bellenor.view.widgets.ListLinearLayout

class CampaignPageBehalfSalesLinksView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ListLinearLayout<CampaignPageBehalfSalesLinkView>(context, attrs, defStyleAttr) {
    private var onButtonClickListener: CampaignPageBehalfSalesLinkView.OnButtonClickListener? = null
    fun bind(type: CampaignType, salesInfoList: List<Campaign.SalesInfo>?, groupSalesInfo: Campaign.SalesInfo?,
             customHintMessage: String?, imageLoader: ImageLoader) {
        // The group seller, if any, is shown after the individual sellers
        val amount = ArrayList<Campaign.SalesInfo>()
        if (salesInfoList != null) {
            amount.addAll(salesInfoList)
        }
        if (groupSalesInfo != null) {
            amount.add(groupSalesInfo)
        }
        val count = amount.size
        // When the row count already matches, each row is rebound rather than recreated. For
        // example, two sellers plus a group entry give three entries, and three existing rows are
        // simply rebound.
        if (count == itemViewCount) {
            for (i in 0 until count) {
                val info = amount[i]
                val itemView = getItemViewAt(i)
                // The third argument is true for an entry that equals `groupSalesInfo` by `==`.
                // The fourth argument is true only for the final row, which is the group entry
                // whenever one is present.
                itemView?.bind(type, info, info == groupSalesInfo, i == count - 1, customHintMessage, imageLoader)
            }
        } else {
            // When the counts differ, every row is dropped and the list is rebuilt from scratch,
            // so none of the old bindings survive.
            clearItemViews()
            for (i in 0 until count) {
                val info = amount[i]
                val itemView = addItemView()
                itemView?.bind(type, info, info == groupSalesInfo, i == count - 1, customHintMessage, imageLoader)
            }
        }
    }

    override fun getItemResourceId(): Int {
        return R.layout.campaign_page_behalf_sales_link_view
    }

    /**
     * Scans rows in order and returns the first one whose bound sales info has this id. Rows with
     * no sales info are skipped. Returns null when nothing matches.
     */
    fun getItemViewBySalesInfoId(infoId: String): CampaignPageBehalfSalesLinkView? {
        val count = itemViewCount
        for (i in 0 until count) {
            val itemView = getItemViewAt(i)
            val info = itemView?.salesInfo
            if (info != null && TextUtils.equals(info.id, infoId)) {
                return itemView
            }
        }
        return null
    }

    /**
     * Applies the stored listener only when it is non-null, so a row given to this method while no
     * listener is set keeps whatever listener it had.
     */
    override fun initItemView(itemView: CampaignPageBehalfSalesLinkView) {
        val listener = onButtonClickListener
        if (listener != null) {
            itemView.setOnButtonClickListener(listener)
        }
    }

    /**
     * Unlike `initItemView`, this passes a null listener straight through to every current and
     * cached row.
     */
    fun setOnButtonClickListener(listener: CampaignPageBehalfSalesLinkView.OnButtonClickListener?) {
        onButtonClickListener = listener
        val count = itemViewCount
        for (i in 0 until count) {
            val itemView = getItemViewAt(i)
            itemView?.setOnButtonClickListener(listener)
        }
        // Cached rows are updated as well as visible ones, so a cached row that is reused later
        // carries the current listener.
        for (itemView in getCachedItemViews()) {
            itemView?.setOnButtonClickListener(listener)
        }
    }

    init {
        orientation = VERTICAL
        // Sample items for the layout editor preview
        if (isInEditMode) {
            addItemView()
            addItemView()
        }
    }
}
