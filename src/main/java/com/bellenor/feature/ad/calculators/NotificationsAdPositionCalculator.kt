/*
 * Sets up the list calculator for notification lists: the ad height comes from its own dimension
 * resource with 60% scaled by font size, and neither child views nor row types supply heights.
 */
package com.bellenor.feature.ad.calculators

import android.view.View
import android.widget.BaseAdapter
import android.widget.ListView
import com.bellenor.feature.ad.AdPositionCalculator
import com.bellenor.bellenor.R
import kotlin.LazyThreadSafetyMode.NONE

class NotificationsAdPositionCalculator constructor(listView: ListView, adapter: BaseAdapter, onConditionChangedListener: AdPositionCalculator.OnConditionChangedListener) : ListViewAdPositionCalculator(listView, adapter, onConditionChangedListener) {

    override val adEstimateHeight: Int by lazy(NONE) { estimateHeight(R.dimen.estimate_notification_list_ad_height, 0.6) }

    override fun getChildViewType(view: View): Int? = null

    override fun getViewDefaultHeight(viewType: Int): Int? = null
}
