/*
 * Shows plain posts in a paging list and overlays upload state and progress for videos.
 * updateVideoStates and refreshVideoProgress take in new state and progress maps. A state change
 * triggers a payload-only rebind of every row, and it is posted for later while the RecyclerView
 * is computing layout. A progress change skips notifications and rewrites only the views that
 * displayedPendingViews records as in progress. Full binds and payload binds run the same three
 * steps, so both paths keep that set current.
 */
package com.bellenor.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.post.PostState
import com.bellenor.sdk.domain.model.video.VideoBundleState
import com.bellenor.sdk.ui.model.UiPlainPostItem
import com.bellenor.bellenor.R
import com.bellenor.view.widgets.PostPagingPlainView
import java.lang.ref.WeakReference

class PostPagingPlainAdapter(
    context: Context,
    override val imageLoader: ImageLoader,
    onPostClick: (UiPlainPostItem, PostPagingAdapter.PostClickType) -> Unit = { _, _ -> }
) :
    PostPagingAdapter<UiPlainPostItem, PostPagingPlainView>(context, COMPARATOR, onPostClick) {
    // Marker payload that makes onBindViewHolder refresh only the video state and progress instead
    // of doing a full bind.
    object VideoStatePayload

    // Held weakly so the adapter does not keep the RecyclerView alive. It is set on attach and
    // cleared on detach, and it is read to decide whether a notify must be deferred.
    private var hostRecyclerView: WeakReference<RecyclerView>? = null
    private val sharedRecycledViewPool = RecyclerView.RecycledViewPool().apply {
        // View type 0 keeps up to 20 recycled views, and this one pool is handed to every inflated
        // item view.
        setMaxRecycledViews(0, 20)
    }

    // view постов в процессе загрузки, для обновления прогресса видео
    private val displayedPendingViews = mutableSetOf<PostPagingPlainView>()

    // Keyed by post id and replaced as a whole on each update, never changed in place.
    private var videoStateMap: Map<String, VideoBundleState> = emptyMap()
    private var videoProgressMap: Map<String, Float> = emptyMap()

    // Reposts itself as long as the RecyclerView is busy, because notifying during layout
    // computation makes RecyclerView throw an IllegalStateException.
    private val deferredVideoStateNotify = object : Runnable {
        override fun run() {
            val rv = hostRecyclerView?.get() ?: return
            val busy = rv.isComputingLayout || rv.isLayoutSuppressed
            if (busy) {
                rv.post(this)
                return
            }
            // The count is read when the task runs, not when it was posted, so the range matches
            // the current list.
            val count = itemCount
            if (count > 0) {
                notifyItemRangeChanged(0, count, VideoStatePayload)
            }
        }
    }

    override fun inflateItemView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): PostPagingPlainView {
        return (inflater.inflate(R.layout.post_paging_plain_view, parent, false)
                as PostPagingPlainView).apply {
            this.imageLoader = this@PostPagingPlainAdapter.imageLoader
            setSharedRecycledViewPool(this@PostPagingPlainAdapter.sharedRecycledViewPool)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        hostRecyclerView = WeakReference(recyclerView)
    }

    override fun onBindViewHolder(
        holder: PostPagingItemViewHolder<UiPlainPostItem, PostPagingPlainView>,
        position: Int
    ) {
        val post = getItemSafely(position)
        val pagingItemView = holder.pagingItemView
        bindVideoState(pagingItemView, post)
        bindProgress(pagingItemView, post)
        holder.bind(post, imageLoader)

        // Runs after binding so the pending set reflects the view's state for this item.
        trackPendingView(pagingItemView)
    }

    // Bound views are recycled, so a view must also be removed from the set when it no longer
    // shows an in-progress post.
    private fun trackPendingView(pagingItemView: PostPagingPlainView) {
        if (pagingItemView.isInProgress()) {
            displayedPendingViews.add(pagingItemView)
        } else {
            displayedPendingViews.remove(pagingItemView)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Drops any pending deferred notify so it cannot run against a detached adapter.
        recyclerView.removeCallbacks(deferredVideoStateNotify)
        hostRecyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewHolderCreated(
        holder: PostPagingItemViewHolder<UiPlainPostItem, PostPagingPlainView>
    ) {
        super.onViewHolderCreated(holder)
        (holder.itemView as? PostPagingPlainView)?.setOnCommentClickListener {
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                getItemSafely(adapterPosition)?.let {
                    onPostClick(it, PostPagingAdapter.PostClickType.COMMENT)
                }
            }
        }
    }

    // For example, an in-progress item with id "a" and progress 0.4 in the map gets 0.4. A missing
    // id or a view not in progress gets the sentinel -1f.
    private fun bindProgress(view: PostPagingPlainView, item: UiPlainPostItem?) {
        view.uploadingProgress = if (item != null && view.isInProgress()) {
            videoProgressMap[item.id] ?: -1f
        } else {
            -1f
        }
    }

    // Sends no adapter notification. Only views currently in the pending set are rebound, each
    // with its own stored item.
    fun refreshVideoProgress(progressMap: Map<String, Float>) {
        videoProgressMap = progressMap
        displayedPendingViews.forEach { view ->
            bindProgress(view, view.item)
        }
    }

    fun updateVideoStates(statesMap: Map<String, VideoBundleState>) {
        // Maps compare by content, so an equal map with new identity also skips the whole-list
        // rebind.
        if (statesMap == videoStateMap) return   // ← если одинаковый — выходим
        videoStateMap = statesMap
        val count = itemCount
        if (count > 0) {
            val rv = hostRecyclerView?.get()
            when {
                // Layout is in progress, so the notify is deferred to the runnable. In both other
                // branches it is sent at once.
                rv?.isComputingLayout == true || rv?.isLayoutSuppressed == true -> {
                    rv.post(deferredVideoStateNotify)
                }

                rv == null -> {
                    notifyItemRangeChanged(0, count, VideoStatePayload)
                }

                else -> {
                    notifyItemRangeChanged(0, count, VideoStatePayload)
                }
            }
        }
    }

    private fun bindVideoState(
        view: PostPagingPlainView,
        item: UiPlainPostItem?
    ) {
        // PENDING and UPLOAD_TIMEOUT take the tracked state from the map, falling back to PENDING
        // or FAILED. FAILED always maps to ERROR, and any other state clears the video state to
        // null.
        val state = if (item == null) null else when (item.state) {
            PostState.PENDING -> videoStateMap[item.id] ?: VideoBundleState.PENDING
            PostState.UPLOAD_TIMEOUT -> videoStateMap[item.id] ?: VideoBundleState.FAILED
            PostState.FAILED -> VideoBundleState.ERROR
            else -> null
        }
        view.videoState = state
    }

    override fun onBindViewHolder(
        holder: PostPagingItemViewHolder<UiPlainPostItem, PostPagingPlainView>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Any VideoStatePayload in the list takes the partial path. Other payloads fall through to
        // the base class.
        if (payloads.contains(VideoStatePayload)) {
            val post = getItemSafely(position)
            val pagingItemView = holder.pagingItemView
            bindVideoState(pagingItemView, post)
            bindProgress(pagingItemView, post)
            trackPendingView(pagingItemView)
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    companion object {
        /**
         * Items match by id, and their contents match by full equality.
         */
        val COMPARATOR = object : DiffUtil.ItemCallback<UiPlainPostItem>() {
            override fun areItemsTheSame(oldItem: UiPlainPostItem, newItem: UiPlainPostItem) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: UiPlainPostItem, newItem: UiPlainPostItem) =
                oldItem == newItem
        }
    }
}
