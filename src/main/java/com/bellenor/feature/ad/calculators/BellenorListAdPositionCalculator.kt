/*
 * Adapts the shared ListView ad-position logic to the bellenor list. It tells the base class which
 * child views are section headers or items and what height to assume for each type and for an ad.
 * The type code from getChildViewType is passed back into getViewDefaultHeight, so both
 * when-blocks must use the same codes.
 */
package com.bellenor.feature.ad.calculators

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.bellenor.feature.ad.AdPositionCalculator
import com.bellenor.bellenor.R
import com.bellenor.view.adapters.BellenorListAdapter
import com.bellenor.view.widgets.BellenorListItemView

class BellenorListAdPositionCalculator(
    listView: ListView,
    adapter: BellenorListAdapter,
    onConditionChangedListener: AdPositionCalculator.OnConditionChangedListener,
) : ListViewAdPositionCalculator(listView, adapter, onConditionChangedListener) {

    /**
     * Computed on first read and then cached; NONE mode takes no lock, so this value should be
     * read from one thread only.
     */
    override val adEstimateHeight: Int by lazy(LazyThreadSafetyMode.NONE) {
        estimateHeight(R.dimen.estimate_event_list_ad_height, 0.6)
    }

    // 1 = section header, 0 = bellenor item
    override fun getChildViewType(view: View): Int? = when {
        // A TextView counts as a header only when it has the section id; any other TextView falls
        // through to null.
        view is TextView && view.id == R.id.bellenor_list_section -> 1
        view is BellenorListItemView -> 0
        else -> null
    }

    /**
     * Only codes 1 and 0 get a default height; any other code gives null.
     */
    override fun getViewDefaultHeight(viewType: Int) = when (viewType) {
        1 -> estimateHeight(R.dimen.estimate_event_list_section_height, 0.8)
        0 -> estimateHeight(R.dimen.estimate_event_list_item_height, 0.6)
        else -> null
    }
}
