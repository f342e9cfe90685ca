/*
 * Lists a group's and subgroup's poll posts, with an onboarding cards view built in code as the
 * list header. The header's callback allows the empty state only while card.isEmpty() is true,
 * then refreshes it. onActivityCreated attaches the cards view to the host activity and view
 * lifecycle, and onDestroyView detaches it. A GroupChangedEvent for this group refreshes the list.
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
import com.bellenor.view.components.GroupOnboardingContainer
import com.bellenor.view.helper.UiHelper
import com.bellenor.view.widgets.GroupOnboardingCardsView

/**
 * The poll posts `Fragment` in the group context.
 */
class GroupPollPostsFragment : PollPostsFragment() {
    private var onboardingCardsView: GroupOnboardingCardsView? = null

    override fun createPostsBrowser(): PostsBrowser =
        ServiceCore.instance.browserManager.createGroupPostsBrowser(groupGid, subgroupGid, PostType.POLL, -10, false, this, this)

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // onActivityCreated runs after the view has been created, so viewLifecycleOwner can be
        // read here.
        super.onActivityCreated(savedInstanceState)
        UiHelper.adjustGroupPageEmptyView(emptyView)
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
    ): View =
        GroupOnboardingCardsView(context) { card ->
            setCanBeEmptyState(card.isEmpty())
            updateEmptyState()
        }.also { onboardingCardsView = it }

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
}
