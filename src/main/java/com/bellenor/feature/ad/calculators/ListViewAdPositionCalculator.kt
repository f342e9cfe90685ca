/*
 * Estimates how many list rows fit in the ListView's visible area above a reserved ad height, and
 * returns that row index as the ad position. While the list is attached, a global layout listener
 * records header heights and the tallest measured child per view type, then calls
 * onConditionChangedListener so the owner can recalculate. calculate subtracts the ad estimate and
 * header heights from the visible rect height and walks the wrapped adapter's rows using recorded
 * or default heights until the space runs out. Subclasses supply the ad estimate, the
 * child-to-type mapping and default heights.
 */
package com.bellenor.feature.ad.calculators

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.BaseAdapter
import android.widget.HeaderViewListAdapter
import android.widget.ListView
import androidx.annotation.DimenRes
import androidx.annotation.FloatRange
import com.bellenor.feature.ad.AdPositionCalculator
import kotlin.LazyThreadSafetyMode.NONE

abstract class ListViewAdPositionCalculator constructor(private val listView: ListView, private val wrappedAdapter: BaseAdapter, override val onConditionChangedListener: AdPositionCalculator.OnConditionChangedListener) : AdPositionCalculator {

    protected abstract val adEstimateHeight: Int

    private val rect = Rect()
    /**
     * Built on first read; HeaderViewListAdapter returns the header views themselves for its first
     * headersCount positions, so their live heights can be read later. Stays empty if the list's
     * adapter is not a HeaderViewListAdapter at that moment.
     */
    private val headerViewHolders: ArrayList<HeaderViewHolder> by lazy(NONE) {
        val list = ArrayList<HeaderViewHolder>()
        val adapter = listView.adapter

        if (adapter is HeaderViewListAdapter) {
            val headerCount = adapter.headersCount
            for (i in 0..(headerCount - 1)) {
                val view = adapter.getView(i, null, listView)
                list.add(HeaderViewHolder(view))
            }
        }
        list
    }

    protected abstract fun getChildViewType(view: View): Int?
    protected abstract fun getViewDefaultHeight(viewType: Int): Int?

    private val viewTypeCount: Int by lazy(NONE) {
        // Read once on first use; later changes to the adapter's type count are not seen.
        wrappedAdapter.viewTypeCount
    }

    /**
     * Keyed by the value from getChildViewType, yet calculate looks it up by the wrapped adapter's
     * item view type.
     */
    private val viewHeightMap = HashMap<Int, ViewHeight>()

    // Tracks header heights and per-view-type child heights, notifying when they change
    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            var sizeChanged = 0
            var hasNewSize = false
            for (holder in headerViewHolders) {
                if (holder.height != holder.view.height) {
                    holder.height = holder.view.height
                    sizeChanged++
                }
            }

            // Child sampling stops once there are at least as many entries as view types.
            if (viewHeightMap.size < viewTypeCount) {
                val count = listView.childCount
                for (i in 0..count - 1) {
                    val view = listView.getChildAt(i)
                    if (view.height > 0) {
                        val viewType = getChildViewType(view)
                        if (viewType != null) {
                            val viewHeight = viewHeightMap[viewType]
                            // The first height seen for a type is stored; while unlocked, an entry
                            // grows to the tallest child of that type.
                            if (viewHeight == null) {
                                viewHeightMap.put(viewType, ViewHeight(view.height))
                                sizeChanged++
                                hasNewSize = true
                            } else if (!viewHeight.locked) {
                                if (viewHeight.height < view.height) {
                                    viewHeight.height = view.height
                                    sizeChanged++
                                }
                            }
                        }
                    }
                }

                if (hasNewSize) {
                    // Once a new type appears, every entry is locked, so later passes only add
                    // types not yet seen.
                    viewHeightMap.values.forEach { viewHeight -> viewHeight.locked = true }
                }
            }

            if (sizeChanged > 0) {
                // The listener is removed only when there are no headers to track and every type
                // is measured.
                if (headerViewHolders.isEmpty() && viewHeightMap.size >= viewTypeCount) {
                    listView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                onConditionChangedListener.onConditionChanged()
            }
        }
    }

    init {
        listView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                listView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                listView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            }
        })
        // Covers a list already attached at construction, for which the attach callback does not
        // fire.
        if (listView.isAttachedToWindow()) {
            listView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        }
    }


    override fun calculate(): Int {
        // -1 when no part of the list is visible on screen.
        if (!listView.getGlobalVisibleRect(rect)) {
            return -1
        }

        val adAreaHeight = rect.height() - adEstimateHeight
        var headersHeight = 0
        headerViewHolders.forEach { holder -> headersHeight += holder.height }
        var remainingHeight = adAreaHeight - headersHeight

        val count = wrappedAdapter.count
        for (i in 0..(count - 1)) {
            val viewType = wrappedAdapter.getItemViewType(i)
            val height: Int = viewHeightMap[viewType]?.let { it.height }
                    ?: getViewDefaultHeight(viewType) ?: return -1
            remainingHeight -= height
            // Example: 1000px visible, 200px ad, 100px headers and 150px rows leave 700, which
            // drops to -50 at i = 4, so the ad goes at 4.
            if (remainingHeight <= 0) {
                return i
            }
        }
        // All rows fit, so the ad goes after the last one.
        return count
    }

    private class ViewHeight constructor(var height: Int, var locked: Boolean = false)

    private class HeaderViewHolder constructor(val view: View, var height: Int = 0)

    /**
     * Only the textProportion share of the dimension is scaled by font scale; e.g. 100px, 0.6 and
     * scale 1.5 give 100*0.6*1.5 + 100*0.4 = 130.
     */
    fun estimateHeight(@DimenRes id: Int, @FloatRange(from = 0.0, to = 1.0) textProportion: Double): Int {
        val resources = listView.resources
        val height = resources.getDimensionPixelSize(id)
        val realContentHeightRatio = textProportion
        val systemContentHeightRatio = 1 - realContentHeightRatio
        val realFontScale = resources.configuration.fontScale
        return (height * realContentHeightRatio * realFontScale + height * systemContentHeightRatio).toInt()
    }

}
