/*
 * Shows a post's media as rows and binds each row with the post's state and an image loader. It
 * declares no comparator and no scope, so every submitList takes the synchronous DiffUtil path.
 * The list and itemCount are therefore already updated when bind forces its extra rebind.
 */
package com.bellenor.view.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.post.PlainPostOverview
import com.bellenor.sdk.domain.model.post.PostMedia
import com.bellenor.view.widgets.MediaViewInPostList
import kotlinx.coroutines.CoroutineScope
import java.util.Comparator

class MediaInPostListAdapter : ListRecyclerAdapter<PostMedia, GenericViewHolder<MediaViewInPostList>>() {
    private var imageLoader: ImageLoader? = null
    private var post: PlainPostOverview? = null
    /**
     * Items count as the same row only when they are equal, and their contents count as unchanged
     * when the thumbnail and the url both match.
     */
    override val itemDiffCallback = object : DiffUtil.ItemCallback<PostMedia>() {
        override fun areItemsTheSame(oldItem: PostMedia, newItem: PostMedia): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: PostMedia, newItem: PostMedia): Boolean {
            return oldItem.thumbnailUrl == newItem.thumbnailUrl && oldItem.url == newItem.url
        }
    }

    override val itemComparator: Comparator<PostMedia>? = null
    override val coroutineScope: CoroutineScope? = null

    fun bind(post: PlainPostOverview, imageLoader: ImageLoader?) {
        this.imageLoader = imageLoader
        // Stored before submitList, since binding rows reads the post's state. A changed state
        // rebinds the rows even when the diff finds the media equal.
        val stateChanged = this.post?.state != post.state
        this.post = post
        submitList(post.mediaList)
        // Uses the new itemCount, so all rows of the just-submitted list are rebound.
        if (stateChanged) notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<MediaViewInPostList> {
        return GenericViewHolder(MediaViewInPostList(parent.context))
    }

    override fun onBindViewHolder(holder: GenericViewHolder<MediaViewInPostList>, position: Int) {
        val view = holder.rootView
        val media = getItem(position)
        view.bind(media, post?.state, imageLoader)
    }
}
