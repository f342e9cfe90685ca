/*
 * Shows a paged list of subscriptions, either the active and due ones or the finished ones,
 * depending on a flag passed through newInstance. onViewCreated binds the views, builds the
 * adapter and sets the empty-state text. It then collects the matching PagingData flow from the
 * view model and passes each page set to onDataLoaded. The empty-state label is toggled both by
 * the adapter's load-state listener and by a delayed check after each submit. Tapping a row opens
 * the detail screen for that subscription's gid.
 */
package com.bellenor.feature.subscription.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.db.schema.type.PaymentType
import com.bellenor.feature.subscription.model.entity.SubscriptionEntity
import com.bellenor.feature.subscription.vm.SubscriptionViewModel
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentSubscriptionListBinding
import com.bellenor.bellenor.databinding.ItemSubscribedCourseBinding
import com.bellenor.utils.idToColor
import com.bellenor.utils.idToString
import com.bellenor.utils.postToMainThread
import com.bellenor.view.activities.subscription.SubscriptionDetailActivity
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.view.fragments.BaseFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.bellenor.di.AppComponent
import dagger.hilt.android.EntryPointAccessors

class SubscriptionListFragment : BaseFragment(R.layout.fragment_subscription_list) {

    /**
     * Scoped to the host activity, so every fragment of this class in the same activity gets the
     * same view model instance.
     */
    private val subscriptionsViewModel: SubscriptionViewModel by activityViewModels { AppComponent.viewModelFactory(requireActivity()) }

    companion object {
        private const val EXTRA_IS_ACTIVE = "is_active"

        fun newInstance(isActive: Boolean): SubscriptionListFragment {
            return SubscriptionListFragment().apply {
                arguments = bundleOf(EXTRA_IS_ACTIVE to isActive)
            }
        }
    }

    /**
     * Read once from the arguments; with no arguments or no key the value is false, which selects
     * the finished list.
     */
    private val isActive: Boolean by lazy {
        arguments?.getBoolean(EXTRA_IS_ACTIVE, false) ?: false
    }

    private lateinit var binding: FragmentSubscriptionListBinding
    /**
     * Created in onViewCreated; before that the ?. calls in onDataLoaded and the listener do
     * nothing.
     */
    private var adapter: PaymentAdapter? = null

    /**
     * submitData with the lifecycle does not suspend. The new list is applied asynchronously, so
     * itemCount is re-read 200 ms later to decide whether the empty label is shown.
     */
    fun onDataLoaded(data: PagingData<SubscriptionEntity>) {
        adapter?.submitData(lifecycle, data)
        // Check for emptiness after the adapter has had time to apply the new data
        postToMainThread(200L) {
            binding.emptyText.visibility = if ((adapter?.itemCount ?: 0) <= 0) View.VISIBLE else View.GONE
        }
    }

    private fun onItemClick(item: SubscriptionEntity) {
        val intent = SubscriptionDetailActivity.createIntent(requireContext(), item.gid)
        startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EntryPointAccessors.fromApplication<SubscriptionListFragment_GeneratedInjector>(requireContext()).injectSubscriptionListFragment(this)
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSubscriptionListBinding.bind(view)

        adapter = PaymentAdapter(layoutInflater) { item ->
            onItemClick(item)
        }
        // Reacts only when refresh has finished without error, so the label does not flash while
        // loading, or show on a failed load.
        adapter?.addLoadStateListener { states ->
            if (states.refresh is LoadState.NotLoading) {
                binding.emptyText.visibility = if ((adapter?.itemCount ?: 0) <= 0) View.VISIBLE else View.GONE
            }
        }

        // Chosen once per view, since isActive cannot change after the fragment is created.
        binding.emptyText.setText(
            if (isActive) {
                getString(R.string.payment_no_active_recurring_payments)
            } else {
                getString(R.string.payment_no_expired_recurring_payments)
            }
        )

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified this is needed because a bare adapter inside apply would refer to the
            // RecyclerView's own property.
            adapter = this@SubscriptionListFragment.adapter
        }

        // collectLatest drops the handling of an older PagingData as soon as a newer one arrives.
        // The collection runs in the fragment's lifecycleScope.
        lifecycleScope.launch {
            (if (isActive) subscriptionsViewModel.activeAndDueSubs else subscriptionsViewModel.doneSubs).collectLatest { data ->
                onDataLoaded(data)
            }
        }
    }

    /**
     * onClick is taken from the fragment and called with the tapped entity.
     */
    private class PaymentAdapter(
        private val inflater: LayoutInflater,
        private var onClick: (SubscriptionEntity) -> Unit
    ) :
        PagingDataAdapter<SubscriptionEntity, ViewBindingHolder<ItemSubscribedCourseBinding>>(
            object : DiffUtil.ItemCallback<SubscriptionEntity>() {
                override fun areItemsTheSame(oldItem: SubscriptionEntity, newItem: SubscriptionEntity): Boolean {
                    // Rows are the same item when gid matches, which lets moved or updated rows
                    // animate rather than rebind from scratch.
                    return oldItem.gid == newItem.gid
                }

                override fun areContentsTheSame(oldItem: SubscriptionEntity, newItem: SubscriptionEntity): Boolean {
                    // Contents are compared with equals, so any differing field triggers a rebind
                    // of that row.
                    return oldItem == newItem
                }
            }
        ) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewBindingHolder<ItemSubscribedCourseBinding> {
            val binding: ItemSubscribedCourseBinding = ItemSubscribedCourseBinding.inflate(inflater, parent, false)
            return ViewBindingHolder(binding).apply {
                itemView.setOnClickListener {
                    // The position can be NO_POSITION during layout changes, and getItem returns
                    // null for placeholders, so both cases skip the click.
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) getItem(position)?.let(onClick)
                }
            }
        }

        override fun onBindViewHolder(holder: ViewBindingHolder<ItemSubscribedCourseBinding>, position: Int) {
            val binding = holder.binding

            // A null item is a placeholder not yet loaded, and binding stops there.
            val s = getItem(position) ?: return

            binding.title.text = s.title

            binding.summary.text = getSummaryText(s)

            binding.badge.apply {
                // The badge shows the number of failed payments and is hidden when there are none.
                if (s.failedCount > 0) {
                    visibility = View.VISIBLE
                    text = s.failedCount.toString()
                } else {
                    visibility = View.GONE
                }
            }
        }

        // For a memberName of length 3 the prefix is 6 characters, so the red span covers index 6
        // up to 6 plus the failed text's length, colouring only the status word.
        private fun getSummaryText(s: SubscriptionEntity): CharSequence {
            return if (s.failedCount > 0) {
                val failed = R.string.payment_status_failed.idToString()
                val prefix = s.memberName + " · "
                SpannableStringBuilder(prefix + failed).apply {
                    setSpan(
                        ForegroundColorSpan(R.color.red03_base_primary.idToColor()),
                        prefix.length,
                        prefix.length + failed.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                // Instalment payments get the instalments label. Every other payment type gets the
                // subscription subtitle, joined after the member name with the same separator.
                val type = if (s.type == PaymentType.INSTALMENT) {
                    " · " + R.string.clubpayment_in_instalments.idToString()
                } else {
                    " · " + R.string.bonus_subscription_navigation_subtitle.idToString()
                }
                s.memberName + type
            }
        }
    }

}
