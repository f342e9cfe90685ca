/*
 * Provides the shared base for a task-composing screen, wiring a heading editor, a task-parameters
 * widget and the toolbar's extended FAB, and holding the required-people count and chosen
 * assignees as fragment state. The group comes from a GroupViewModel held in the activity's store.
 * Each group it emits is stored and triggers onGroupLoaded, which refreshes the views. Subclasses
 * supply the toolbar titles, an optional assignee-selection intent and the action for a valid FAB
 * click. The final FAB handler rejects a blank heading before handing the checked task type to
 * that action.
 */
package com.bellenor.view.fragments

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bellenor.model.pojo.ProfileIdentity
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentComposeTaskBinding
import com.bellenor.utils.FragmentViewBindingDelegate
import com.bellenor.view.activities.SelectBellenorTaskAssigneesActivity
import com.bellenor.view.dialogs.RequiredPeopleDialog
import com.bellenor.view.helper.ActivityAnimation
import com.bellenor.view.helper.UiHelper
import com.bellenor.view.widgets.ComposeTaskParamsView

@StabilityInferred(parameters = 0)
abstract class BaseComposeTaskFragment : ToolbarFragment(R.layout.fragment_compose_task, false, true) {

    protected val binding: FragmentComposeTaskBinding by FragmentViewBindingDelegate(FragmentComposeTaskBinding::class.java, this)

