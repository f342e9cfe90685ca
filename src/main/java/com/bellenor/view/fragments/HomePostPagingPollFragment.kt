/*
 * Shows the home tab's poll feed with a header row on top. The adapter that the base fragment
 * builds is placed behind an UnengagedCountAdapter inside a ConcatAdapter. The header's count
 * follows the poll badge count from the activity-scoped BadgeViewModel, and a click on the header
 * opens HomeUnansweredPostsActivity for polls. The badge observer writes through the
 * unengagedAdapter field with a safe call, so a count that arrives while the field is still null
 * is dropped.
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
import com.bellenor.sdk.ui.model.UiPollPostItem
import com.bellenor.view.activities.HomeUnansweredPostsActivity
import com.bellenor.view.adapters.PostPagingAdapter
import com.bellenor.view.adapters.UnengagedCountAdapter
import com.bellenor.view.widgets.PostPagingPollView
import com.bellenor.vm.BadgeViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The home tab's polls: a row for the unanswered polls, then all polls.
 */
class HomePostPagingPollFragment : PostPagingPollFragment() {

    /**
     * Scoped to the activity, so every fragment of the same activity reads the same badge state.
     */
    private val badgeViewModel: BadgeViewModel by activityViewModels()

    private var unengagedAdapter: UnengagedCountAdapter? = null

    override val pagingFlow: Flow<PagingData<UiPollPostItem>>
        get() = pagingViewModel.homePollPagingFlow

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        badgeViewModel.observePollBadgeCount(this) { unengagedAdapter?.setCount(it) }
    }

    override fun provideRecyclerAdapter(adapter: PostPagingAdapter<UiPollPostItem, PostPagingPollView>): RecyclerView.Adapter<*> {
        val context = requireContext()
        val unengaged = UnengagedCountAdapter(context, R.string.unanswered_polls_navigation_title) {
            startActivity(HomeUnansweredPostsActivity.createIntent(context, PostType.POLL))
        }.also { unengagedAdapter = it }
        // The header adapter comes first, so the count row sits at position 0 above the polls.
        return ConcatAdapter(unengaged, adapter)
    }
}
