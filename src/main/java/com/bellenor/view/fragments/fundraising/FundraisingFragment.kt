/*
 * Hosts the fundraising tab: it shows a campaign list in a child container and enables the
 * floating create button only when the shared availability state says campaigns are visible.
 * onCreateView hides the container and wires the button. onViewCreated sets the title and observes
 * availability; each update stores the value, toggles the container and refreshes the button. It
 * then adds the list on first creation and runs any queued action once.
 */
package com.bellenor.view.fragments.fundraising

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import com.bellenor.sdk.domain.model.fundraising.FundraisingAvailability
import com.bellenor.sdk.ui.viewmodel.fundraising.FundraisingAvailabilityViewModel
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentFundraisingBinding
import com.bellenor.utils.IntercomHelper
import com.bellenor.view.actions.SyncAction
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateMenusActivity
import com.bellenor.view.fragments.MainTabFragment
import com.bellenor.view.fragments.fundraising.campaign.NewCampaignListFragment

class FundraisingFragment : MainTabFragment() {
    /**
     * Scoped to the activity, so other fragments of the same activity share this availability
     * state.
     */
    private val fundraisingAvailabilityViewModel: FundraisingAvailabilityViewModel by activityViewModels()

    private lateinit var binding: FragmentFundraisingBinding
    /**
     * Run and cleared at the end of onViewCreated, so a queued action fires at most once per view
     * creation.
     */
    private var pendingAction: SyncAction? = null
    private var availability: FundraisingAvailability? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentFundraisingBinding.inflate(inflater, container, false)
        // hide the container until we know what to show
        binding.container.isVisible = false
        // set up fab click listener
        binding.floatingWidgetLayout.setOnFabClickListener {
            onFloatButtonClick()
        }
        return binding.root
    }

    override fun onFloatButtonClick() {
        val intent = CampaignCreateMenusActivity.createIntent(requireContext())
        startActivity(intent)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.fundraising_title)
        // While availability is still null this leaves the button disabled.
        updateFab()

        // observe the availability state
        fundraisingAvailabilityViewModel.observeAvailability(viewLifecycleOwner) {
            updateTabsVisibility(it)
            updateFab()
        }

        // on first creation, show the campaign list
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                replace(R.id.container, NewCampaignListFragment::class.java, null)
            }
        }
        pendingAction?.execute()
        pendingAction = null
        IntercomHelper.logHasEnteredFundraisingTab()
    }

    private fun updateFab() {
        floatingWidgetLayout?.setFabDisabled(availability?.isCampaignVisible != true)
    }

    /**
     * Set up the visibility of the content based on the FundraisingAvailability
     */
    private fun updateTabsVisibility(availability: FundraisingAvailability) {
        // Stored before the observer calls updateFab, which reads this field to decide the button
        // state.
        this.availability = availability
        binding.container.isVisible = availability.isCampaignVisible
    }
}
