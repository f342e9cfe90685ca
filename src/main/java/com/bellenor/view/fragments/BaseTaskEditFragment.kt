/*
 * Shared base for screens that edit a task. It reads a group gid from the fragment arguments and
 * loads that group through an activity-scoped view model. It also wires the heading editor, the
 * task-parameter view, an assignee picker and a required-people dialog. Subclasses supply the
 * toolbar text, extra setup in setupViews and updateViews, the picker intent, and the action run
 * once the extended FAB passes validation. State is held in fields: group is set when the observer
 * fires, assignees come from the launcher registered in onCreate, and peopleRequiredCount is set
 * by a template or by the dialog.
 */
package com.bellenor.view.fragments

import android.app.Activity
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
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.profile.ProfileReference
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate
import com.bellenor.sdk.ui.navigation.getLargeData
import com.bellenor.sdk.ui.navigation.getStringListSmart
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentTaskEditBinding
import com.bellenor.utils.FragmentViewBindingDelegate
import com.bellenor.view.dialogs.RequiredPeopleDialog
import com.bellenor.view.helper.ActivityAnimation
import com.bellenor.view.helper.UiHelper
import com.bellenor.view.widgets.ComposeTaskParamsView

abstract class BaseTaskEditFragment : ToolbarFragment(R.layout.fragment_task_edit, false, true) {
    /**
     * A missing argument gives an empty string, which then also becomes the view model key.
     */
    internal val groupGid by lazy { arguments?.getString("group_gid").orEmpty() }

    // activity-scoped view model, keyed by the group gid
    private val groupViewModel: GroupViewModel by lazy {
        val store = requireActivity().viewModelStore
        val key = groupGid
        // The factory always builds the model with the captured gid, and the provider calls it
        // only when no instance is stored under the key yet.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GroupViewModel(key) as T
        }
        val canonicalName = requireNotNull(GroupViewModel::class.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // The key joins the class name and the gid, so each group gets its own GroupViewModel in
        // the activity store, shared by every fragment of that activity that uses the same gid.
        ViewModelProvider(store, factory)["$canonicalName:$key", GroupViewModel::class.java]
    }

    val binding by FragmentViewBindingDelegate(FragmentTaskEditBinding::class.java, this)

    var group: Group? = null

    var assignedMemberGids: Set<String>? = null

    var assignedProfiles: Set<ProfileReference>? = null

    /**
     * Starts at 1 and is replaced by a template's limitCount or by the value chosen in the dialog.
     */
    var peopleRequiredCount = DEFAULT_REQUIRED_PEOPLE

    /**
     * Built on the first click and reused afterwards.
     */
    private var peopleDialog: RequiredPeopleDialog? = null

    /**
     * Assigned in onCreate, so the picker can only be started after onCreate has run.
     */
    private lateinit var assigneesLauncher: ActivityResultLauncher<Intent>

    abstract val toolbarTitle: String
    abstract val toolbarSubtitle: String?

    val checkedTaskType: BellenorTaskType?
        get() = binding.taskSignup.checkedTaskType

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initSupportActionBar(true)
        setTitle(toolbarTitle)
        toolbarSubtitle?.let { setSubtitle(it) }

        setHasExtendedFab()

