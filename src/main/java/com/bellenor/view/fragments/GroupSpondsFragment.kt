/*
 * Shows a group's upcoming events in a filterable list, with group onboarding cards as the list
 * header and an empty state that can offer event creation. The list browser is built from the
 * group and subgroup gids read from the intent, and the same group gid selects an activity-scoped
 * view model shared with the cards view. Once the view exists, the fragment observes the group
 * summary to learn the subgroup count and whether the create-event button may show. Group change
 * events for this group mark the loaded events as outdated.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bellenor.app.BellenorAnalytics
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.browsers.SpondsBrowser
import com.bellenor.model.BellenorFilter
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.view.activities.CreateEventFlowSelectBellenorTypeActivity
import com.bellenor.view.helper.UiHelper
import com.bellenor.view.widgets.GroupOnboardingCardsView

class GroupSpondsFragment : FilterableBellenorListFragment() {
    /**
     * Both gids are read from the intent on first access and may be null.
     */
    private val innerGroupGid: String? by lazy { getIntentStringExtra("group_gid") }
    private val subgroupGid: String? by lazy { getIntentStringExtra("subgroup_gid") }

    private var subgroupsCount = 0
    private var onboardingCardsView: GroupOnboardingCardsView? = null

    // Activity-scoped view model, keyed by the group gid so each group gets its own instance
    private val groupViewModel: GroupViewModel by lazy {
        val store = requireActivity().viewModelStore
        val key = innerGroupGid ?: ""
        val canonicalName = GroupViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        ViewModelProvider(store, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return GroupViewModel(key) as T
            }
        })["$canonicalName:$key", GroupViewModel::class.java]
    }

    override fun createInitialFilter(): BellenorFilter {
        return BellenorFilter(BellenorFilter.Type.UPCOMING)
    }

    override fun supportDeclinedFilterOption(): Boolean {
        return false
    }

    override fun createSpondsBrowser(filter: BellenorFilter): SpondsBrowser {
        return ServiceCore.instance.browserManager.createGroupSpondsBrowser(innerGroupGid, subgroupGid, filter, -515, this, this)
    }

    override fun getGroupGid(): String? {
        return innerGroupGid
    }

    override fun onCreateListHeaderView(inflater: LayoutInflater, parent: ListView): View {
        // Each time the cards view reports a change, the list may show its empty state only while
        // the cards view is empty, and the empty view is refreshed at once.
        onboardingCardsView = GroupOnboardingCardsView(requireContext()) { view: GroupOnboardingCardsView? ->
            canBeEmptyState = view!!.isEmpty
            updateEmptyView()
        }
        return onboardingCardsView!!
    }

    override fun onCreateBellenorClick() {
        // Without a group gid the click does nothing; subgroupsCount stays 0 until a summary has
        // loaded.
        val groupGid = innerGroupGid ?: return
        startActivity(CreateEventFlowSelectBellenorTypeActivity.createIntent(requireContext(), groupGid, subgroupGid, subgroupsCount))
        BellenorAnalytics.getInstance().createEventFromEmptyState("group_details")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cards view releases its container hooks after the base view teardown.
        onboardingCardsView?.onContainerDestroy()
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)
        if (event is GroupChangedEvent) {
            val groupEvent = event
            val groupId = groupEvent.groupId
            // TextUtils.equals also matches two nulls, so an event with no group id counts as a
            // match when this fragment has no group gid.
            if (TextUtils.equals(groupId, innerGroupGid)) {
                notifySpondsOutdated(groupId)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val emptyView = emptyView
        UiHelper.adjustGroupPageEmptyView(emptyView)
        // The cards view is built while the list header is created, so it exists by now.
        onboardingCardsView?.onContainerCreated(viewLifecycleOwner, groupViewModel, innerGroupGid.orEmpty(), subgroupGid)
        // The create button stays hidden until a loaded summary says the group can publish events.
        setEmptyCreateEventButtonVisible(false)
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // starts again with a new view.
        groupViewModel.observeSummary(viewLifecycleOwner) { summary: MainGroupSummary? -> onGroupLoaded(summary) }
    }

    private fun onGroupLoaded(summary: MainGroupSummary?) {
        // A null summary or a summary without a group changes nothing; for example, a summary with
        // 3 subgroups and canPublishEvents true sets the count to 3 and shows the button.
        if (summary != null) {
            summary.group?.let {
                subgroupsCount = summary.subgroups.size
                setEmptyCreateEventButtonVisible(it.canPublishEvents)
            }
        }
    }
}
