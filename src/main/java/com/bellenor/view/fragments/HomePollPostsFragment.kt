/*
 * Shows poll posts on the home screen. A poll-type posts browser supplies the list, group and
 * group-list change events redraw it, and the activity's poll badge count drives the unhandled
 * counter, whose click opens the unanswered polls screen.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.browsers.PostsBrowser
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.eventbus.GroupsChangedEvent
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.view.activities.HomeUnansweredPostsActivity
import com.bellenor.vm.BadgeViewModel

class HomePollPostsFragment : PollPostsFragment() {

    private val badgeViewModel: BadgeViewModel by activityViewModels()

    override fun createPostsBrowser(): PostsBrowser =
        ServiceCore.instance.browserManager.createPostsBrowser(
            PostType.POLL,
            -10,
            false,
            this,
            this,
        )

    override fun onEvent(event: Event) {
        // The base class handles every event first; only the two group events add a redraw here,
        // and other events do nothing more.
        super.onEvent(event)
        when (event) {
            is GroupChangedEvent,
            is GroupsChangedEvent,
            -> notifyDataSetChanged()
        }
    }

    override fun onUnhandledPostsClick() {
        startActivity(HomeUnansweredPostsActivity.createIntent(requireContext(), PostType.POLL))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts once the view exists. Each new count replaces the shown unhandled
        // count, and the activity-scoped model gives the same counts to other fragments of this
        // activity.
        badgeViewModel.observePollBadgeCount(this) {
            setUnhandledCount(it)
        }
    }
}
