/*
 * Shows a pageable list of payment posts for a group and subgroup, narrowed by a status filter
 * held in filterViewModel. Each new filter value restarts the paging query through flatMapLatest.
 * When the filter bar is shown, each new value also redraws the filter chip and schedules a scroll
 * to the top. The empty-state texts and the create-payment button are recomputed when the list
 * turns empty, or when the filter changes while the empty view is showing. Subclasses decide
 * whether a payment may be created and what the button does.
 */
package com.bellenor.view.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.bellenor.sdk.domain.model.post.PostsFilter
import com.bellenor.sdk.ui.model.UiPaymentPostItem
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentPostPagingPaymentBinding
import com.bellenor.view.adapters.PostPagingAdapter
import com.bellenor.view.adapters.PostPagingPaymentAdapter
import com.bellenor.view.dialogs.PaymentFilterBottomDialog
import com.bellenor.view.widgets.PostPagingPaymentView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

abstract class PostPagingPaymentFragment :
    PostPagingFragment<UiPaymentPostItem, PostPagingPaymentView, PostPagingPaymentAdapter>() {

    private lateinit var binding: FragmentPostPagingPaymentBinding

    /**
     * Holds the pending delayed scroll so a newer filter change can cancel it; reset to null once
     * the scroll has run.
     */
    private var scrollToTopJob: Job? = null

    /**
     * Null whenever showFilter is false, so the empty texts fall back to the generic case and
     * updateCtaButtonVisibility leaves the button untouched.
     */
    val currentFilter: PostsFilter?
        get() {
            return if (showFilter) {
                filterViewModel.paymentFilterFlow.value
            } else {
                null
            }
        }

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefreshLayout

    override val emptyView: View
        get() = binding.emptyView

    private val ctaButton: MaterialButton
        get() = binding.buttonCreatePayment

    open val showFilter: Boolean
        get() = true

    abstract fun canCreatePayment(): Boolean

    private fun scrollToTop() {
        // Cancelling first means a burst of filter changes yields one scroll, 200 ms after the
        // last change.
        scrollToTopJob?.cancel()

        scrollToTopJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(200)
            recyclerView.scrollToPosition(0)
            scrollToTopJob = null
        }
    }

    override val pagingFlow: Flow<PagingData<UiPaymentPostItem>> get() {
        // The query follows paymentFilterFlow even when showFilter is false; only the filter bar
        // and currentFilter ignore it. flatMapLatest drops the previous filter's paging flow as
        // soon as a new value arrives.
        return filterViewModel.paymentFilterFlow.flatMapLatest {
            pagingViewModel.getPaymentPagingFlow(groupId, subgroupId, it)
        }
    }

    override fun createPagingAdapter(
        onPostClick: (UiPaymentPostItem, PostPagingAdapter.PostClickType) -> Unit
    ) = PostPagingPaymentAdapter(requireContext(), imageLoader, onPostClick)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPostPagingPaymentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needs the binding from onCreateView and the view lifecycle, so it must run here and not
        // earlier.
        setupFilter()

        if (showFilter) {
            ctaButton.setOnClickListener { onCreatePaymentClick() }
        }
    }

    override fun onEmptyStateChanged(isEmpty: Boolean) {
        if (isEmpty) {
            updateEmptyStateText(currentFilter)
            updateCtaButtonVisibility()
        }
    }

    fun updateCtaButtonVisibility() {
        // With the filter hidden, this returns early and the button keeps its layout visibility.
        val currentFilter = currentFilter ?: return

        // For example, a COMPLETED filter hides the button even when canCreatePayment() is true.
        ctaButton.isVisible =
            currentFilter.status != PostsFilter.Status.COMPLETED && canCreatePayment()
    }

    abstract fun onCreatePaymentClick()

    private fun updateEmptyStateText(filter: PostsFilter?) {
        // A null filter or null status gives the generic no-payments texts, COMPLETED gives the
        // completed texts, and any other status gives the active texts.
        val (statusId, tipsId) = when (filter?.status) {
            null -> R.string.empty_states_no_payments to R.string.empty_states_no_payments_guide_text
            PostsFilter.Status.COMPLETED -> R.string.empty_states_no_completed_payments to R.string.empty_states_no_completed_payments_tip
            else -> R.string.empty_states_no_active_payments to R.string.empty_states_everything_up_to_date
        }

        binding.emptyStatus.setText(statusId)
        binding.emptyTip.setText(tipsId)
    }

    private fun setupFilter() {
        binding.paymentFilterBar.isVisible = showFilter

        if (!showFilter) return

        binding.paymentFilter.setOnClickListener {
            showFilterDialog()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
            filterViewModel.paymentFilterFlow.collectLatest {
                updateFilterView(it)
                scrollToTop()
            }
        }
    }

    private fun showFilterDialog() {
        // The dialog opens with the current filter value. A chosen filter goes back through
        // changePaymentFilter, and the collector in setupFilter then redraws the chip and scrolls.
        object : PaymentFilterBottomDialog(requireContext(), filterViewModel.paymentFilterFlow.value) {

            override fun onFilterChanged(filter: PostsFilter) {
                filterViewModel.changePaymentFilter(filter)
            }

        }.show()
    }

    private fun updateFilterView(filter: PostsFilter) {
        val color: Int

        // COMPLETED gets the highlight background with onPrimary text and icon tint. Every other
        // status gets the transparent background with primary tint.
        if (filter.status == PostsFilter.Status.COMPLETED) {
            color = requireContext().getColor(R.color.md_theme_onPrimary)

            binding.paymentFilter.setBackgroundResource(R.drawable.bg_filter_highlight)
            binding.filterStatus.setText(R.string.payments_filter_status_completed)
            binding.filterStatus.setTextColor(color)
            binding.filterIcon.imageTintList = ColorStateList.valueOf(color)
        } else {
            color = requireContext().getColor(R.color.md_theme_primary)

            binding.paymentFilter.setBackgroundResource(R.drawable.bg_filter_transparent)
            binding.filterStatus.setText(R.string.payments_filter_status_active)
            binding.filterStatus.setTextColor(color)
            binding.filterIcon.imageTintList = ColorStateList.valueOf(color)
        }

        // Reuses onEmptyStateChanged so the empty texts and button match the new filter while the
        // empty view is already on screen.
        if (binding.emptyView.isVisible) {
            onEmptyStateChanged(true)
        }
    }
}
