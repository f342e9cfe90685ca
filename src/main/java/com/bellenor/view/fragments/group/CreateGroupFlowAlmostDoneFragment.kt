/*
 * Final "almost done" screen of group creation, showing the cached group name with a create button
 * that calls save(). newInstance sets no arguments, so an instance built that way runs in create
 * mode. In that mode save() goes to cacheGroup, which always succeeds, and then to nextFlow.
 * nextFlow passes the group to the onboarding view model and moves on to one of two
 * account-creation screens.
 */
package com.bellenor.view.fragments.group

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.bellenor.app.BellenorAnalytics
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentCreateGroupFlowAlmostDoneBinding
import com.bellenor.utils.FragmentViewBindingDelegate
import com.bellenor.utils.nextFlow
import com.bellenor.view.activities.flows.CreateGroupFlow
import com.bellenor.view.activities.flows.OnboardingFlow
import com.bellenor.view.fragments.onboarding.CreateAccountFlow1NewGroupFragment
import com.bellenor.view.fragments.onboarding.CreateAccountFlow1NewGroupFragment2
import com.bellenor.view.fragments.onboarding.OnboardingViewModel

class CreateGroupFlowAlmostDoneFragment :
    BaseComposeGroupFragment(R.layout.fragment_create_group_flow_almost_done) {
    companion object {
        fun newInstance(): CreateGroupFlowAlmostDoneFragment {
            return CreateGroupFlowAlmostDoneFragment()
        }
    }

    private val binding by FragmentViewBindingDelegate(FragmentCreateGroupFlowAlmostDoneBinding::class.java, this)

    /**
     * Activity-scoped so the onboarding screens that follow can read pendingCreatedGroup.
     */
    private val onboardingViewModel by activityViewModels<OnboardingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logged in onCreate, so it fires once per fragment creation rather than on every view
        // rebuild.
        BellenorAnalytics.getInstance()
            .showCreateGroupAlmostDone(
                isEmailAsPrimary,
                CreateGroupFlow.getEntrance(intent)
            )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The name comes from the shared view model filled by earlier screens.
        binding.groupName.setText(viewModel.group.name)
        binding.buttonCreateGroup.setOnClickListener {
            save()
        }
    }

    override fun getToolbarTitle(isCrateGroupFlow: Boolean): Int? {
        // Returning null makes the base class skip setTitle.
        return null
    }

    override fun nextFlow() {
        // Set before navigating so the next screen finds the group.
        onboardingViewModel.pendingCreatedGroup = viewModel.group
        // This reads the intent flag directly, unlike isEmailAsPrimary, which also requires an
        // onboarding entrance.
        if (OnboardingFlow.isEmailAsPrimary(intent)) {
            nextFlow(CreateAccountFlow1NewGroupFragment2())
        } else {
            nextFlow(CreateAccountFlow1NewGroupFragment())
        }
    }

    override fun cacheGroup(): Boolean {
        // There is nothing to cache on this screen, so in create mode save() always proceeds to
        // nextFlow.
        return true
    }
}
