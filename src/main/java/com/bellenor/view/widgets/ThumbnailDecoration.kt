package com.bellenor.view.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.bellenor.R

/**
 * Spaces the thumbnails of a horizontal list apart; the last one gets no gap after it.
 */
class ThumbnailDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.right = parent.resources.getDimensionPixelSize(R.dimen.c8)
        }
    }
}
