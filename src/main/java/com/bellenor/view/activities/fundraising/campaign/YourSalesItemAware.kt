/*
 * Labels each sales info item in a TextListLinearLayoutView with its seller name, and gives null
 * when the item itself is null.
 */
package com.bellenor.view.activities.fundraising.campaign

import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.view.widgets.TextListLinearLayoutView

class YourSalesItemAware : TextListLinearLayoutView.ItemAware<Campaign.SalesInfo?>() {
    override fun getName(item: Campaign.SalesInfo?): CharSequence? = item?.sellerName
}
