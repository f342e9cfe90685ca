/*
 * Lists each seller's sales as a labelled text row. Count-based campaigns get their ticket text
 * during `bind`. For price-based campaigns, `bind` starts a currency load into `currencyTarget`,
 * which forwards the result to `onCurrencyLoaded` to write each revenue. That callback does
 * nothing until a campaign has been bound, and it reads from whichever campaign was bound most
 * recently.
 */
package com.bellenor.view.widgets.fundraising.campaign

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bellenor.controller.loaders.CurrencyLoader
import com.bellenor.loader.DataTarget
import com.bellenor.loader.SimpleDataTarget
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.bellenor.R
import com.bellenor.view.widgets.HorizontalLabeledTextView
import com.bellenor.view.widgets.ListLinearLayout

class CampaignPageSalesTextListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ListLinearLayout<HorizontalLabeledTextView>(context, attrs, defStyleAttr) {
    private var campaign: Campaign? = null
    private val currencyTarget: DataTarget<Currency> = object : SimpleDataTarget<Currency>(true) {
        override fun onDataUpdated(data: Currency?) {
            onCurrencyLoaded(data)
        }
    }

    override fun initItemView(itemView: HorizontalLabeledTextView) {}
    override fun getItemResourceId(): Int {
        return R.layout.campaign_page_sales_text
    }

    private fun onCurrencyLoaded(currency: Currency?) {
        // Guards against a currency result arriving before any campaign is bound.
        if (campaign == null) {
            return
        }
        if (campaign!!.type.isPriceBasedGoal) {
            // Only rows with both a view and a sales entry are written. For example, with three
            // rows and two entries, only rows 0 and 1 get revenue text.
            val count = Math.min(itemViewCount, campaign!!.salesInfoCount)
            for (i in 0 until count) {
                val itemView = getItemViewAt(i)
                if (currency != null) {
                    val salesInfo = campaign!!.salesInfo[i]
                    itemView?.setText(currency.simpleFormat(salesInfo.totalRevenue))
                } else {
                    // A missing currency blanks the revenue text instead of leaving stale values.
                    itemView?.setText("")
                }
            }
        }
    }

    fun bind(campaign: Campaign) {
        this.campaign = campaign
        val salesInfoList = campaign.salesInfo
        val count = salesInfoList?.size ?: 0
        // Rows are rebuilt only when the number of entries changes; otherwise the existing rows
        // are relabelled in place.
        if (count != itemViewCount) {
            clearItemViews()
            for (i in 0 until count) {
                addItemView()
            }
        }
        for (i in 0 until count) {
            // The `!!` cannot fail here, because a null list gives a count of 0 and the loop never
            // runs.
            val salesInfo = salesInfoList!![i]
            val itemView = getItemViewAt(i)
            // A lone seller gets the fixed string resource label rather than their seller name.
            if (count == 1) {
                itemView?.setLabel(R.string.fc_your_sales)
            } else {
                itemView?.setLabel(salesInfo.sellerName)
            }
            if (campaign.type.isCountBasedGoal) {
                val count1 = salesInfo.itemSaleCount
                itemView?.setText(resources.getQuantityString(R.plurals.fc_x_tickets, count1, count1))
            }
        }
        // The view hides itself entirely when there are no sales entries.
        visibility = if (count <= 0) View.GONE else View.VISIBLE
        // Revenue texts are filled in once the campaign currency is loaded
        if (count > 0 && campaign.type.isPriceBasedGoal) {
            CurrencyLoader.instance.load(campaign.currency).into(currencyTarget)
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
