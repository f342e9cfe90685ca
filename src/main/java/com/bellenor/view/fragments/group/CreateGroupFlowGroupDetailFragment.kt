/*
 * Collects the group's name in the create-group flow and lets the user add or edit subgroups in a
 * separate activity. The name field controls whether the next button is enabled. Pressing that
 * button creates the group at once outside onboarding, and calls save during onboarding. Subgroup
 * results come back through a launcher registered in onCreate. clickedSubgroupPosition, set before
 * each launch, decides whether a returned subgroup replaces an entry or is appended. The validated
 * name and the subgroups are written into the shared view model's group.
 */
package com.bellenor.view.fragments.group

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.bellenor.app.BellenorAnalytics
import com.bellenor.model.GroupActivities
import com.bellenor.model.entities.Subgroup
import com.bellenor.model.persist.Preferences
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentCreateGroupFlowDetailBinding
import com.bellenor.utils.FragmentViewBindingDelegate
import com.bellenor.utils.NameUtils
import com.bellenor.utils.nextFlow
import com.bellenor.view.activities.CreateSubgroupActivity
import com.bellenor.view.activities.GroupActivity
import com.bellenor.view.activities.flows.CreateGroupFlow
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.widgets.SubgroupsView

/**
 * Group detail - group name and subgroup creation
 */
