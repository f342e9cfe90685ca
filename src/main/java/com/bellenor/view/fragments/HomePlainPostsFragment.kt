/*
 * Shows plain posts on the home screen, with counts of failed and unanswered posts from two
 * activity-scoped view models. After the base view setup, failedCount and the post badge count are
 * observed and passed to the base setters. Clicks on those counts open the failed posts or
 * unanswered plain posts screens, and group events refresh the list.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import com.bellenor.sdk.util.observeLatestOnStarted
import android.view.View
import androidx.fragment.app.activityViewModels
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.browsers.PostsBrowser
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.bellenor.R
import com.bellenor.view.activities.HomeFailedPostsActivity
import com.bellenor.view.activities.HomeUnansweredPostsActivity
import com.bellenor.vm.BadgeViewModel
import com.bellenor.vm.FailedPostsViewModel

/** Home-variant of [PlainPostsFragment] with failed post support and home-specific overrides. */
class HomePlainPostsFragment : PlainPostsFragment() {
    private val failedPostsViewModel: FailedPostsViewModel by activityViewModels()
    private val badgeViewModel: BadgeViewModel by activityViewModels()

    override fun createPostsBrowser(): PostsBrowser = ServiceCore.instance.browserManager
        .createPostsBrowser(PostType.PLAIN, 400, true, this, this)

    /**
     * The count both selects the plural form and fills the format argument, so 3 picks the plural
     * form for three and inserts 3.
     */
    override fun getFailedLabel(count: Int): CharSequence? = resources.getQuantityString(R.plurals.x_failed_posts, count, count)

    override fun onEvent(event: Event) {
        // Base handling runs first, then group changes rebind the list.
        super.onEvent(event)
        when (event.type()) {
            Event.EventType.GROUP_CHANGED, Event.EventType.GROUPS_CHANGED -> notifyDataSetChanged()
            else -> {}
        }
    }

    override fun onFailedPostsClick() {
        startActivity(HomeFailedPostsActivity.createIntent(requireContext()))
    }

    override fun onUnhandledPostsClick() {
        startActivity(HomeUnansweredPostsActivity.createIntent(requireContext(), PostType.PLAIN))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to viewLifecycleOwner, so it follows the view's lifecycle rather than
        // the fragment's.
        failedPostsViewModel.failedCount.observeLatestOnStarted(viewLifecycleOwner) { count ->
            setFailedCount(count)
        }
        badgeViewModel.observePostBadgeCount(this) { count: Int ->
            setUnhandledCount(count)
        }
    }
}
