/*
 * Lists posts with plain item views and shows live upload progress on the items that are still in
 * progress. Each bind adds the view to a set of pending views or removes it from that set. The
 * first view added starts a main-thread timer, and removing the last one cancels it. Every 200 ms
 * the timer drops detached views and re-reads progress from the progress recorder. It keeps
 * rescheduling itself while any pending view remains.
 */
package com.bellenor.view.adapters

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bellenor.app.glide.ImageLoader
import com.bellenor.controller.browsers.DataSetBrowser
import com.bellenor.feature.media.controller.VideoProgressRecorder
import com.bellenor.feature.media.controller.VideoStateRecorder
import com.bellenor.model.entities.PostSummary
import com.bellenor.bellenor.R
import com.bellenor.view.widgets.PostListItemView
import com.bellenor.view.widgets.PostListPlainView

class PlainPostsAdapter(
        context: Context,
        imageLoader: ImageLoader,
        dataSet: DataSetBrowser.DataSet<PostSummary>,
        private val progressRecorder: VideoProgressRecorder,
        private val stateRecorder: VideoStateRecorder,
        detailRefMask: Int
) : PostListAdapter(context, imageLoader, dataSet, detailRefMask) {

    /**
     * Bound to the main looper, so timer callbacks run on the UI thread, the same thread that
     * binds views. No locking guards the set.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Recycled item views move in and out of this set as they are rebound. It holds the views that
     * were in progress when last bound or refreshed.
     */
    private val displayedPendingViews = HashSet<PostListPlainView>()
    private val timerCallback = Runnable { this.onRefreshProgress() }

    override fun bindItemView(view: PostListItemView, post: PostSummary) {
        val postView = view as PostListPlainView
        // The state comes from the recorder by gid, with post.state passed as the fallback
        // argument. It is set before bind and before isInProgress is read below.
        postView.uploadingState = stateRecorder.getPostState(post.gid, post.state)
        postView.bind(post)
        bindProgress(postView)

        if (postView.isInProgress) {
            // add is true only for a view not already present. A rebind of an already pending view
            // does not schedule a second timer.
            if (displayedPendingViews.add(postView)) {
                // Only the change from zero to one pending view starts the timer, because one
                // callback serves all pending views.
                if (displayedPendingViews.size == 1) {
                    scheduleTimer()
                }
            }
        } else {
            if (displayedPendingViews.remove(postView)) {
                if (displayedPendingViews.isEmpty()) {
                    removeTimer()
                }
            }
        }
    }

    override fun createItemView(inflater: LayoutInflater, parent: ViewGroup): PostListItemView {
        val itemView = inflater.inflate(R.layout.post_list_plain_view, parent, false) as PostListPlainView
        itemView.setImageLoader(imageLoader)
        return itemView
    }

    private fun scheduleTimer() {
        handler.postDelayed(timerCallback, REFRESH_INTERVAL)
    }

    private fun removeTimer() {
        handler.removeCallbacks(timerCallback)
    }

    // Re-binds upload progress of pending views and keeps polling while any remain
    private fun onRefreshProgress() {
        // Views that left the window are dropped first, so the poll can stop after the list
        // scrolls away or closes. If this empties the set, the timer is not rescheduled, and the
        // next view added restarts it.
        displayedPendingViews.removeAll { !it.isAttachedToWindow }
        if (displayedPendingViews.isNotEmpty()) {
            for (view in displayedPendingViews) {
                bindProgress(view)
            }

            scheduleTimer()
        }
    }

    private fun bindProgress(view: PostListPlainView) {
        if (view.post != null && view.isInProgress) {
            // -1.0f stands for no known progress. It is also used when the recorder has nothing
            // for this gid.
            view.setUploadingProgress(progressRecorder.getPostProgress(view.post!!.gid) ?: -1.0f)
        } else {
            view.setUploadingProgress(-1.0f)
        }
    }

    companion object {
        /**
         * In milliseconds, as postDelayed expects.
         */
        private val REFRESH_INTERVAL: Long = 200
    }
}
