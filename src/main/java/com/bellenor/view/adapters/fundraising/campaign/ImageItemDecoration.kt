/*
 * Gives every item in the attached list the same left and right offset, taken from a dimension
 * resource, with no top or bottom offset.
 */
package com.bellenor.view.adapters.fundraising.campaign

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bellenor.bellenor.R
import com.bellenor.utils.idToDimen

/**
 * Adds horizontal spacing on both sides of each image item.
 */
internal class ImageItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Resolved on first use and then kept for every later call.
     */
    private val size by lazy { R.dimen.c8.idToDimen().toInt() }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(size, 0, size, 0)
    }
}
