/*
 * One step of the create-group flow, where the user may add a description. The write button opens
 * EditGroupDescriptionActivity with the current text; an OK result with data stores the returned
 * "description" extra and calls save. Cancel clears the text and also saves. cacheGroup copies the
 * text into the view model's group as its welcome message. nextFlow moves to the almost-done step
 * when coming from onboarding, otherwise to the end step.
 */
package com.bellenor.view.fragments.group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.app.BellenorAnalytics
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentCreateGroupFlowDescBinding
import com.bellenor.utils.FragmentViewBindingDelegate
import com.bellenor.utils.nextFlow
import com.bellenor.view.activities.EditGroupDescriptionActivity
import com.bellenor.view.activities.flows.CreateGroupFlow

class CreateGroupFlowDescFragment : BaseComposeGroupFragment(R.layout.fragment_create_group_flow_desc) {
    private val binding by FragmentViewBindingDelegate(FragmentCreateGroupFlowDescBinding::class.java, this)
    /**
     * Assigned in onCreate because registerForActivityResult must run before the fragment starts;
     * eWriteDescription would fail if called earlier.
     */
    private lateinit var descLauncher: ActivityResultLauncher<Intent>

    /**
     * Null means no description; it lives only in this field until cacheGroup copies it into the
     * group.
     */
    private var groupDesc: String? = null

    companion object {
        fun newInstance(): CreateGroupFlowDescFragment {
            return CreateGroupFlowDescFragment()
        }
    }

    private fun eCancel() {
        // Cancel skips the step by clearing any text already written and saving as usual.
        groupDesc = null
        save()
    }

    private fun eWriteDescription() {
        val myContext = requireContext()
        val intent = EditGroupDescriptionActivity.createIntent(myContext, null, groupDesc)
        descLauncher.launch(intent)
    }

    override fun cacheGroup(): Boolean {
        // Always returns true.
        viewModel.updateGroup { it.welcomeMessage = groupDesc }
        return true
    }

    override fun getToolbarTitle(isCrateGroupFlow: Boolean): Int? {
        return R.string.create_group_nav_title
    }

    override fun nextFlow() {
        if (isFromOnboarding) {
            nextFlow(CreateGroupFlowAlmostDoneFragment.newInstance())
        } else {
            nextFlow(CreateGroupFlowEndFragment.newInstance())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        descLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A result without intent data changes nothing and skips save; a missing extra
                // sets the description to null.
                result.data?.let { intent ->
                    groupDesc = intent.getStringExtra("description")
                    save()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonWriteDescription.setOnClickListener { eWriteDescription() }
        binding.buttonCancel.setOnClickListener { eCancel() }
        BellenorAnalytics.getInstance().showCreateGroupGroupDesc(isEmailAsPrimary, CreateGroupFlow.getEntrance(intent))
    }
}
