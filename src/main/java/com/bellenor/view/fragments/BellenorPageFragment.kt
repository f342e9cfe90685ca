package com.bellenor.view.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bellenor.app.glide.ImageLoader
import com.bellenor.bellenor.databinding.FragmentBellenorPageBinding
import com.bellenor.sdk.util.eventbus.EventBusEvent
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorOverview
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.model.lineup.Lineup
import com.bellenor.sdk.domain.model.series.Series
import com.bellenor.sdk.domain.model.Weather
import com.bellenor.sdk.domain.usecase.bellenor.UpdateBellenorUseCase
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.ui.viewmodel.payout.PayoutAccountWithStatusViewModel
import com.bellenor.view.activities.BellenorPageActivity
import com.bellenor.view.adapters.spondpage.BellenorPageAdapterManager
import com.bellenor.view.ktx.show
import kotlinx.coroutines.launch
import dagger.hilt.android.EntryPointAccessors

/**
 * The page of one bellenor: its sections (image, summary, responses, lineups, tasks, attachments,
 * comments, ...) come from BellenorPageAdapterManager, fed from the bellenor's view model. The
 * bellenor id and the action to run once it is shown come from the activity's launch intent.
 */
class BellenorPageFragment : Fragment() {

    internal val bellenorGid: String by lazy(LazyThreadSafetyMode.NONE) {
        requireActivity().intent.getStringExtra(BellenorPageActivity.EXTRA_BELLENOR_GID).orEmpty()
    }

    val imageLoader: ImageLoader by lazy(LazyThreadSafetyMode.NONE) { ImageLoader.from(this) }

    var bellenor: Bellenor? = null
    var series: Series? = null
    var payment: EventPaymentDetails? = null
    var lineups: List<Lineup> = emptyList()
    var adapterManager: BellenorPageAdapterManager? = null
    lateinit var finishSelfLauncher: ActivityResultLauncher<Intent>
    val payoutStatusViewModel: PayoutAccountWithStatusViewModel by activityViewModels()

    private val bellenorViewModel: BellenorViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { BellenorPageActivityViewModelFactory(::BellenorViewModel, bellenorGid) },
    )

    private var binding: FragmentBellenorPageBinding? = null

    /** The launch action runs once, after the bellenor is first shown. */
    private var action: BellenorPageActivity.Action? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        EntryPointAccessors.fromApplication<BellenorPageFragment_GeneratedInjector>(requireContext()).injectBellenorPageFragment(this)
        super.onCreate(savedInstanceState)
        // A step started from this page that completes closes the page too.
        finishSelfLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler<Intent>(null, this))
        action = requireActivity().intent.getStringExtra(BellenorPageActivity.EXTRA_ACTION)?.let { BellenorPageActivity.Action.valueOf(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentBellenorPageBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a bellenor id there is nothing to show.
        if (bellenorGid.isEmpty()) {
            finishActivity()
            return
        }
        val binding = binding ?: return
        adapterManager = BellenorPageAdapterManager.Builder(requireContext(), binding.list, imageLoader)
            .setFinishSelfLauncher(finishSelfLauncher)
            .build()
            .also { it.attachToRecyclerView() }
        binding.progress.isVisible = true
        val observer = BellenorPageBellenorObserver(this)
        val payments = PaymentDetailsCollector(this)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { bellenorViewModel.bellenor.collect { observer(it) } }
                launch { bellenorViewModel.paymentDetails.collect { payments(it) } }
            }
        }
        if (savedInstanceState == null && requireActivity().intent.getBooleanExtra(BellenorPageActivity.EXTRA_FIRST_CREATION, false)) {
            binding.confetti.show()
        }
    }

    override fun onDestroyView() {
        adapterManager = null
        binding = null
        super.onDestroyView()
    }

    fun onBellenorLoaded(bellenor: Bellenor?) {
        // The bellenor is gone (deleted, or no longer visible to this user).
        if (bellenor == null) {
            finishActivity()
            return
        }
        val first = this.bellenor == null
        this.bellenor = bellenor
        binding?.progress?.isVisible = false
        requireActivity().title = bellenor.heading
        adapterManager?.bindBellenor(bellenor)
        invalidateOptionsMenu()
        if (first) {
            val action = action
            this.action = null
            viewLifecycleOwner.lifecycleScope.launch { runUpdate(action, bellenor) }
        }
    }

    fun onLineupLoaded(bellenor: Bellenor, lineups: List<Lineup>) {
        adapterManager?.bindLineups(bellenor, lineups)
    }

    fun onParentARLoaded(parent: Bellenor?) {
        invalidateOptionsMenu()
    }

    fun onChildEventsLoaded(childEvents: List<BellenorOverview>) {
        bellenor?.let { adapterManager?.updateChildEvents(it, childEvents) }
    }

    fun onChildRecipientSelectionLoaded(selection: Map<String, Set<String>>) {
        adapterManager?.setChildRecipientSelection(selection)
    }

    fun updateWeatherInfo(weather: Weather?) {
        adapterManager?.setWeather(weather)
    }

    fun onEvent(event: EventBusEvent) {
        bellenorViewModel.refreshBellenor()
    }

    fun scrollToBottom(smooth: Boolean) {
        val list = binding?.list ?: return
        val last = (list.adapter?.itemCount ?: 0) - 1
        if (last < 0) return
        if (smooth) list.smoothScrollToPosition(last) else list.scrollToPosition(last)
    }

    fun invalidateOptionsMenu() {
        activity?.invalidateOptionsMenu()
    }

    fun finishActivity() {
        activity?.finish()
    }

    internal suspend fun update(
        bellenor: Bellenor,
        editableBellenor: EditableBellenor,
    ): Bellenor {
        // Sends the edited result for this bellenor's id and returns the updated Bellenor.
        return UpdateBellenorUseCase(bellenor.id, editableBellenor.buildResult(), false, false).invoke()
    }
}
