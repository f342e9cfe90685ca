/*
 * Shows payment posts on the home screen, with subscription and unanswered-count badges taken from
 * the activity-scoped BadgeViewModel. Once the view is created, it injects dependencies and then
 * observes the payment badge count and the subscription badge, passing each update to the base
 * fragment's setters. Clicks open the subscription list or the unanswered payment posts, and group
 * events refresh the list.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.browsers.PostsBrowser
import com.bellenor.feature.subscription.ui.SubscriptionListActivity
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.view.activities.HomeUnansweredPostsActivity
import com.bellenor.vm.BadgeViewModel
import dagger.hilt.android.EntryPointAccessors

/** Home-variant of [PaymentPostsFragment] with subscription badge support and home-specific overrides. */
class HomePaymentPostsFragment : PaymentPostsFragment() {
    /**
     * Scoped to the host activity, so this fragment shares the same BadgeViewModel instance as
     * anything else in that activity.
     */
    private val badgeViewModel: BadgeViewModel by activityViewModels()

    /**
     * Maps one badge snapshot onto three base-class setters. For example, activeCount 3 with
     * instalmentDueCount 2 shows the view, sets the active count to -1 and sets the badge to 2,
     * while instalmentDueCount 0 gives an active count of 3 and a badge of 0.
     */
    private fun updateSubscriptionBadge(subscriptionBadge: BadgeViewModel.SubscriptionBadge) {
        val activeCount = subscriptionBadge.activeCount
        val instalmentDueCount = subscriptionBadge.instalmentDueCount
        // A negative activeCount hides the subscription view.
        setSubscriptionViewVisible(subscriptionBadge.activeCount >= 0)
        // An instalment due hides the active count in favour of the badge
        setSubscriptionActiveCount(if (instalmentDueCount > 0) -1 else activeCount)
        setSubscriptionBadgeCount(instalmentDueCount)
    }

    override fun createPostsBrowser(): PostsBrowser = ServiceCore.instance.browserManager
        .createPostsBrowser(PostType.PAYMENT, -10, false, this, this)

    override fun onEvent(event: Event) {
        // Base handling runs first, then group changes force a rebind of the list.
        super.onEvent(event)
        when (event.type()) {
            Event.EventType.GROUP_CHANGED, Event.EventType.GROUPS_CHANGED -> notifyDataSetChanged()
            else -> {}
        }
    }

    override fun onRecurringPaymentsClick() {
        startActivity(SubscriptionListActivity.createIntent(requireContext()))
    }

    override fun onUnhandledPostsClick() {
        startActivity(HomeUnansweredPostsActivity.createIntent(requireContext(), PostType.PAYMENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection happens before super.onViewCreated, so the injected members are set before the
        // base view setup and the observers below run.
        EntryPointAccessors.fromApplication<HomePaymentPostsFragment_GeneratedInjector>(requireContext()).injectHomePaymentPostsFragment(this)
        super.onViewCreated(view, savedInstanceState)
        badgeViewModel.observePaymentBadgeCount(this) { count: Int ->
            setUnhandledCount(count)
        }
        badgeViewModel.observeSubscriptionBadge(this) { badge: BadgeViewModel.SubscriptionBadge ->
            updateSubscriptionBadge(badge)
        }
    }
}
