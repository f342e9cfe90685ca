/*
 * Lists a group's and subgroup's plain posts, with an onboarding cards view built in code as the
 * list header. The header's callback allows the empty state only while card.isEmpty() is true,
 * then refreshes it. onViewCreated attaches the cards view to the host activity and view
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
 * The plain posts `Fragment` in the group context.
 */
class GroupPlainPostsFragment : PlainPostsFragment() {
    private var onboardingCardsView: GroupOnboardingCardsView? = null

    /**
     * Passes the plain type with 400 and true, where the payment and poll fragments pass -10 and
     * false.
     */
    public override fun createPostsBrowser(): PostsBrowser =
        ServiceCore.instance.browserManager.createGroupPostsBrowser(
            groupGid,
            subgroupGid,
            PostType.PLAIN,
            400,
            true,
            this,
            this,
        )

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
        if (event is GroupChangedEvent && TextUtils.equals(groupGid, event.groupId)) {
            notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so the base class has already set up its views,
        // including emptyView.
        UiHelper.adjustGroupPageEmptyView(emptyView)
        onboardingCardsView?.onContainerCreated(
            activity as? GroupOnboardingContainer,
            viewLifecycleOwner,
            groupGid,
            subgroupGid,
        )
    }
}