        // Shows the default before any template or dialog value is applied; with 1 this is the
        // x_persons plural for one.
        binding.taskSignup.setRequiredPeople(getRequiredPeopleText(peopleRequiredCount))
        binding.taskSignup.listener = (object : ComposeTaskParamsView.Listener {
            override fun onAssigneesClick() {
                gotoSelectAssignees()
            }

            override fun onCheckedTypeChange(type: BellenorTaskType) {
                invalidateExtendedFab()
            }

            override fun onRequiredPeopleClick() {
                this@BaseTaskEditFragment.onRequiredPeopleClick()
            }
        })
        binding.headingEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //unused
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //unused
            }

            // Clears the error set by onExtendedFabClick as soon as the heading becomes non-empty,
            // and only if an error is currently shown.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (!it.isNullOrEmpty() && !binding.headingInput.error.isNullOrEmpty()) {
                        UiHelper.clearTextInputLayoutError(binding.headingEditor)
                    }
                }
            }
        })
        // setupViews and updateViews run here with group still null, so the allow-children toggle
        // starts hidden; onGroupLoaded runs updateViews again once the group arrives.
        setupViews()
        updateViews()
        groupViewModel.observeGroup(viewLifecycleOwner) { overview ->
            group = overview
            onGroupLoaded()
        }
    }

    @CallSuper
    open fun setupViews() {
    }

    @CallSuper
    open fun updateViews() {
        binding.taskSignup.setOnlyAllowAdultsViewVisible(isAllowChildrenToAcceptVisible)
    }

    /**
     * Needs a created view because it writes through binding; isSelectTemplate decides whether the
     * user may still change the task type.
     */
    fun fillDataWithTemplate(taskTemplate: TaskTemplate, isSelectTemplate: Boolean) {
        peopleRequiredCount = taskTemplate.limitCount
        binding.headingEditor.setText(taskTemplate.name)
        binding.descriptionEditor.setText(taskTemplate.description)

        binding.taskSignup.apply {
            setCheckedTaskType(taskTemplate.type)
            // The template stores adults-only, so the allow-children box gets the inverse.
            setAllowChildrenToAcceptChecked(!taskTemplate.isAdultsOnly)
            setRequiredPeople(getRequiredPeopleText(peopleRequiredCount))
            // Only the label is reset to zero here; assignedMemberGids and assignedProfiles keep
            // whatever they held.
            setAssigneesCount(getAssignedPeopleText(0))
            setSaveAsTemplateChecked(false)
            setCanChangeTaskType(isSelectTemplate)
            setSaveAsTemplateViewVisible(false)
        }
    }

    /**
     * For example, 3 gives the assigned_x_people plural for 3, while 0 or any negative count gives
     * the "no one assigned" text.
     */
    fun getAssignedPeopleText(count: Int): String =
        when {
            count > 0 -> resources.getQuantityString(R.plurals.assigned_x_people, count, count)
            else -> getString(R.string.tasks_no_one_has_been_assigned)
        }

    /**
     * Only 0 means no requirement; every other value, negative included, goes to the plural.
     */
    fun getRequiredPeopleText(count: Int): String = when (count) {
        0 -> getString(R.string.general_no_requirement)
        else -> resources.getQuantityString(R.plurals.x_persons, count, count)
    }

    /**
     * Returns false while the group has not loaded.
     */
    fun hasGroupPermission(permission: GroupPermission) = group?.hasPermission(permission) == true

    /**
     * Returns false while group is null, and true only for group types other than ADULTS.
     */
    open val isAllowChildrenToAcceptVisible: Boolean
        get() = group?.let { it.type != GroupType.ADULTS } == true

    @CallSuper
    open fun onGroupLoaded() {
        updateViews()
    }

    /**
     * Final, so subclasses react through the typed overload. isBlank already covers the empty
     * case. A blank heading returns before the keyboard is hidden, while a missing task type skips
     * the overload but still hides the keyboard.
     */
    final override fun onExtendedFabClick() {
        // validate input, heading cannot be empty or blank
        val heading = binding.headingEditor.text.toString()
        if (heading.isEmpty() || heading.isBlank()) {
            UiHelper.setTextInputLayoutError(binding.headingEditor, getString(R.string.error_field_required))
            return
        }

        // need non-null bellenorTaskType here
        checkedTaskType?.let { onExtendedFabClick(it) }

        // hide keyboard
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
            if (it.isActive) {
                it.hideSoftInputFromWindow(binding.root.windowToken, 0)
            }
        }
    }

    abstract fun onExtendedFabClick(taskType: BellenorTaskType)

    /**
     * The default null makes gotoSelectAssignees do nothing.
     */
    open fun createSelectAssigneesIntent(): Intent? {
        return null
    }

    private fun gotoSelectAssignees() {
        val intent = createSelectAssigneesIntent() ?: return
        ActivityAnimation.startFlowActivity(requireActivity(), this.assigneesLauncher, intent)
    }

    private fun onRequiredPeopleClick() {
        if (peopleDialog == null) {
            // The dialog reports both the new count and its label text, and both are applied here.
            peopleDialog = RequiredPeopleDialog.create(requireContext()) { newCount, text ->
                peopleRequiredCount = newCount
                binding.taskSignup.setRequiredPeople(text)
            }
        }

        // Preset on every show, because a template may have changed the count since the dialog was
        // built.
        peopleDialog?.setCurrentValue(peopleRequiredCount)
        peopleDialog?.show()
    }

    /**
     * The label counts both sets together: 2 member gids and 1 profile give "3 people", and a null
     * set counts as 0.
     */
    open fun onAssigneesSelected(memberGids: Set<String>?, profiles: Set<ProfileReference>?) {
        assignedMemberGids = memberGids?.toSet()
        assignedProfiles = profiles
        val count = (assignedMemberGids?.size ?: 0) + (assignedProfiles?.size ?: 0)
        binding.taskSignup.setAssigneesCount(getAssignedPeopleText(count))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because result launchers must be registered before the fragment
        // starts. Results other than RESULT_OK, or results without data, leave the assignees
        // unchanged.
        assigneesLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val result = it.data ?: return@registerForActivityResult
                val memberGids = result.getStringListSmart("selected_member_gids")?.toSet()
                @Suppress("UNCHECKED_CAST")
                val profiles = result.getLargeData("selected_profiles") as Set<ProfileReference>?
                onAssigneesSelected(memberGids, profiles)
            }
        }
    }

    /**
     * Returns false until the group has loaded.
     */
    fun isGroupAdmin() = group?.isAdmin == true

    companion object {
        private const val DEFAULT_REQUIRED_PEOPLE = 1
    }
}
