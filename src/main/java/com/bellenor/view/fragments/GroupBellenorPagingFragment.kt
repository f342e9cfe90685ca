/*
 * Shows a group's paged event list and, when no subgroup is selected, puts an onboarding cards
 * view ahead of it in a ConcatAdapter. The group view model is shared at activity level and feeds
 * two things: the summary, which sets the subgroup count and whether the create-event button
 * shows, and an onboarding flow, which drives the cards. The empty view appears only when both the
 * paged list and the onboarding state are empty. The last known emptiness of each source is kept
 * in a flag, so either update can recompute visibility. The cards view and its adapter live for
 * one view lifetime and are dropped in onDestroyView.
 */
package com.bellenor.view.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.BellenorAnalytics
import com.bellenor.sdk.domain.model.payment.PaymentEntryPoint
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.view.activities.CreateEventFlowSelectBellenorTypeActivity
import com.bellenor.view.adapters.SingleGenericViewAdapter
import com.bellenor.view.adapters.BellenorPagingAdapter
import com.bellenor.view.helper.UiHelper
import com.bellenor.view.widgets.GroupOnboardingCardsView
import kotlinx.coroutines.launch

class GroupBellenorPagingFragment : BellenorPagingFragment() {
    // Activity-scoped view model, keyed by the group id
    private val groupViewModel: GroupViewModel by lazy {
        val store = requireActivity().viewModelStore
        val key = groupId
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return GroupViewModel(key) as T
            }
        }
        // The store key joins the class name and the group id, so each group opened in the same
        // activity gets its own GroupViewModel instead of reusing the first one created.
        val canonicalName = requireNotNull(GroupViewModel::class.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        ViewModelProvider(store, factory)["$canonicalName:$key", GroupViewModel::class.java]
    }

    /**
     * Onboarding is offered only on the top-level group page, when subgroupId is empty.
     */
    private val onboardingEnabled: Boolean
        get() = subgroupId.isEmpty()
    private var subgroupsCount: Int = 0

    private var onboardingCardsView: GroupOnboardingCardsView? = null
    private var onboardingCardsAdapter: SingleGenericViewAdapter<GroupOnboardingCardsView>? = null

    private var pagingListEmpty: Boolean = false
    /**
     * Starts as true so the empty view can show before the onboarding flow first emits.
     */
    private var onboardingEmpty: Boolean = true

    override val supportDeclinedFilterOption: Boolean get() = false

    override val paymentEntryPoint: PaymentEntryPoint get() = PaymentEntryPoint.GROUP

    private lateinit var createSubgroupLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate because registerForActivityResult must be called
        // before the fragment reaches STARTED. A RESULT_OK result tells the cards a subgroup was
        // made; any other code counts as a dismissal.
        createSubgroupLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data
                onboardingCardsView?.onSubgroupCreated()
            } else {
                onboardingCardsView?.onCreateSubgroupDismissed()
            }
        }
    }

    override fun onCreateBellenorClick() {
        val groupId = groupId
        // Without a group id there is nothing to create an event in, so the click is ignored.
        if (groupId.isEmpty()) return

        val context = requireContext()
        startActivity(
            CreateEventFlowSelectBellenorTypeActivity.createIntent(
                context,
                groupGid = groupId,
                subgroupGid = subgroupId.takeIf { it.isNotEmpty() },
                subgroupsCount = subgroupsCount,
            )
        )
        BellenorAnalytics.instance.createEventFromEmptyState("group_details")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_bellenor_paging, container, false)
    }

    override fun onDestroyView() {
        // The cards view and adapter are cleared with the view hierarchy so the next onViewCreated
        // builds fresh ones.
        onboardingCardsView?.onContainerDestroy()
        onboardingCardsView = null
        onboardingCardsAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (onboardingEnabled) {
            ensureOnboardingCardsView()
        }
        super.onViewCreated(view, savedInstanceState)

        UiHelper.adjustGroupPageEmptyView(emptyView)

        // Hidden until onGroupLoaded confirms the group allows publishing events.
        emptyCreateEventButton?.visibility = View.GONE

        if (onboardingEnabled) {
            onboardingCardsView?.onContainerCreated(
                lifecycleOwner = viewLifecycleOwner,
                groupViewModel = groupViewModel,
                groupId = groupId,
                subgroupId = subgroupId.takeIf { it.isNotEmpty() },
            )
            observeOnboarding()
        }

        groupViewModel.observeSummary(viewLifecycleOwner, ::onGroupLoaded)
    }

    override fun provideRecyclerAdapter(pagingAdapter: BellenorPagingAdapter): RecyclerView.Adapter<*> {
        if (!onboardingEnabled) {
            return pagingAdapter
        }

        // Reuses the adapter already built for this view lifetime rather than creating a second
        // one.
        val cardsAdapter = onboardingCardsAdapter ?: createOnboardingCardsAdapter().also {
            onboardingCardsAdapter = it
        }
        return ConcatAdapter(cardsAdapter, pagingAdapter)
    }

    override fun updateEmptyState(isEmpty: Boolean) {
        pagingListEmpty = isEmpty
        // For example, an empty paged list with pending onboarding cards still shows the recycler,
        // so the cards stay visible.
        val showEmpty = isEmpty && onboardingEmpty
        emptyView?.visibility = if (showEmpty) View.VISIBLE else View.GONE
        recyclerView.visibility = if (showEmpty) View.GONE else View.VISIBLE
    }

    private fun createOnboardingCardsAdapter(): SingleGenericViewAdapter<GroupOnboardingCardsView> {
        return SingleGenericViewAdapter<GroupOnboardingCardsView> {
            val view = ensureOnboardingCardsView()
            val parent = view.parent
            // An Android view may have only one parent, and adding one that is still attached
            // throws, so it is detached first.
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
            // RecyclerView children need RecyclerView.LayoutParams: full width, height taken from
            // the cards.
            view.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            view
        }
    }

    private fun ensureOnboardingCardsView(): GroupOnboardingCardsView {
        onboardingCardsView?.let {
            return it
        }
        val view = GroupOnboardingCardsView(requireContext()).apply {
            setCreateSubgroupLauncher(createSubgroupLauncher)
        }
        onboardingCardsView = view
        return view
    }

    private fun observeOnboarding() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts on each STARTED and is cancelled on STOP, so updates only reach
            // a visible view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                groupViewModel.onboarding.collect { state ->
                    onboardingEmpty = state.isEmpty()
                    // Passes true when there are cards to show.
                    onboardingCardsAdapter?.notifyChanged(state.isEmpty().not())
                    // Recomputes visibility using the last paged-list emptiness, since only the
                    // onboarding side changed.
                    updateEmptyState(pagingListEmpty)
                }
            }
        }
    }

    private fun onGroupLoaded(summaryState: MainGroupSummary?) {
        // A null summary or group leaves the previous subgroup count and button state as they
        // were.
        val group = summaryState?.group ?: return
        // This count is passed on when onCreateBellenorClick launches the create flow.
        subgroupsCount = summaryState.subgroups.size
        emptyCreateEventButton?.visibility = if (group.canPublishEvents) View.VISIBLE else View.GONE
    }
}
