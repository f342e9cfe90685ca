/*
 * Picks the item in a RecyclerView that should auto-play, based on how much of each item's player
 * view is on screen. After attachRecyclerView, each scroll first deactivates the current item once
 * its player view drops below visiblePercent. It then scans the visible positions of a
 * LinearLayoutManager and activates the first AutoPlayItem view holder that meets the threshold.
 * Detaching the RecyclerView from its window removes both listeners and clears the stored
 * reference, and trigger reruns the scan on demand.
 */
package com.bellenor.utils

import android.graphics.Rect
import android.view.View
import androidx.annotation.IntRange
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AutoPlayHelper(
    @IntRange(from = 0, to = 100) private val visiblePercent: Int
) {

    /**
     * Set by each successful scan; cleared only when deactivateActiveItem finds it below the
     * threshold.
     */
    private var displayedChild: AutoPlayItem? = null
    private var recyclerView: RecyclerView? = null

    /**
     * The companion returns an initializer lambda, so one listener instance is built on first use
     * and the same object is later passed to removeOnScrollListener.
     */
    private val scrollListener by lazy(createScrollListener(this))

    fun deactivateActiveItem() {
        val child = displayedChild ?: return
        val playerView = child.playerView ?: return
        if (child.isActive && !isVisibleToUser(playerView, visiblePercent)) {
            setItemActive(child, false)
            displayedChild = null
        }
    }

    fun findFirstVisibleItem(recyclerView: RecyclerView) {
        // Other layout managers make the scan do nothing.
        if (recyclerView.layoutManager is LinearLayoutManager) {
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleChildPosition = linearLayoutManager.findFirstVisibleItemPosition()
            val lastVisibleChildPosition = linearLayoutManager.findLastVisibleItemPosition()

            for (position in firstVisibleChildPosition..lastVisibleChildPosition) {
                val child = recyclerView.findViewHolderForLayoutPosition(position)
                val childItem = child as? AutoPlayItem
                if (childItem != null && isVisibleToUser(childItem.playerView, visiblePercent)) {
                    onFindFirstVisibleItem(childItem)
                    break
                }
            }
        }
    }

    private fun getVisiblePercent(v: View, displayedHeight: Int): Int {
        val height = v.height
        return if (height > 0) {
            // Example: a 400 px view with 300 px shown gives 300*100/400 = 75, rounded down by
            // integer division; a zero height yields -1, which fails every threshold from 0 to
            // 100.
            displayedHeight * 100 / height
        } else -1
    }

    private fun isVisibleToUser(v: View, percent: Int): Boolean {
        return if (v.visibility == View.VISIBLE) {
            val currentRect = Rect()
            // getLocalVisibleRect returns false when the view is fully clipped, so an off-screen
            // view fails even a threshold of 0.
            v.getLocalVisibleRect(currentRect) && getVisiblePercent(v, currentRect.height()) >= percent
        } else {
            false
        }
    }

    private fun onFindFirstVisibleItem(item: AutoPlayItem) {
        setItemActive(item, true)
        displayedChild = item
    }

    private fun setItemActive(item: AutoPlayItem, isActive: Boolean) {
        // The setter runs only on a real change.
        if (item.isActive != isActive) {
            item.isActive = isActive
        }
    }

    fun attachRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)

        recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // do nothing
            }

            // The listener removes itself on detach, so a reattached RecyclerView needs another
            // attachRecyclerView call before scrolling drives auto-play again.
            override fun onViewDetachedFromWindow(v: View) {
                this@AutoPlayHelper.recyclerView = null
                val attachedView = v as? RecyclerView ?: return
                attachedView.removeOnScrollListener(scrollListener)
                attachedView.removeOnAttachStateChangeListener(this)
            }
        })
    }

    private companion object {
        fun createScrollListener(helper: AutoPlayHelper) = {
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // not in use
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    helper.deactivateActiveItem()
                    helper.findFirstVisibleItem(recyclerView)
                }
            }
        }
    }

    /**
     * Does nothing before attachRecyclerView or after the RecyclerView has detached.
     */
    fun trigger() {
        recyclerView?.let { findFirstVisibleItem(it) }
    }
}
