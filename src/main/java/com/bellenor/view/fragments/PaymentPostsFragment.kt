/*
 * Base class for payment post lists. It supplies the payment layout, the list header, the adapter
 * and the unanswered label, and it starts the create-payment-request flow. After the view is
 * created, the summary for groupGid is observed and cached in groupSummary.
 * onNewPaymentRequestClick reads that cache to choose the flow's first screen, so a click inside a
 * group does nothing until the first summary arrives.
 */
package com.bellenor.view.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.controller.browsers.DataSetBrowser
import com.bellenor.model.entities.PostSummary
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.ui.viewmodel.activityViewModelWithKey
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.bellenor.R
import com.bellenor.view.activities.CreatePostFlowSelectGroupMembersActivity
import com.bellenor.view.activities.CreatePostFlowSelectMainOrSubgroupsActivity
import com.bellenor.view.activities.CreatePostFlowSelectTopLevelGroupActivity
import com.bellenor.view.activities.flows.CreatePostFlow
import com.bellenor.view.adapters.PostListAdapter
import com.bellenor.view.widgets.PostListItemView

abstract class PaymentPostsFragment : PostListFragment() {

    companion object {
        /**
         * This value is passed to every PaymentPostsAdapter as the extra PostListAdapter argument;
         * PollPostsAdapter does not pass it.
         */
        private const val REF_MASK = 2048
    }

    /**
     * The model is keyed by groupGid, using an empty key when there is no group, so each group
     * gets its own activity-scoped GroupViewModel.
     */
    private val groupViewModel: GroupViewModel by activityViewModelWithKey({ groupGid.orEmpty() }) { GroupViewModel(it) }
    /**
     * This stays null until the first summary is observed.
     */
    private var groupSummary: MainGroupSummary? = null

    override fun createPostListAdapter(dataSet: DataSetBrowser.DataSet<PostSummary>): PostListAdapter {
        return PaymentPostsAdapter(requireContext(), imageLoader, dataSet)
    }

    /**
     * True when groupGid is null or empty.
     */
    private val isHome: Boolean
        get() = groupGid.isNullOrEmpty()

    override fun getUnhandledLabel(): CharSequence = resources.getString(R.string.unanswered_payments_navigation_title)

    override fun onCreateListHeaderView(inflater: LayoutInflater, parent: ListView?): View? {
        return inflater.inflate(R.layout.payment_list_header, parent, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_posts, container, false)
    }

    protected fun onNewPaymentRequestClick() {
        val groupGid = groupGid
        // The start screen is picked as follows. With no group, the top-level group picker opens.
        // In a group with no subgroup chosen and at least one subgroup, the main-or-subgroups
        // picker opens. Otherwise the member picker opens. For example, groupGid "g", subgroupGid
        // null and a summary with two subgroups gives the main-or-subgroups picker.
        val newPaymentRequestIntent: Intent = if (groupGid.isNullOrEmpty()) {
            // no group selected: the user picks a top-level group first
            BellenorAnalytics.getInstance().tapNewPaymentRequest(isHome)
            CreatePostFlowSelectTopLevelGroupActivity.createIntent(requireContext(), PostType.PAYMENT)
        } else {
            // started from a group
            val groupSummary = this.groupSummary ?: return
            val subgroupGid = this.subgroupGid
            if (subgroupGid.isNullOrEmpty() && !groupSummary.subgroups.isEmpty()) {
                CreatePostFlowSelectMainOrSubgroupsActivity.createIntent(requireContext(), groupGid)
            } else {
                CreatePostFlowSelectGroupMembersActivity.createIntent(
                    requireContext(),
                    groupGid,
                    if (subgroupGid.isNullOrEmpty()) null else setOf(subgroupGid)
                )
            }.let {
                // Both group-branch intents get the payment type and the "group" entrance; the
                // top-level intent gets its type through createIntent.
                CreatePostFlow.setPostType(it, PostType.PAYMENT)
                CreatePostFlow.setEntrance(it, "group")
            }
        }
        startActivity(newPaymentRequestIntent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Updates are tied to viewLifecycleOwner, and the summary is only cached, not displayed.
        groupViewModel.observeSummary(viewLifecycleOwner) {
            groupSummary = it
        }
    }

    class PaymentPostsAdapter(context: Context, imageLoader: ImageLoader, dataSet: DataSetBrowser.DataSet<PostSummary>) :
        PostListAdapter(context, imageLoader, dataSet, REF_MASK) {

        override fun createItemView(inflater: LayoutInflater, parent: ViewGroup): PostListItemView {
            // The layout root must be a PostListItemView, or the cast throws ClassCastException.
            return inflater.inflate(R.layout.post_list_payment_poll_view, parent, false) as PostListItemView
        }
    }
}
