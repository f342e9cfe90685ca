/*
 * Shows poll posts in a paging list on top of the shared paging adapter. It supplies only the item
 * view inflation and a diff callback that matches items by id and compares contents by full
 * equality.
 */
package com.bellenor.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.ui.model.UiPollPostItem
import com.bellenor.bellenor.R
import com.bellenor.view.widgets.PostPagingPollView

class PostPagingPollAdapter(
    context: Context,
    override val imageLoader: ImageLoader,
    onPostClick: (UiPollPostItem, PostPagingAdapter.PostClickType) -> Unit = { _, _ -> }
) :
    PostPagingAdapter<UiPollPostItem, PostPagingPollView>(context, COMPARATOR, onPostClick) {

    override fun inflateItemView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): PostPagingPollView {
        // Inflated without attaching to the parent, because RecyclerView attaches item views
        // itself. The cast fails if the layout root is not a PostPagingPollView.
        return (inflater.inflate(R.layout.post_paging_poll_view, parent, false)
                as PostPagingPollView)
    }

    companion object {
        val COMPARATOR = object : DiffUtil.ItemCallback<UiPollPostItem>() {
            override fun areItemsTheSame(oldItem: UiPollPostItem, newItem: UiPollPostItem) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: UiPollPostItem,
                newItem: UiPollPostItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
