/*
 * Base class for poll post lists. It supplies the poll screen layout, the unanswered polls label
 * and an adapter that draws each post summary. That adapter uses the same item layout as
 * PaymentPostsAdapter but omits its extra constructor argument. HomePollPostsFragment adds the
 * posts browser on top of this.
 */
package com.bellenor.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.app.glide.ImageLoader
import com.bellenor.controller.browsers.DataSetBrowser
import com.bellenor.model.entities.PostSummary
import com.bellenor.bellenor.R
import com.bellenor.view.adapters.PostListAdapter
import com.bellenor.view.widgets.PostListItemView

abstract class PollPostsFragment : PostListFragment() {

    override fun createPostListAdapter(dataSet: DataSetBrowser.DataSet<PostSummary>): PostListAdapter {
        return PollPostsAdapter(requireContext(), imageLoader, dataSet)
    }

    override fun getUnhandledLabel(): CharSequence = resources.getString(R.string.unanswered_polls_navigation_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_poll_posts, container, false)
    }

    class PollPostsAdapter(context: Context, imageLoader: ImageLoader, dataSet: DataSetBrowser.DataSet<PostSummary>) :
        PostListAdapter(context, imageLoader, dataSet) {

        override fun createItemView(inflater: LayoutInflater, parent: ViewGroup): PostListItemView {
            // The root of the shared payment/poll layout must be a PostListItemView, or the cast
            // throws ClassCastException.
            return inflater.inflate(R.layout.post_list_payment_poll_view, parent, false) as PostListItemView
        }
    }
}
