/*
 * Wraps a data adapter and splices a single ad row into its list at a position supplied by an
 * AdPositionCalculator. setAd stores the placement and calculator, then update recomputes the ad
 * position and notifies observers. The wrapped adapter's change observer runs the same two steps,
 * so the position is current before listeners query the list again. Each list call maps an outer
 * position to the data adapter by shifting rows after the ad down by one. The ad row itself comes
 * from the subclass through getAdView and bindAdView.
 */
package com.bellenor.feature.ad

import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.bellenor.ad.BaseAd
import com.bellenor.view.widgets.ad.IAdView

abstract class AdListAdapter(val dataAdapter: BaseAdapter) : BaseAdapter() {

    companion object {
        /**
         * Reported as the view type of the ad row.
         */
        private const val ITEM_TYPE_AD = Int.MIN_VALUE
    }

    /**
     * -1 when no ad has been set; otherwise the value last stored by updateAdPosition, which can
     * itself be -1.
     */
    private val adPosition: Int
        get() = adItem?.position ?: -1

    private val availableAdItem: AdItem?
        get() = if (isAdAvailable) adItem else null

    /**
     * The ad counts only while enabled and placed at a non-negative position; every position
     * mapping below goes through this check.
     */
    private val isAdAvailable: Boolean
        get() = isAdEnabled && adPosition >= 0


    private var adItem: AdItem? = null
    /**
     * Updates the ad position before notifying, so this adapter's own observers never read a stale
     * position after the data changes.
     */
    private val childDataChangeObserver: DataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            updateAdPosition()
            notifyDataSetChanged()
        }
    }

    var isAdEnabled: Boolean = true
        set(value) {
            // Assigning the current value again skips the recompute and notification.
            if (field != value) {
                field = value
                update()
            }
        }

    init {
        // Any change reported by the data adapter now reaches childDataChangeObserver.
        dataAdapter.registerDataSetObserver(childDataChangeObserver)
    }

    override fun getCount(): Int {
        // An empty data adapter yields zero rows even when an ad is available; otherwise one row
        // is added for the ad, e.g. 5 data rows with the ad at 2 gives 6.
        return if (dataAdapter.count == 0) 0 else dataAdapter.count + if (isAdAvailable) 1 else 0
    }

    override fun getItem(position: Int): Any {
        val ad = availableAdItem
        val item: Any? = if (ad != null) {
            when {
                // Rows before the ad map straight through, rows after it read position - 1, and
                // the ad row returns the AdItem itself; e.g. with the ad at 2, outer row 4 reads
                // data item 3.
                position < ad.position -> dataAdapter.getItem(position)
                position != ad.position -> dataAdapter.getItem(position - 1)
                else -> ad
            }
        } else {
            dataAdapter.getItem(position)
        }

        return item!!
    }

    override fun getItemId(position: Int): Long {
        // Ids are outer positions, so a data item's id shifts by one when the ad moves before it.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return availableAdItem?.let {
            when {
                // Same mapping as getItem: the ad row gets ITEM_TYPE_AD, and later rows take the
                // type of the previous data position.
                position < it.position -> dataAdapter.getItemViewType(position)
                position != it.position -> dataAdapter.getItemViewType(position - 1)
                else -> ITEM_TYPE_AD
            }
        } ?: dataAdapter.getItemViewType(position)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view1: View?
        val ad = availableAdItem
        if (ad != null) {
            when {
                position < ad.position -> {
                    view1 = dataAdapter.getView(position, convertView, parent)
                }
                position == ad.position -> {
                    // A recycled ad view is rebound; otherwise a new one is created
                    val isCreating = convertView == null || convertView !is IAdView<*>
                    val view2 = if (isCreating) {
                        getAdView(parent)
                    } else {
                        convertView!!
                    }
                    // Binding runs for both new and reused views; isCreating tells the subclass
                    // which case it is.
                    bindAdView(ad.placement, view2, isCreating, parent)
                    view1 = view2
                }
                else -> {
                    view1 = dataAdapter.getView(position - 1, convertView, parent)
                }
            }

        } else {
            view1 = dataAdapter.getView(position, convertView, parent)
        }

        return view1!!
    }

    override fun getViewTypeCount(): Int {
        // One extra type is reserved for the ad row even when no ad is set or it is disabled.
        return dataAdapter.viewTypeCount + 1
    }

    fun setAd(placement: BaseAd, positionCalculator: AdPositionCalculator) {
        adItem = AdItem(placement, positionCalculator)
        update()
    }

    fun update() {
        updateAdPosition()
        notifyDataSetChanged()
    }


    /**
     * Returns whether the stored position changed. With no data or no ad item the position is -1;
     * a result past the end is clamped to dataCount, placing the ad after the last row, e.g. 4
     * data rows and a result of 9 store 4.
     */
    protected open fun updateAdPosition(): Boolean {
        val previewsPosition = adPosition;

        val dataCount = dataAdapter.count
        var position: Int
        if (dataCount < 1 || adItem == null) {
            position = -1
        } else {
            // The calculator may return -1, which leaves the ad unavailable.
            position = adItem!!.positionCalculator.calculate()
        }
        if (position >= dataCount) {
            position = dataCount
        }
        if (adItem != null) {
            adItem!!.position = position
        }

        if (previewsPosition != position) {
            AdViewLogger.logi{ ("AD position changed from $previewsPosition to $position") }
            return true
        }
        return false
    }

    /**
     * Called only when the incoming convertView is null or not an IAdView.
     */
    abstract fun getAdView(parent: ViewGroup): View
    abstract fun bindAdView(ad: BaseAd, view: View, isCreating: Boolean, parent: ViewGroup)

    /**
     * position stays -1 until updateAdPosition stores a value.
     */
    private class AdItem constructor(var placement: BaseAd, var positionCalculator: AdPositionCalculator) {
        var position: Int = -1
    }
}
