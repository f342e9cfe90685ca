/*
 * Builds the home plain-post list with two count rows ahead of the paged posts, joined in one
 * ConcatAdapter. The first row opens the failed-posts screen and the second opens the unread plain
 * posts. provideRecyclerAdapter creates both rows and keeps them in fields. onViewCreated then
 * feeds the rows the failed count and the post badge count. A count that arrives while its field
 * is still null is dropped by the safe call.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.ui.model.UiPlainPostItem
import com.bellenor.sdk.util.observeLatestOnStarted
import com.bellenor.view.activities.HomeFailedPostsActivity
import com.bellenor.view.activities.HomeUnansweredPostsActivity
import com.bellenor.view.adapters.PostPagingAdapter
import com.bellenor.view.adapters.UnengagedCountAdapter
import com.bellenor.view.widgets.PostPagingPlainView
import com.bellenor.vm.BadgeViewModel
import com.bellenor.vm.FailedPostsViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The home tab's posts: a row for the failed uploads, a row for the unread posts, then all posts.
 */
class HomePostPagingPlainFragment : PostPagingPlainFragment() {

    private val badgeViewModel: BadgeViewModel by activityViewModels()
    private val failedPostsViewModel: FailedPostsViewModel by activityViewModels()

    /**
     * Null until provideRecyclerAdapter runs. It is kept so the failed-count observer can update
     * the row.
     */
    private var failedAdapter: UnengagedCountAdapter? = null
    private var unengagedAdapter: UnengagedCountAdapter? = null

    override val pagingFlow: Flow<PagingData<UiPlainPostItem>>
        get() = pagingViewModel.homePlainPagingFlow

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to viewLifecycleOwner rather than the fragment, matching the lifetime
        // of the view that shows the row.
        failedPostsViewModel.failedCount.observeLatestOnStarted(viewLifecycleOwner) { failedAdapter?.setCount(it) }
        // The badge count drives the unread row the same way.
        badgeViewModel.observePostBadgeCount(this) { unengagedAdapter?.setCount(it) }
    }

    override fun provideRecyclerAdapter(adapter: PostPagingAdapter<UiPlainPostItem, PostPagingPlainView>): RecyclerView.Adapter<*> {
        val context = requireContext()
        val failed = UnengagedCountAdapter(context, R.string.failed_posts_navigation_title) {
            startActivity(HomeFailedPostsActivity.createIntent(context))
        }.also { failedAdapter = it }
        val unengaged = UnengagedCountAdapter(context, R.string.unread_posts_navigation_title) {
            startActivity(HomeUnansweredPostsActivity.createIntent(context, PostType.PLAIN))
        }.also { unengagedAdapter = it }
        // The argument order sets the row order: the failed row, then the unread row, then the
        // paged posts.
        return ConcatAdapter(failed, unengaged, adapter)
    }
}
