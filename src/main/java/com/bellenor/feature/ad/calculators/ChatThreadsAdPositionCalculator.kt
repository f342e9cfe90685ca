/*
 * Places the ad in a chat thread list: each ChatThreadView child is measured as view type 0, and
 * the ad height comes from a dimension resource with 60% scaled by font size.
 */
package com.bellenor.feature.ad.calculators

import android.view.View
import android.widget.BaseAdapter
import android.widget.ListView
import com.bellenor.feature.ad.AdPositionCalculator
import com.bellenor.bellenor.R
import com.bellenor.view.widgets.ChatThreadView
import kotlin.LazyThreadSafetyMode.NONE

class ChatThreadsAdPositionCalculator constructor(listView: ListView, adapter: BaseAdapter, onConditionChangedListener: AdPositionCalculator.OnConditionChangedListener) : ListViewAdPositionCalculator(listView, adapter, onConditionChangedListener) {

    override val adEstimateHeight: Int by lazy(NONE) { estimateHeight(R.dimen.estimate_chat_list_ad_height, 0.6) }

    override fun getChildViewType(view: View): Int? = (view as? ChatThreadView)?.let { 0 }

    /**
     * With no default heights, calculate returns -1 for any row type not yet measured.
     */
    override fun getViewDefaultHeight(viewType: Int): Int? = null
}