    /*
     * Shared with the activity's view model store, keyed by the group gid.
     */
    private val groupViewModel: GroupViewModel by lazy {
        val owner = requireActivity()
        val gid: String = groupGid
        // The factory ignores modelClass and always builds a GroupViewModel for this gid, so the
        // unchecked cast holds only because get below asks for GroupViewModel.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GroupViewModel(gid) as T
        }
        val canonicalName = GroupViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Adding the gid to the key gives each gid its own instance in the activity store, so
        // fragments opened for the same gid share one.
        val key = canonicalName + ":" + gid
        ViewModelProvider(owner.viewModelStore, factory).get(key, GroupViewModel::class.java)
    }

    protected val groupGid: String by lazy {
        // Without a "group_gid" argument the gid falls back to an empty string.
        arguments?.getString("group_gid") ?: ""
    }

    /**
     * Stays null until the group observer first delivers, and isGroupAdmin, hasGroupPermission and
     * isAllowChildrenToAcceptVisible all treat null as false.
     */
    protected var group: Group? = null

    /**
     * Gids be assigned to perform task.
     */
    protected var assignedMemberGids: Set<String>? = null

    /**
     * Profiles be assigned to perform task.
     */
    protected var assignedProfiles: List<ProfileIdentity>? = null

    /**
     * Starts at DEFAULT_REQUIRED_PEOPLE (1) and is replaced by the dialog result or a template's
     * limitCount, where 0 is shown as no requirement.
     */
    protected var peopleRequiredCount = DEFAULT_REQUIRED_PEOPLE

    private var peopleDialog: RequiredPeopleDialog? = null

    /**
     * Registered in onCreate because AndroidX requires result launchers to be registered before
     * the fragment is started.
     */
    private lateinit var assigneesLauncher: ActivityResultLauncher<Intent>

    abstract val toolbarTitle: String

    abstract val toolbarSubtitle: String?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        assigneesLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled selection leaves the earlier assignees and label untouched.
            if (RESULT_OK == it.resultCode) {
                val assignees = SelectBellenorTaskAssigneesActivity.getAndCleanSelectedMemberGids()
                val profiles = SelectBellenorTaskAssigneesActivity.getAndCleanSelectedProfiles()
                onAssigneesSelected(assignees, profiles)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initSupportActionBar(true)
        setTitle(toolbarTitle)
        toolbarSubtitle?.let { setSubtitle(it) }

        setHasExtendedFab()

        // The label starts from the current count, so with the default of 1 it shows the x_persons
        // plural for 1.
        binding.taskSignup.setRequiredPeople(getRequiredPeopleText(peopleRequiredCount))

        binding.taskSignup.listener = (
            object : ComposeTaskParamsView.Listener {
                override fun onCheckedTypeChange(type: BellenorTaskType) {
                    // Re-preparing the FAB lets subclasses enable or disable it based on the newly
                    // checked type.
                    invalidateExtendedFab()
                }

                override fun onRequiredPeopleClick() {
                    this@BaseComposeTaskFragment.onRequiredPeopleClick()
                }

                override fun onAssigneesClick() {
                    gotoSelectAssignees()
                }
            }
        )

        binding.headingEditor.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Clears a shown error once the heading has text, but an emptied heading does
                    // not get the error back until the next FAB click.
                    if (!s.isNullOrEmpty()) {
                        val error = binding.headingInput.error
                        if (!error.isNullOrEmpty()) {
                            UiHelper.clearTextInputLayoutError(binding.headingEditor)
                        }
                    }
                }
            },
        )

        // Both run before the observer is attached, so the first updateViews sees a null group and
        // hides the allow-children option until the group arrives.
        setupViews()
        updateViews()

        groupViewModel.observeGroup(viewLifecycleOwner) {
            group = it
            onGroupLoaded()
        }
    }

    @CallSuper
    protected open fun setupViews() {
    }

    @CallSuper
    protected open fun updateViews() {
        binding.taskSignup.setOnlyAllowAdultsViewVisible(isAllowChildrenToAcceptVisible())
    }

    @CallSuper
    protected open fun onGroupLoaded() {
        updateViews()
    }

    final override fun onExtendedFabClick() {
        val heading = binding.headingEditor.text.toString()
        // A whitespace-only heading such as "   " also counts as blank, and the early return
        // leaves the keyboard open.
        if (heading.isBlank()) {
            UiHelper.setTextInputLayoutError(
                binding.headingEditor,
                getString(R.string.error_field_required),
            )
            return
        }
        // With no task type checked, the subclass action is skipped, but the keyboard is still
        // hidden.
        getCheckedTaskType()?.let {
            onExtendedFabClick(it)
        }
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
            if (it.isActive) {
                it.hideSoftInputFromWindow(binding.root.windowToken, 0)
            }
        }
    }

    abstract fun onExtendedFabClick(taskType: BellenorTaskType)

    protected fun getCheckedTaskType(): BellenorTaskType? = binding.taskSignup.checkedTaskType

    private fun onRequiredPeopleClick() {
        // The dialog is created once and reused, and its callback stores the chosen count together
        // with the label text the dialog supplies.
        if (peopleDialog == null) {
            peopleDialog =
                RequiredPeopleDialog.create(requireContext()) { result, text ->
                    peopleRequiredCount = result
                    binding.taskSignup.setRequiredPeople(text)
                }
        }
        // Seeding the dialog with the current count makes it show a value set by a template or an
        // earlier choice.
        peopleDialog?.setCurrentValue(peopleRequiredCount)
        peopleDialog?.show()
    }

    protected fun getRequiredPeopleText(count: Int): String {
        // For example, 0 gives the no-requirement string and 3 gives the x_persons plural
        // formatted with 3.
        return if (count == 0) {
            getString(R.string.general_no_requirement)
        } else {
            resources.getQuantityString(R.plurals.x_persons, count, count)
        }
    }

    protected fun getAssignedPeopleText(count: Int): String {
        // Zero or a negative count falls back to the no-one-assigned string.
        return if (count > 0) {
            resources.getQuantityString(R.plurals.assigned_x_people, count, count)
        } else {
            getString(R.string.tasks_no_one_has_been_assigned)
        }
    }

    protected fun isGroupAdmin(): Boolean {
        return group?.isAdmin == true
    }

    protected fun hasGroupPermission(permission: GroupPermission): Boolean {
        return group?.hasPermission(permission) == true
    }

    /**
     * Returning null makes the assignees click do nothing, so only subclasses that return an
     * intent open the selection flow.
     */
    open fun createSelectAssigneesIntent(): Intent? {
        return null
    }

    /**
     * True only after a group has loaded and its type is not ADULTS.
     */
    protected open fun isAllowChildrenToAcceptVisible(): Boolean = group != null && group?.type != GroupType.ADULTS

    private fun gotoSelectAssignees() {
        createSelectAssigneesIntent()?.let {
            ActivityAnimation.startFlowActivity(requireActivity(), assigneesLauncher, it)
        }
    }

    protected open fun onAssigneesSelected(
        memberGids: Set<String>?,
        profiles: Set<ProfileIdentity>?,
    ) {
        // Member gids are copied into a set and profiles are deduplicated into a list, with null
        // counting as 0. For example, 2 gids plus 3 distinct profiles gives the assigned_x_people
        // plural for 5.
        assignedMemberGids = memberGids?.toSet()
        assignedProfiles = profiles?.distinct()

        val memberCount = assignedMemberGids?.size ?: 0
        val profileCount = assignedProfiles?.size ?: 0
        val assignedCount = memberCount + profileCount

        binding.taskSignup.setAssigneesCount(getAssignedPeopleText(assignedCount))
    }

    protected fun fillDataWithTemplate(
        taskTemplate: TaskTemplate,
        isSelectTemplate: Boolean,
    ) {
        // Overwrites the form with the template's values. The allow-children box is the inverse of
        // isAdultsOnly, the assignee label is reset to zero, save-as-template is unchecked and
        // hidden, and the type can change only when isSelectTemplate is true.
        peopleRequiredCount = taskTemplate.limitCount
        binding.headingEditor.setText(taskTemplate.name)
        binding.descriptionEditor.setText(taskTemplate.description)
        binding.taskSignup.setCheckedTaskType(taskTemplate.type)
        binding.taskSignup.setAllowChildrenToAcceptChecked(!taskTemplate.isAdultsOnly)
        binding.taskSignup.setRequiredPeople(getRequiredPeopleText(peopleRequiredCount))
        binding.taskSignup.setAssigneesCount(getAssignedPeopleText(0))
        binding.taskSignup.setSaveAsTemplateChecked(false)
        binding.taskSignup.setCanChangeTaskType(isSelectTemplate)
        binding.taskSignup.setSaveAsTemplateViewVisible(false)
    }

    companion object {
        private const val DEFAULT_REQUIRED_PEOPLE = 1
    }
}
