/*
 * Shows a paged list of payment posts with two single rows above it: one for recurring payments
 * and one for the unanswered payments count. provideRecyclerAdapter builds both row adapters,
 * keeps references to them and joins them ahead of the paging adapter. onViewCreated subscribes to
 * activity-scoped badge counts and passes them into those stored adapters. The safe calls skip any
 * value that arrives while a reference is still null. Tapping a row or the empty-state create
 * action opens its own activity.
 */
package com.bellenor.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.BellenorAnalytics
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.ui.model.UiPaymentPostItem
import com.bellenor.bellenor.R
import com.bellenor.view.activities.CreatePostFlowSelectTopLevelGroupActivity
import com.bellenor.view.activities.HomeUnansweredPostsActivity
import com.bellenor.view.activities.subscription.SubscriptionListActivity
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.GenericViewHolder
import com.bellenor.view.adapters.PostPagingAdapter
import com.bellenor.view.adapters.UnengagedCountAdapter
import com.bellenor.view.widgets.PostPagingPaymentView
import com.bellenor.view.widgets.ViewRecurringPaymentsView
import com.bellenor.vm.BadgeViewModel
import kotlin.LazyThreadSafetyMode

class HomePostPagingPaymentFragment : PostPagingPaymentFragment() {

    /**
     * Holds a single row whose content depends on two counts; setCount is the only way the counts
     * change after construction.
     */
    class RecurringCountAdapter(
        context: Context,
        private val onClick: () -> Unit
    ) : BaseSingleViewAdapter<GenericViewHolder<ViewRecurringPaymentsView>>(false) {

        private val inflater by lazy(LazyThreadSafetyMode.NONE) { createInflater(context) }

        /**
         * Both counts start at -1, so the first real count always differs and passes the equality
         * check in setCount.
         */
        private var activeCount = -1
        private var failedCount = -1

        private fun onItemClick() {
            onClick()
        }

        private companion object {

            fun createInflater(context: Context): LayoutInflater = LayoutInflater.from(context)
        }

        /**
         * A positive failedCount hides the active count as -1 and leaves the badge to show the
         * failures. For example, active 3 and failed 2 give setActiveCount(-1) and setBadge(2),
         * while active 3 and failed 0 give setActiveCount(3) and setBadge(0).
         */
        override fun onBindViewHolder(holder: GenericViewHolder<ViewRecurringPaymentsView>, position: Int) {
            holder.rootView.setActiveCount(if (failedCount > 0) -1 else activeCount)
            holder.rootView.setBadge(failedCount)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<ViewRecurringPaymentsView> {
            // The cast assumes the root view of recurring_payments_item_view is a
            // ViewRecurringPaymentsView, and it throws ClassCastException if it is not.
            return GenericViewHolder(
                inflater.inflate(
                    R.layout.recurring_payments_item_view,
                    parent,
                    false
                ).apply {
                    setOnClickListener(View.OnClickListener { _ -> onItemClick() })
                } as ViewRecurringPaymentsView
            )
        }

        fun setCount(activeCount: Int, failedCount: Int) {
            // Returns early on a repeated pair, so identical badge emissions do not notify the
            // adapter again.
            if (activeCount == this.activeCount && failedCount == this.failedCount) {
                return
            }
            this.activeCount = activeCount
            this.failedCount = failedCount
            // Passes whether there is anything to show. For example, (0, 0) gives true, (-1, 0)
            // gives false and (-1, 2) gives true.
            notifyChanged(activeCount >= 0 || failedCount > 0)
        }
    }

    private val badgeViewModel: BadgeViewModel by activityViewModels()

    /**
     * Set only by provideRecyclerAdapter and read by the badge observer in onViewCreated.
     */
    private var unengagedAdapter: UnengagedCountAdapter? = null

    private var recurringAdapter: RecurringCountAdapter? = null

    private fun onRecurringPaymentsClick() {
        startActivity(SubscriptionListActivity.createIntent(requireContext()))
    }

    private fun onUnansweredPaymentsClick() {
        startActivity(HomeUnansweredPostsActivity.createIntent(requireContext(), PostType.PAYMENT))
    }

    override fun canCreatePayment(): Boolean = true

    override fun onCreatePaymentClick() {
        // Skips both the navigation and the analytics event when the fragment has no context.
        context?.let {
            startActivity(CreatePostFlowSelectTopLevelGroupActivity.createIntent(it, PostType.PAYMENT))
            BellenorAnalytics.instance.trackPaymentRequestInitiated("payments_empty_state")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        badgeViewModel.observePaymentBadgeCount(this) { setCount ->
            unengagedAdapter?.setCount(setCount)
        }
        // The instalment due count is passed as failedCount, so any due instalment switches the
        // row from the active count to the badge.
        badgeViewModel.observeSubscriptionBadge(this) { badge ->
            recurringAdapter?.setCount(badge.activeCount, badge.instalmentDueCount)
        }
    }

    /**
     * Each call creates new row adapters and replaces the stored references, so badge updates
     * reach only the newest pair.
     */
    override fun provideRecyclerAdapter(pagingAdapter: PostPagingAdapter<UiPaymentPostItem, PostPagingPaymentView>): RecyclerView.Adapter<*> {
        val context = requireContext()
        val newUnengagedAdapter = UnengagedCountAdapter(
            context,
            R.string.unanswered_payments_navigation_title
        ) {
            onUnansweredPaymentsClick()
        }
        unengagedAdapter = newUnengagedAdapter
        val newRecurringAdapter = RecurringCountAdapter(context) {
            onRecurringPaymentsClick()
        }
        recurringAdapter = newRecurringAdapter
        // The order of addAdapter calls sets the row order: recurring payments first, then
        // unanswered payments, then the paged posts.
        val combinedAdapter = ConcatAdapter()
        combinedAdapter.addAdapter(newRecurringAdapter)
        combinedAdapter.addAdapter(newUnengagedAdapter)
        combinedAdapter.addAdapter(pagingAdapter)
        return combinedAdapter
    }
}
