/*
 * Shows a group's payment posts and lets a member start a new payment request from the empty
 * state. It shares the activity's group view model for this group id and collects its summary
 * while the view exists. Each new summary is cached and triggers a refresh of the call-to-action
 * button. Creating a payment is allowed only when the cached group has the publish-payments
 * permission. A click then opens either a main-or-subgroup picker or a member picker, tagged as a
 * payment post.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bellenor.app.BellenorAnalytics
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.view.activities.CreatePostFlowSelectGroupMembersActivity
import com.bellenor.view.activities.CreatePostFlowSelectMainOrSubgroupsActivity
import com.bellenor.view.activities.flows.CreatePostFlow
import com.bellenor.view.helper.UiHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GroupPostPagingPaymentFragment : PostPagingPaymentFragment() {

    // Activity-scoped view model, keyed by the group id
    private val groupViewModel: GroupViewModel by lazy {
        // Using the activity's store lets fragments in the same activity that ask for the same key
        // share one instance; lazy init means groupId is read on first access, not at
        // construction.
        val store = requireActivity().viewModelStore
        val key = groupId
        val canonicalName = requireNotNull(GroupViewModel::class.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return GroupViewModel(key) as T
            }
        }
        // Adding the group id to the key gives each group its own instance, e.g. groupId "g1"
        // gives "<canonical name>:g1".
        ViewModelProvider(store, factory).get("$canonicalName:$key", GroupViewModel::class.java)
    }

    private fun getSubgroupGids(): Set<String>? {
        // An empty subgroup id yields null rather than an empty set.
        return if (subgroupId.isNotEmpty()) {
            setOf(subgroupId)
        } else {
            null
        }
    }

    private var groupSummary: MainGroupSummary? = null

    override fun canCreatePayment(): Boolean {
        // Stays false until a summary has arrived.
        return groupSummary?.group?.hasPermission(GroupPermission.PUBLISH_PAYMENTS) ?: false
    }

    override fun onCreatePaymentClick() {
        // Clicks before the first summary arrives, or after a null one, do nothing.
        val summary = groupSummary ?: return
        val group = summary.group
        // From the main group page with visible subgroups, the user first chooses main group or
        // subgroups; otherwise members are picked directly, e.g. subgroupId "s1" passes {"s1"} to
        // the member picker.
        val intent = if (subgroupId.isEmpty() && summary.visibleSubgroupsCount > 0) {
            CreatePostFlowSelectMainOrSubgroupsActivity.createIntent(
                requireContext(),
                groupId
            )
        } else {
            CreatePostFlowSelectGroupMembersActivity.createIntent(
                requireContext(),
                groupId,
                getSubgroupGids()
            )
        }
        // Post type and entrance are set on the intent before it is started.
        CreatePostFlow.setPostType(intent, PostType.PAYMENT)
        CreatePostFlow.setEntrance(intent, "group_payments_empty_state")
        startActivity(intent)
        BellenorAnalytics.getInstance()
            .trackPaymentRequestInitiated(
                "group_payments_empty_state",
                group.id,
                group.type,
                group.activity,
                group.countryCode
            )
    }

    fun onGroupUpdated(summary: MainGroupSummary?) {
        // A null summary clears the cache, which turns canCreatePayment false.
        groupSummary = summary
        updateCtaButtonVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UiHelper.adjustGroupPageEmptyView(emptyView)
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest runs inside the view lifecycle scope, so collection stops with the
            // view; initial states are skipped so the cache isn't cleared before the first load.
            groupViewModel.summary.collectLatest { state ->
                if (state.isNotInitial()) {
                    onGroupUpdated(state.getOrNull())
                }
            }
        }
    }

}
