/*
 * Shows a paged list of payment subscriptions, either the active-and-due ones or the done ones
 * depending on a boolean argument. The fragment shares PaymentSubscriptionViewModel with its
 * activity, picks one of its paged streams, and hands each emitted page set to PaymentAdapter.
 * Both the adapter's load state and the view model's refreshState trigger
 * updateProgressAndEmptyState, which switches between a progress indicator and an empty message.
 * Tapping a row opens SubscriptionDetailActivity with that subscription's id.
 */
package com.bellenor.view.fragments.subscription

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellenor.sdk.domain.model.payment.PaymentSubscription
import com.bellenor.sdk.ui.viewmodel.payment.PaymentSubscriptionViewModel
import com.bellenor.sdk.util.observeLatestOnStarted
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentSubscriptionListBinding
import com.bellenor.bellenor.databinding.ItemSubscribedCourseBinding
import com.bellenor.utils.idToColor
import com.bellenor.utils.idToString
import com.bellenor.view.activities.subscription.SubscriptionDetailActivity
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.view.fragments.BaseFragment

class SubscriptionListFragment: BaseFragment(R.layout.fragment_subscription_list) {

    /**
     * Scoped to the hosting activity, so every fragment of that activity gets the same instance.
     */
    private val subscriptionViewModel: PaymentSubscriptionViewModel by activityViewModels()

    private lateinit var binding: FragmentSubscriptionListBinding
    private var adapter: PaymentAdapter? = null

    /**
     * Read once on first use; with no arguments or no stored flag it is false, so the done list is
     * shown.
     */
    private val isActive by lazy {
        arguments?.getBoolean(EXTRA_IS_ACTIVE, false) ?: false
    }

    private fun onItemClick(item: PaymentSubscription) {
        startActivity(
            SubscriptionDetailActivity.createIntent(
                requireContext(), item.id))
    }

    /**
     * While refreshing, progress is shown and the empty text hidden; otherwise the empty text
     * appears only when the adapter holds no items or is null.
     */
    private fun updateProgressAndEmptyState() {
        if (subscriptionViewModel.refreshState.value) {
            binding.progress.isVisible = true
            binding.emptyText.isVisible = false
        } else {
            binding.progress.isGone = true
            binding.emptyText.isVisible = (adapter?.itemCount ?: 0) <= 0
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSubscriptionListBinding.bind(view)
        // A new adapter is built on each view creation and handed to the recycler view below.
        adapter = PaymentAdapter(layoutInflater) {
            onItemClick(it)
        }

        // Chosen once per view; only the message, not visibility, depends on isActive.
        binding.emptyText.text =
            if (isActive) getString(R.string.payment_no_active_recurring_payments) else  getString(R.string.payment_no_expired_recurring_payments);

        with(binding.recyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            // The qualifier is needed because inside with(recyclerView) a bare adapter refers to
            // the RecyclerView's own property.
            adapter = this@SubscriptionListFragment.adapter
        }

        // The emitted load state itself is ignored; each change only prompts a recompute of
        // progress and empty state.
        adapter?.loadStateFlow?.observeLatestOnStarted(viewLifecycleOwner) {
            updateProgressAndEmptyState()
        }

        // Observed as well, so the display stays consistent whichever of the two sources changes
        // last.
        subscriptionViewModel.refreshState.observeLatestOnStarted(viewLifecycleOwner) {
            updateProgressAndEmptyState()
        }

        // The stream is picked by isActive and observed for the lifetime of this view.
        if (isActive) {
            subscriptionViewModel.activeAndDueSubscriptions
        } else {
            subscriptionViewModel.doneSubscriptions
        }
            .observeLatestOnStarted(viewLifecycleOwner) { data ->
                adapter?.let {
                    // Each new PagingData replaces what the adapter currently shows.
                    it.submitData(lifecycle, data)
                }
            }
    }

    class PaymentAdapter(private val inflater: LayoutInflater, private var onClick: (PaymentSubscription) -> Unit)
    : PagingDataAdapter<PaymentSubscription, ViewBindingHolder<ItemSubscribedCourseBinding>>(object: DiffUtil.ItemCallback<PaymentSubscription>() {
        /**
         * Rows are matched by id, and a matched row is redrawn only when the objects are not
         * equal.
         */
        override fun areItemsTheSame(oldItem: PaymentSubscription, newItem: PaymentSubscription): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PaymentSubscription, newItem: PaymentSubscription): Boolean {
            return oldItem == newItem
        }
    }) {

        // With failures the text is member name, separator, then the failed label coloured red;
        // e.g. a 3-character name gives member length 6 (name, space, dot, space), so a
        // 6-character label spans 6 to 12. Without failures the separator is followed by a plain
        // type label.
        private fun getSummaryText(s: PaymentSubscription): CharSequence {
            return if (s.failedCount > 0) {
                val failed = R.string.payment_status_failed.idToString()
                val member = s.memberName + " \u00B7 "
                // Highlight the failed status after the member name
                SpannableStringBuilder(member + failed).also {
                    it.setSpan(
                        ForegroundColorSpan(R.color.red03_base_primary.idToColor()),
                        member.length, member.length + failed.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                // Any type other than INSTALMENT gets the bonus subtitle.
                val bunch = " \u00B7 " + if (s.type == PaymentSubscription.Type.INSTALMENT) {
                    R.string.clubpayment_in_instalments.idToString()
                } else {
                    R.string.bonus_subscription_navigation_subtitle.idToString()
                }
                s.memberName + bunch
            }
        }

        override fun onBindViewHolder(holder: ViewBindingHolder<ItemSubscribedCourseBinding>, position: Int) {
            val binding = holder.binding
            // A null item from the paged data skips binding entirely.
            val item = getItem(position) ?: return

            binding.title.text = item.title
            binding.summary.text = getSummaryText(item)

            // The badge shows the number of failed payments, and is hidden when there are none.
            if (item.failedCount > 0) {
                binding.badge.isVisible = true
                binding.badge.text = item.failedCount.toString()
            } else {
                binding.badge.isGone = true
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ItemSubscribedCourseBinding> {
            return ViewBindingHolder(ItemSubscribedCourseBinding.inflate(inflater, parent, false)).also { holder ->
                holder.itemView.setOnClickListener {
                    // The position is read at click time, so reused holders report their current
                    // row.
                    getItem(holder.bindingAdapterPosition)?.let(onClick)
                }
            }
        }

    }

    companion object {
        private const val EXTRA_IS_ACTIVE = "is_active"

        /**
         * The flag goes into arguments, which the fragment reads back through isActive.
         */
        fun newInstance(isActive: Boolean) = SubscriptionListFragment().apply {
            arguments = bundleOf(
                EXTRA_IS_ACTIVE to isActive
            )
        }
    }

}
