/*
 * Spaces RecyclerView items by layout position: the first and last items get no offsets, and the
 * items between them switch their side gaps by parity.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bellenor.bellenor.R

internal class GridItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        // A single item is both first and last.
        if (position == 0 || position == itemCount - 1) {
            outRect.set(0, 0, 0, 0)
        } else {
            val large = parent.context.resources.getDimensionPixelSize(R.dimen.c16)
            val small = parent.context.resources.getDimensionPixelSize(R.dimen.c8)
            // Even positions, e.g. 2, get (small, 0, large, large), which is a small left gap and
            // a large right one; odd positions swap the two sides.
            if (position.rem(2) == 0) {
                outRect.set(small, 0, large, large)
            } else {
                outRect.set(large, 0, small, large)
            }
        }
    }
}