open class CreateGroupFlowGroupDetailFragment : BaseComposeGroupFragment(R.layout.fragment_create_group_flow_detail),
    SubgroupsView.OnRemoveClickListener, SubgroupsView.OnItemClickListener, SubgroupsView.OnSubgroupsChangedListener {

    private val binding by FragmentViewBindingDelegate(FragmentCreateGroupFlowDetailBinding::class.java, this)

    private lateinit var subGroupLauncher: ActivityResultLauncher<Intent>
    /**
     * A value of -1 means the next result is appended; any other value is an index into the
     * subgroups view, bounds-checked again in updateSubgroupView.
     */
    private var clickedSubgroupPosition: Int = -1 // used to determine if user edit existing subgroup or create new
    private lateinit var colors: IntArray
    /**
     * Index of the next subgroup colour, wrapping back to 0 after the last entry of colors.
     */
    private var nextColorIndex: Int = 0

    companion object {

        @JvmStatic
        fun newInstance(): CreateGroupFlowGroupDetailFragment {
            return CreateGroupFlowGroupDetailFragment()
        }
    }

    object MyPreferences : Preferences("CreateGroupFlowGroupDetailFragment") {

        /**
         * Set as soon as the tooltip is shown, so the tip appears on the first non-onboarding
         * visit only, even if the user never closes it.
         */
        var tipsHasBeenDisplayed by autoSave(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        colors = resources.getIntArray(R.array.subgroup_colors)
        // Registration has to happen here, before the fragment is started, as the Activity Result
        // API requires; results other than RESULT_OK are ignored.
        subGroupLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                updateSubgroupView(result.data)
            }
        }
    }

    override fun getToolbarTitle(isCrateGroupFlow: Boolean): Int? = R.string.create_group_nav_title

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val group = viewModel.group
        with(binding) {
            groupNameNote.isVisible = GroupActivities.isTeamSport(group.activity)

            subgroups.isGone = true
            subgroupsTitle.isGone = true
            buttonAddSubgroupText.isGone = true
            subgroupsNote.isGone = true

            // Enables next only while the name is non-empty. Attaching the listener before setText
            // means the prefilled name also drives the button state.
            nameEditor.doAfterTextChanged {
                efabNext.efabButton.isEnabled = !it.isNullOrEmpty()
                invalidateExtendedFab()
            }
            nameEditor.setText(group.name)

            // setup button next
            with(efabNext.efabButton) {
                isEnabled = !nameEditor.text.isNullOrEmpty()
                setOnClickListener { onNextClick() }
                if (!isFromOnboarding()) {
                    setText(getString(R.string.general_done))
                    setIcon(null)
                }
            }
            // An age below 1 is treated as no age known, so those users see the age note as well.
            if (isFromOnboarding() || Me.age < 1) {
                // show the age limit note for users from onboarding and users without age
                ageLimitNote.isVisible = true
                ageLimitNote.text = getString(R.string.group_creation_age_limit_description, 15)
            }

            BellenorAnalytics.instance.showCreateGroupGroupDetail(isEmailAsPrimary, CreateGroupFlow.getEntrance(intent))

            if (!isFromOnboarding() && !MyPreferences.tipsHasBeenDisplayed) {
                createGroupTooltip.isVisible = true
                createGroupTooltipText.text = getText(R.string.create_group_tip)
                createGroupTooltipText.setOnClickListener {
                    HelpCenter.openArticleInBrowser(requireContext(), "hcgl9ooi7v")
                    createGroupTooltip.isVisible = false
                }
                createGroupTooltipClose.setOnClickListener { createGroupTooltip.isVisible = false }
                MyPreferences.tipsHasBeenDisplayed = true
            }
        }
    }

    override fun nextFlow() {
        nextFlow(CreateGroupFlowAlmostDoneFragment.newInstance())
    }

    override fun onItemClick(subgroup: Subgroup?) {
        val group = viewModel.group
        // Remembers which entry was tapped so the returned subgroup replaces it instead of being
        // appended.
        clickedSubgroupPosition = binding.subgroups.getSubgroupPosition(subgroup)
        val intent = CreateSubgroupActivity.createIntent(requireContext(), group.getActivity(), subgroup)
        subGroupLauncher.launch(intent)
    }

    override fun onRemoveClick(subgroup: Subgroup?) = true

    /**
     * The label switches to the add-another text once at least one subgroup exists.
     */
    override fun onSubgroupsChanged() {
        if (binding.subgroups.getSubgroupsCount() > 0) {
            binding.buttonAddSubgroupText.setText(R.string.group_add_another_subgroup)
        } else {
            binding.buttonAddSubgroupText.setText(R.string.group_add_subgroup)
        }
    }

    private fun onNextClick() {
        if (!isFromOnboarding()) {
            createGroup()
        } else {
            save()
        }
    }

    //region crate group part
    private fun createGroup() {
        val groupName = validateInputGroupName()
        // An invalid or blank name stops creation here without touching the view model.
        if (groupName.isEmpty()) {
            return
        }
        val entrance = CreateGroupFlow.getEntrance(intent)

        // The name is written into the view model before createGroup reads viewModel.group.
        viewModel.updateGroup { it.name = groupName }
        CreateGroupFlow.createGroup(
            viewLifecycleOwner, requireContext(), viewModel.group, entrance
        ) { groupUuid ->
            if (isAlive()) {
                if (CreateGroupFlow.isLaunchAfterCreated(intent)) {
                    GroupActivity.launchAfterCreate(requireContext(), groupUuid, isFromOnboarding())
                }
                finishWithResult()
            }
        }
    }

    /**
     * @return Group name, or an empty string if it is missing or invalid.
     */
    private fun validateInputGroupName(): String {
        // Trimming makes a whitespace-only name such as "   " count as empty.
        val groupName = binding.nameEditor.text?.toString()?.trim()
        if (groupName.isNullOrEmpty()) {
            return ""
        }
        if (!NameUtils.validateGroupName(requireContext(), groupName)) {
            return ""
        }
        return groupName
    }
    //endregion

    //region subgroups part
    private fun eAddSubgroup() {
        val group = viewModel.group
        val namePrefix = binding.nameEditor.text.toString().trim()
        // Reset to -1 so the result from this launch is appended as a new subgroup.
        clickedSubgroupPosition = -1
        subGroupLauncher.launch(
            CreateSubgroupActivity.createIntent(requireContext(), group.getActivity(), null, namePrefix, nextColor())
        )
    }

    /**
     * Returns the colour at the current index, then advances it; with three colours the indices go
     * 0, 1, 2, 0.
     */
    private fun nextColor() = colors[nextColorIndex++].also {
        if (nextColorIndex >= colors.size) {
            nextColorIndex = 0
        }
    }

    internal fun updateSubgroupView(data: Intent?) {
        // A missing intent or a missing subgroup extra ends the update without changes.
        val subgroup = data?.getSerializableExtra("subgroup") as Subgroup?
            ?: return
        // If the list shrank since the click, so that the stored index is now out of range, the
        // subgroup is added instead of updating a stale position.
        if (clickedSubgroupPosition >= 0 && clickedSubgroupPosition < binding.subgroups.getSubgroupsCount()) {
            binding.subgroups.updateSubgroup(clickedSubgroupPosition, subgroup)
        } else {
            binding.subgroups.addSubgroup(subgroup)
        }
    }
    //endregion

    override fun cacheGroup(): Boolean {
        // Returns false and leaves the view model unchanged when the name is blank or fails
        // validation.
        val groupName = validateInputGroupName()
        if (groupName.isEmpty()) {
            return false
        }
        viewModel.updateGroup {
            it.name = groupName
            // Copies the subgroups currently shown in the view into the group together with the
            // name.
            it.subgroups = binding.subgroups.getSubgroups()
        }
        return true
    }
}
