/*
 * Lets a user add an administrator role to a group, edit the permissions of an existing role
 * passed in the launching intent, or delete that role. onCreate reads the intent extras, fills the
 * permission switches from the role, and picks which sections, which title and whether the delete
 * button show. The observed group then fills the chat age limit note, or closes the screen if the
 * group is absent or its settings can't be managed. Each edit to the name refreshes the save
 * button through canSave. eSave collects the switches with getCheckedPermissions and sends them
 * through one of four use cases, chosen by whether the role is new, MEMBER, GUARDIAN or another
 * type.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.model.entities.GroupRole
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.GroupRoleType
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.group.AddGroupRoleUseCase
import com.bellenor.sdk.domain.usecase.group.ChangeGroupRoleUseCase
import com.bellenor.sdk.domain.usecase.group.ChangeGuardianPermissionsUseCase
import com.bellenor.sdk.domain.usecase.group.ChangeMemberPermissionsUseCase
import com.bellenor.sdk.domain.usecase.group.CheckGroupRoleInUseUseCase
import com.bellenor.sdk.domain.usecase.group.DeleteGroupRoleUseCase
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.ui.viewmodel.viewModelWithKey
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityComposeGroupRoleBinding
import com.bellenor.view.helper.ToastHelper
import kotlinx.coroutines.launch

class ComposeGroupRoleActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityComposeGroupRoleBinding
    /**
     * Falls back to an empty string when the extra is missing, and onCreate finishes the screen in
     * that case.
     */
    private val groupGid: String by lazy { intent.getStringExtra(EXTRA_GROUP_GID) ?: "" }
    /**
     * The view model is keyed by the group gid, so it is only created once groupGid has been read
     * from the intent.
     */
    private val groupViewModel: GroupViewModel by viewModelWithKey({ groupGid }) { GroupViewModel(it) }
    /**
     * Decides whether the manage fundraisers switch is shown at all.
     */
    private val frcPermissionEnabled: Boolean by lazy { Me.supportCampaign() }

    /**
     * True for a new role or a role whose isAdmin() holds; it gates the admin section, the
     * admin-only permissions in getCheckedPermissions and the name requirement in canSave.
     */
    private var admin: Boolean = false
    /**
     * Stays null when no role was passed, which is the add case.
     */
    internal var roleType: GroupRoleType? = null
    private var roleName: String? = null
    /**
     * Null or empty means the screen adds a new role; otherwise save and delete act on this gid.
     */
    private var roleGid: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityComposeGroupRoleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews(true)
        // Returns before any other setup, so nothing else runs for a screen without a group.
        if (TextUtils.isEmpty(groupGid)) {
            finish()
            return
        }

        // Stays hidden until onGroupLoaded has given it text.
        binding.bypassChatAgeLimitNote.isGone = true
        binding.buttonDelete.setOnClickListener { eDelete() }

        val groupRole: GroupRole? = intent.getSerializableExtra(EXTRA_GROUP_ROLE) as GroupRole?
        if (groupRole != null) {
            roleGid = groupRole.roleGid
            roleName = groupRole.name
            roleType = groupRole.type
            binding.roleNameEditor.setText(groupRole.name)
            // Moves the cursor to the end of the prefilled name.
            if (binding.roleNameEditor.length() > 0) {
                binding.roleNameEditor.setSelection(binding.roleNameEditor.length())
            }
            // The publish switches are filled for every passed role; the admin-only switches are
            // filled further down, and only when admin is true.
            binding.switchPublishPosts.setSwitchChecked(groupRole.hasPermission(GroupPermission.PUBLISH_POSTS))
            binding.switchPublishPolls.setSwitchChecked(groupRole.hasPermission(GroupPermission.PUBLISH_POLLS))
            binding.switchPublishEvents.setSwitchChecked(groupRole.hasPermission(GroupPermission.PUBLISH_EVENTS))
            binding.switchPublishPayments.setSwitchChecked(groupRole.hasPermission(GroupPermission.PUBLISH_PAYMENTS))
            binding.switchCoachesCorner.setSwitchChecked(groupRole.hasPermission(GroupPermission.ACCESS_COACHES_CORNER))
        }
        binding.coachesCorner.isGone = !isCoachesCornerVisible(groupRole)
        binding.switchManageFundraisers.isGone = !frcPermissionEnabled
        admin = (groupRole == null) || groupRole.isAdmin()

        // Delete is offered only for an admin role that already has a gid and isn't SUPER_ADMIN; a
        // new role has no gid, so it never shows the button.
        binding.buttonDelete.isGone = !(admin && !roleGid.isNullOrEmpty() && roleType != GroupRoleType.SUPER_ADMIN)

        if (admin) {
            binding.adminContent.isVisible = true
            // Hidden here; onGroupLoaded shows it again unless the group type is ADULTS.
            binding.bypassChatAgeLimit.isGone = true

            // These two listeners keep the rule that MANAGE_ADMINS is never checked without
            // MANAGE_MEMBERS: turning admins on turns members on, and turning members off turns
            // admins off.
            binding.switchManageAdmins.setOnSwitchCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // if manage admins is enabled, then manage members is too
                    binding.switchManageMembers.setSwitchChecked(true)
                }
            }
            binding.switchManageMembers.setOnSwitchCheckedChangeListener { _, isChecked ->
                if (!isChecked) {
                    // if manage members is disabled, then manage admins is too
                    binding.switchManageAdmins.setSwitchChecked(false)
                }
            }

            if (groupRole != null) {
                binding.switchManageMembers.setSwitchChecked(groupRole.hasPermission(GroupPermission.MANAGE_MEMBERS))
                binding.switchManageAdmins.setSwitchChecked(groupRole.hasPermission(GroupPermission.MANAGE_ADMINS))
                binding.switchManageFiles.setSwitchChecked(groupRole.hasPermission(GroupPermission.MANAGE_FILES))
                binding.switchManageFundraisers.setSwitchChecked(groupRole.hasPermission(GroupPermission.MANAGE_FUNDRAISERS))
                binding.switchManageSettings.setSwitchChecked(groupRole.hasPermission(GroupPermission.MANAGE_SETTINGS))
                binding.switchBypassChatAgeLimit.setSwitchChecked(groupRole.hasPermission(GroupPermission.BYPASS_CHAT_AGE_LIMIT))
                binding.switchCoachesCorner.setSwitchChecked(groupRole.hasPermission(GroupPermission.ACCESS_COACHES_CORNER))
            }
        } else {
            binding.adminContent.isGone = true
        }

        // A SUPER_ADMIN role can't be edited: every switch is disabled, and getCheckedPermissions
        // returns null for it.
        if (roleType == GroupRoleType.SUPER_ADMIN) {
            // disable editing for super admin
            binding.switchManageMembers.isEnabled = false
            binding.switchManageAdmins.isEnabled = false
            binding.switchManageFiles.isEnabled = false
            binding.switchManageFundraisers.isEnabled = false
            binding.switchManageSettings.isEnabled = false
            binding.switchBypassChatAgeLimit.isEnabled = false
            binding.switchPublishPosts.isEnabled = false
            binding.switchPublishPolls.isEnabled = false
            binding.switchPublishEvents.isEnabled = false
            binding.switchPublishPayments.isEnabled = false
            binding.switchCoachesCorner.isEnabled = false
        }

        if (roleGid.isNullOrEmpty()) {
            // add admin role
            setTitle(R.string.group_add_administrator_role_navigation_title)
        } else {
            // MEMBER and GUARDIAN get a fixed subtitle, while other existing roles show their own
            // name.
            if (roleType == GroupRoleType.MEMBER) {
                setTitle(R.string.group_edit_permissions)
                setSubtitle(R.string.general_member)
            } else if (roleType == GroupRoleType.GUARDIAN) {
                setTitle(R.string.group_edit_permissions)
                setSubtitle(R.string.general_guardian)
            } else {
                // edit admin role
                setTitle(R.string.group_edit_administrator_role_navigation_title)
                // groupRole is not null here, because a non-empty roleGid can only have come from
                // the passed role.
                setSubtitle(groupRole!!.name)
            }
        }

        binding.roleNameEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // empty on purpose
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // empty on purpose
            }

            override fun afterTextChanged(s: Editable?) {
                // Asks for the fab to be prepared again, so that canSave is checked after every
                // change to the name.
                invalidateExtendedFab()
            }
        })

        setHasExtendedFab()

        groupViewModel.observeGroup(this) {
            onGroupLoaded(it)
        }
    }

    override fun onCreateExtendedFab() = inflateExtendedFab(R.id.content_root_view, R.layout.efab_save)
    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        fab.isEnabled = canSave()
    }

    override fun onExtendedFabClick() {
        eSave()
    }

    private fun canSave(): Boolean {
        // Saving is blocked while modal progress runs. Admin roles also need a name that is not
        // blank after trimming, so "  " keeps the button disabled. Non-admin roles save with any
        // name.
        return !isInModalProgress && (!admin || !TextUtils.isEmpty(inputName))
    }

    /**
     * Checks whether the role is still in use before offering to delete it: a role in use only
     * gets an explanatory dialog, while an unused one gets a confirmation that leads to
     * deleteDirectly.
     */
    private fun eDelete() {
        val groupRoleGid = roleGid
        if (groupRoleGid.isNullOrEmpty()) {
            return
        }
        lifecycleScope.launch {
            val inUse = CheckGroupRoleInUseUseCase(groupGid, groupRoleGid)()
            if (inUse) {
                AlertDialog.Builder(this@ComposeGroupRoleActivity).run {
                    // Uses the role name from the intent, not the text currently in the editor.
                    setTitle(getString(R.string.error_delete_used_role_title, roleName))
                    setMessage(R.string.error_delete_used_role_description)
                    setPositiveButton(R.string.general_ok, null)
                    show()
                }
            } else {
                AlertDialog.Builder(this@ComposeGroupRoleActivity).run {
                    setTitle(getString(R.string.group_delete_role_confirmation_title, roleName))
                    setMessage(R.string.group_delete_role_confirmation_description)
                    setPositiveButton(R.string.general_action_delete) { _, _ ->
                        deleteDirectly()
                    }
                    setNegativeButton(R.string.general_action_cancel, null)
                    show()
                }
            }
        }
    }

    /**
     * Unlike eSave, this sets no RESULT_OK before finishing.
     */
    private fun deleteDirectly() {
        val groupRoleGid = roleGid ?: return
        withSimpleProgress {
            DeleteGroupRoleUseCase(groupGid, groupRoleGid)()
        }.onSuccess {
            ToastHelper.toastCheckmark()
            // Finishes only if the activity isn't already finishing.
            if (!isFinishing) {
                finish()
            }
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    private fun eSave() {
        val groupRoleGid = roleGid
        // Null only for a SUPER_ADMIN role; the first three branches below replace null with an
        // empty set, the last passes it on as it is.
        val permissions: Set<GroupPermission>? = getCheckedPermissions()?.toSet()
        withModalProgress {
            // No gid means a new role, so the name and permissions are added rather than changed.
            if (groupRoleGid.isNullOrEmpty()) {
                AddGroupRoleUseCase(groupGid, inputName, permissions ?: emptySet())()
            } else if (roleType == GroupRoleType.MEMBER) {
                ChangeMemberPermissionsUseCase(groupGid, permissions ?: emptySet())()
            } else if (roleType == GroupRoleType.GUARDIAN) {
                ChangeGuardianPermissionsUseCase(groupGid, permissions ?: emptySet())()
            } else {
                // Every other existing role, including SUPER_ADMIN, is updated by gid with the
                // trimmed name.
                ChangeGroupRoleUseCase(groupGid, groupRoleGid, inputName, permissions)()
            }
        }.onSuccess {
            ToastHelper.toastCheckmark()
            // Signals the caller that something was saved.
            setResult(Activity.RESULT_OK)
            if (!isFinishing) {
                finish()
            }
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    /**
     * Builds the list from the switch states in a fixed order, starting with the admin-only
     * permissions and ending with the publish and coaches corner ones.
     */
    private fun getCheckedPermissions(): ArrayList<GroupPermission>? {
        if (roleType == GroupRoleType.SUPER_ADMIN) {
            return null
        }
        val permissions = ArrayList<GroupPermission>()
        // For non-admin roles the admin switches are ignored even if they are checked, so only
        // publish and coaches corner permissions are sent.
        if (admin) {
            if (binding.switchManageMembers.isSwitchChecked) {
                permissions.add(GroupPermission.MANAGE_MEMBERS)
            }
            if (binding.switchManageAdmins.isSwitchChecked) {
                permissions.add(GroupPermission.MANAGE_ADMINS)
            }
            if (binding.switchManageFiles.isSwitchChecked) {
                permissions.add(GroupPermission.MANAGE_FILES)
            }
            if (binding.switchManageFundraisers.isSwitchChecked) {
                permissions.add(GroupPermission.MANAGE_FUNDRAISERS)
            }
            if (binding.switchManageSettings.isSwitchChecked) {
                permissions.add(GroupPermission.MANAGE_SETTINGS)
            }
            if (binding.switchBypassChatAgeLimit.isSwitchChecked) {
                permissions.add(GroupPermission.BYPASS_CHAT_AGE_LIMIT)
            }
        }
        if (binding.switchPublishPosts.isSwitchChecked) {
            permissions.add(GroupPermission.PUBLISH_POSTS)
        }
        if (binding.switchPublishPolls.isSwitchChecked) {
            permissions.add(GroupPermission.PUBLISH_POLLS)
        }
        if (binding.switchPublishEvents.isSwitchChecked) {
            permissions.add(GroupPermission.PUBLISH_EVENTS)
        }
        if (binding.switchPublishPayments.isSwitchChecked) {
            permissions.add(GroupPermission.PUBLISH_PAYMENTS)
        }
        if (binding.switchCoachesCorner.isSwitchChecked) {
            permissions.add(GroupPermission.ACCESS_COACHES_CORNER)
        }
        return permissions
    }

    /**
     * Shows coaches corner for a new role, a SUPER_ADMIN or a CUSTOM_ADMIN, and hides it for any
     * other type, such as MEMBER or GUARDIAN.
     */
    private fun isCoachesCornerVisible(groupRole: GroupRole?): Boolean {
        if (groupRole == null) {
            return true
        }
        if (groupRole.type == GroupRoleType.SUPER_ADMIN) {
            return true
        }
        return groupRole.type == GroupRoleType.CUSTOM_ADMIN
    }

    /**
     * Trimmed, so surrounding spaces are neither saved nor counted by canSave.
     */
    private val inputName: String
        get() = binding.roleNameEditor.text.toString().trim()

    private fun onGroupLoaded(group: Group?) {
        // Closes the screen if the group can't be loaded or the user can't manage its settings.
        if (group == null || !group.canManageSettings) {
            finish()
            return
        }
        binding.bypassChatAgeLimit.isVisible = group.type != GroupType.ADULTS
        val ageLimit = group.chatAgeLimit
        // The limit is passed twice to the format string; with a limit of 13 both arguments are
        // 13. A limit of 0 or less uses the no-limit text instead.
        if (ageLimit > 0) {
            binding.bypassChatAgeLimitNote.text = getString(R.string.group_permissions_bypass_chat_age_limit_note, ageLimit, ageLimit)
        } else {
            binding.bypassChatAgeLimitNote.setText(R.string.group_permissions_bypass_chat_age_limit_note_no_limit)
        }
        binding.bypassChatAgeLimitNote.isVisible = true
    }

    companion object {
        private const val EXTRA_GROUP_GID = "group_gid"
        private const val EXTRA_GROUP_ROLE = "group_role"

        /**
         * A null role opens the screen in add mode. A null groupGid is stored as a null extra,
         * reads back as an empty string, and makes onCreate finish.
         */
        fun createIntent(context: Context, groupGid: String?, role: GroupRole?): Intent {
            return Intent(context, ComposeGroupRoleActivity::class.java).apply {
                putExtra(EXTRA_GROUP_GID, groupGid)
                if (role != null) {
                    putExtra(EXTRA_GROUP_ROLE, role)
                }
            }
        }
    }
}
