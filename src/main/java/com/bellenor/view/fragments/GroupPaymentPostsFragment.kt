/*
 * Lists a group's and subgroup's payment posts through a browser from the shared browser manager,
 * under a header that is inflated from a layout. onHandleListHeaderView finds the onboarding cards
 * view inside that header. onActivityCreated attaches it to the host activity and view lifecycle,
 * but only if it was found. onDestroyView detaches it. Changes to the cards decide whether the
 * empty state may show, and a GroupChangedEvent for this group refreshes the list.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.browsers.PostsBrowser
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.bellenor.R
import com.bellenor.view.components.GroupOnboardingContainer
import com.bellenor.view.helper.UiHelper
import com.bellenor.view.widgets.GroupOnboardingCardsView

/**
 * The group payment `Fragment`.
 */
class GroupPaymentPostsFragment : PaymentPostsFragment() {
    private var onboardingCardsView: GroupOnboardingCardsView? = null

    /**
     * Passes the payment type with -10 and false, the same values the poll fragment uses, while
     * the plain fragment passes 400 and true. The fragment itself is given for both of the last
     * two parameters.
     */
    override fun createPostsBrowser(): PostsBrowser =
        ServiceCore.instance.browserManager.createGroupPostsBrowser(
            groupGid,
            subgroupGid,
            PostType.PAYMENT,
            -10,
            false,
            this,
            this,
        )

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UiHelper.adjustGroupPageEmptyView(emptyView)
        // The as? cast yields null when the host activity is not a GroupOnboardingContainer, and
        // that null is passed on.
        onboardingCardsView?.onContainerCreated(
            activity as? GroupOnboardingContainer,
            viewLifecycleOwner,
            groupGid,
            subgroupGid,
        )
    }

    override fun onCreateListHeaderView(
        inflater: LayoutInflater,
        parent: ListView,
    ): View? =
        inflater
            .inflate(R.layout.payment_list_group_header, listView, false)

    override fun onDestroyView() {
        super.onDestroyView()
        onboardingCardsView?.onContainerDestroy()
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)
        // TextUtils.equals treats two nulls as equal, so a null groupGid matches an event whose
        // groupId is null.
        if (event is GroupChangedEvent && TextUtils.equals(groupGid, event.groupId)) {
            notifyDataSetChanged()
        }
    }

    override fun onHandleListHeaderView(headerView: View) {
        super.onHandleListHeaderView(headerView)
        // If the layout lacks this id, the field stays null and the attach and detach calls do
        // nothing.
        onboardingCardsView = headerView.findViewById<GroupOnboardingCardsView>(R.id.group_onboarding_cards)?.apply {
            setOnCardsChangeListener { card ->
                setCanBeEmptyState(card.isEmpty())
                // The flag is set first so that updateEmptyState works with the new value.
                updateEmptyState()
            }
        }
    }
}
