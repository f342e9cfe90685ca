package com.bellenor.view.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.utils.dp

/**
 * Keeps a 4dp gap between neighbouring thumbnails in a horizontal list; the first one starts flush.
 */
class ThumbnailDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = 4.dp()
        }
    }
}
