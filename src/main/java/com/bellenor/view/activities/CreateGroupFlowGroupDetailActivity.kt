/*
 * Collects a name and optional subgroups for the group passed in the launching intent, then hands
 * the completed group to the next step of the creation flow. onCreate reads the group, registers
 * two result launchers and wires up the name field and the subgroup list. Subgroups are added or
 * edited in a separate activity, and its result returns through subGroupLauncher into
 * updateSubgroupView. The extended FAB runs eNext, which validates the name and copies the name
 * and subgroups onto the group before advancing. When the next step reports RESULT_OK, that result
 * is passed back to this activity's caller and this screen finishes.
 */
package com.bellenor.view.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.BellenorApp
import com.bellenor.model.GroupActivities
import com.bellenor.model.Self
import com.bellenor.model.entities.Group
import com.bellenor.model.entities.Subgroup
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityCreateGroupFlowStartBinding
import com.bellenor.utils.NameUtils
import com.bellenor.view.activities.flows.CreateGroupFlow
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.widgets.SubgroupsView
import java.util.Locale

/**
 * The create group flow - group detail: set group name and subgroups
 */
class CreateGroupFlowGroupDetailActivity : AbstractBellenorActivity(), SubgroupsView.OnRemoveClickListener,
        SubgroupsView.OnItemClickListener, SubgroupsView.OnSubgroupsChangedListener {

    companion object {

        /**
         * Carries the list position of the subgroup being edited out to the subgroup editor and
         * back, so the returned result replaces that item instead of being appended.
         */
        private const val EXTRA_EDIT_SUBGROUP_POSITION = "edit_subgroup_position"
        /**
         * Shared-preferences flag that is set the first time the tooltip is shown outside
         * onboarding, so the tooltip appears only once.
         */
        private const val PREF_KEY_CREATE_GROUP_TOOLTIP_DISPLAYED = "create_group_tooltip_displayed"

        /**
         * Create an intent to show the activity
         */
        @JvmStatic
        fun createIntent(from: Intent, context: Context, group: Group): Intent {
            // Copies the incoming intent, so its extras (such as the onboarding flag read in
            // onCreate) also reach this activity, then retargets it and adds the group under the
            // key onCreate reads.
            val data = Intent(from)
            data.setClass(context, CreateGroupFlowGroupDetailActivity::class.java)
            data.putExtra("serializable_group", group)
            return data
        }
    }

    private lateinit var binding: ActivityCreateGroupFlowStartBinding
    private lateinit var group: Group
    private lateinit var nextLauncher: ActivityResultLauncher<Intent>
    private lateinit var subGroupLauncher: ActivityResultLauncher<Intent>
    /**
     * Index into colors for the next new subgroup; nextColor wraps it back to 0.
     */
    private var nextColorIndex = 0
    private lateinit var colors: IntArray

    /**
     * Start the activity to add another subgroup
     */
    private fun eAddSubgroup(v: View) {
        // The trimmed group name typed so far is passed to the subgroup editor along with a fresh
        // color.
        val name = binding.nameEditor.text.toString().trim()
        val data = CreateSubgroupActivity.createIntent(this, group.activity, null, name, nextColor())
        subGroupLauncher.launch(data)
    }

    /**
     * Returns the colors in order and cycles through them: with three colors, successive calls use
     * indices 0, 1, 2, 0, 1 and so on.
     */
    private fun nextColor(): Int {
        val index = nextColorIndex
        nextColorIndex++
        val color = colors[index]
        // The reset happens after the increment, so the index stored for the next call is always
        // within the array.
        if (nextColorIndex >= colors.size) {
            nextColorIndex = 0
        }
        return color
    }

    internal fun updateSubgroupView(data: Intent) {
        // If the result has no subgroup, the list is left unchanged.
        val subgroup = data.getSerializableExtra("subgroup") as Subgroup?
        subgroup?.let {
            // Results started by eAddSubgroup carry no position, so the default -1 makes the
            // subgroup append; results started by onItemClick carry a valid position and replace
            // that item.
            val position = data.getIntExtra(EXTRA_EDIT_SUBGROUP_POSITION, -1)
            // A position outside the current list size also falls back to appending.
            if (position >= 0 && position < binding.subgroups.subgroupsCount) {
                binding.subgroups.updateSubgroup(position, it)
            } else {
                binding.subgroups.addSubgroup(it)
            }
        }
    }

    /**
     * Check the group data and continue
     */
    fun eNext() {
        val groupName = binding.nameEditor.text.toString().trim()
        // An empty name simply returns with no message.
        if (groupName.isEmpty()) {
            return
        }
        // If NameUtils rejects the name, the group is not changed and the flow does not advance.
        if (!NameUtils.validateGroupName(this, groupName)) {
            return
        }
        group.name = groupName
        // The subgroups are read from the view only at this point, so edits made after advancing
        // are not copied onto the group.
        group.subgroups = binding.subgroups.subgroups
        CreateGroupFlow.nextStep(this, group, nextLauncher)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateGroupFlowStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)
        val data = intent.getSerializableExtra("serializable_group") as? Group
        // With no group there is nothing to edit, so the screen closes; the return keeps the code
        // below from using the uninitialized group.
        if (data == null) {
            finish()
            return
        }
        group = data
        nextLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // Passes the next step's successful result back to this activity's caller, so a
                // completed flow unwinds through this screen.
                setResult(RESULT_OK, result.data)
                finish()
            }
        }
        subGroupLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { dataIntent ->
                    updateSubgroupView(dataIntent)
                }
            }
        }
        // Must be loaded before the first add-subgroup click, because nextColor indexes into it.
        colors = resources.getIntArray(R.array.subgroup_colors)
        binding.groupNameNote.visibility = if (GroupActivities.isTeamSport(group.activity)) View.VISIBLE else View.GONE
        // The label is built by concatenation, which is why onCreate carries the SetTextI18n
        // suppression; the word "optional" is lowercased with the English locale.
        binding.subgroupsTitle.text = getString(R.string.general_subgroups) + " (" + getString(R.string.general_optional).lowercase(Locale.ENGLISH) + ")"
        binding.buttonAddSubgroupText.setOnClickListener { v -> eAddSubgroup(v) }
        TextHelper.setHighlightText(binding.subgroupsNote, R.string.create_group_subgroup_learn_more) { HelpCenter.openArticleInBrowser(this@CreateGroupFlowGroupDetailActivity, "hcgl9ooi7v") }
        binding.nameEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Each edit refreshes the FAB so that onPrepareExtendedFab can enable or disable
                // it.
                invalidateExtendedFab()
            }
        })
        binding.subgroups.setRemovableChecker(SubgroupsView.DefaultAllowedRemovableChecker())
        binding.subgroups.setOnRemoveClickListener(this)
        binding.subgroups.setOnItemClickListener(this)
        binding.subgroups.setOnSubgroupsChangedListener(this)
        // age limit note
        val newBoarding = intent.getBooleanExtra("new_on_boarding", false)
        // The note is shown during onboarding or when Self.calcAge() is below 1; the number 15 is
        // a format argument for the description string.
        if (newBoarding || Self.calcAge() < 1) {
            binding.ageLimitNote.visibility = View.VISIBLE
            binding.ageLimitNote.text = getString(R.string.group_creation_age_limit_description, 15)
            BellenorAnalytics.getInstance().onBoardingShowCreateGroupGroupDetail()
        }
        // tooltip
        if (!newBoarding && !BellenorApp.getSharedPreferences().getBoolean(PREF_KEY_CREATE_GROUP_TOOLTIP_DISPLAYED, false)) {
            // Skipped during onboarding. The flag is saved as soon as the tooltip is shown, so
            // leaving without closing it still counts as displayed.
            binding.createGroupTooltip.visibility = View.VISIBLE
            binding.createGroupTooltipText.text = getText(R.string.create_group_tip)
            binding.createGroupTooltipText.setOnClickListener {
                HelpCenter.openArticleInBrowser(this, "hcgl9ooi7v")
                binding.createGroupTooltip.visibility = View.GONE
            }
            binding.createGroupTooltipClose.setOnClickListener { binding.createGroupTooltip.visibility = View.GONE }
            val editor: SharedPreferences.Editor = BellenorApp.getSharedPreferences().edit()
            editor.putBoolean(PREF_KEY_CREATE_GROUP_TOOLTIP_DISPLAYED, true)
            editor.apply()
        }
        // After this call, the FAB's enabled state comes from onPrepareExtendedFab and its clicks
        // go to onExtendedFabClick.
        setHasExtendedFab()
    }

    override fun onExtendedFabClick() {
        eNext()
    }

    override fun onRemoveClick(subgroup: Subgroup): Boolean {
        // Returns true for every subgroup, so this listener never blocks a removal.
        return true
    }

    override fun onItemClick(subgroup: Subgroup) {
        val data = CreateSubgroupActivity.createIntent(this, group.activity, subgroup)
        // Stores the position so that updateSubgroupView replaces this entry when the editor
        // returns.
        data.putExtra(EXTRA_EDIT_SUBGROUP_POSITION, binding.subgroups.getSubgroupPosition(subgroup))
        subGroupLauncher.launch(data)
    }

    override fun onSubgroupsChanged() {
        val count: Int = binding.subgroups.getSubgroupsCount()
        // The button reads "add another" once at least one subgroup exists.
        if (count > 0) {
            binding.buttonAddSubgroupText.setText(R.string.group_add_another_subgroup)
        } else {
            binding.buttonAddSubgroupText.setText(R.string.group_add_subgroup)
        }
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // A name made only of whitespace counts as empty, which matches the trim done in eNext.
        fab.isEnabled = !TextUtils.isEmpty(binding.nameEditor.text.toString().trim())
    }
}
