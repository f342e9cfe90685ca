/*
 * Shows a group's roles to an admin in three parts: the member role, the guardian role and a list
 * of admin roles. Tapping a role opens either an editor or a read-only permissions screen.
 * onCreate reads the group id, shows a spinner and observes the view model. Each emission goes
 * through onGroupLoaded, which replaces the cached group and roles that the click handlers read.
 * Editing depends on the MANAGE_SETTINGS permission and on whether the group is part of a club.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bellenor.model.entities.GroupRole
import com.bellenor.model.entities.GroupSummary
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.GroupRoleType
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityGroupRolesAndPermissionsBinding
import com.bellenor.vm.GroupRoleAndPermissionViewModel

class GroupRolesAndPermissionsActivity : AbstractBellenorActivity() {
    private lateinit var binding: ActivityGroupRolesAndPermissionsBinding

    /**
     * A missing extra becomes an empty string, and onCreate closes the screen when it sees one.
     */
    private val groupGid: String by lazy { intent.getStringExtra("group_gid") ?: "" }

    /**
     * The factory reads groupGid, so the view model is tied to the id passed in the intent.
     */
    private val viewModel: GroupRoleAndPermissionViewModel by viewModels {
        GroupRoleAndPermissionViewModel.Factory(groupGid)
    }

    /**
     * Stays null until the first successful load, and onGroupLoaded uses that to detect the first
     * emission.
     */
    private var group: GroupSummary? = null
    private var memberRole: GroupRole? = null
    private var guardianRole: GroupRole? = null

    private val canManageSettings: Boolean
        get() = group?.hasPermission(GroupPermission.MANAGE_SETTINGS) == true

    private val isPartOfClub: Boolean
        get() = group?.isPartOfClub == true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupRolesAndPermissionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)

        // Returns before any listener or observer is set up, so an invalid screen never loads
        // data.
        if (groupGid.isEmpty()) {
            finish()
            return
        }

        binding.buttonAddRole.isGone = true
        binding.notes.isGone = true
        binding.contentRootView.isGone = true
        binding.progress.isVisible = true
        binding.roleMember.setOnClickListener { onMemberRoleClick() }
        binding.roleGuardian.setOnClickListener { onGuardianRoleClick() }
        binding.adminRoles.setOnItemClickListener { onAdminRoleClick(it) }
        binding.buttonAddRole.setOnClickListener { onAddRoleClick() }

        viewModel.groupRolesData.observe(this@GroupRolesAndPermissionsActivity) { viewModelData ->
            onGroupLoaded(viewModelData.group, viewModelData.roles ?: emptyList())
        }
    }

    private fun onGroupLoaded(group: GroupSummary?, roles: List<GroupRole>) {
        // Checked on every emission, so the screen also closes if a later update shows the user is
        // no longer an admin.
        if (group == null || !group.isAdmin) {
            finish()
            return
        }

        setSubtitle(group.name)
        // Only the first load swaps the spinner for the content; later updates leave the views as
        // they are.
        if (this.group == null) {
            binding.contentRootView.isVisible = true
            binding.progress.isGone = true
        }

        this.group = group
        // Reset before filtering so that a role missing from a newer list is not kept from an
        // earlier one.
        memberRole = null
        guardianRole = null
        // The filter also captures the two fixed roles. For example, [MEMBER, GUARDIAN, admin A,
        // non-admin B] gives adminRoles = [A] and drops B. If several roles share a type, the last
        // one wins.
        val adminRoles = roles.filter { role ->
            when {
                role.type === GroupRoleType.MEMBER -> {
                    memberRole = role
                    false
                }
                role.type === GroupRoleType.GUARDIAN -> {
                    guardianRole = role
                    false
                }
                else -> role.isAdmin
            }
        }
        if (adminRoles.isNotEmpty()) {
            binding.adminRoles.update(adminRoles)
        }
        binding.adminRolesRoot.isVisible = adminRoles.isNotEmpty()
        binding.buttonAddRole.isVisible = canManageSettings && !isPartOfClub
        binding.notes.isGone = isPartOfClub
    }

    /**
     * Unlike admin roles, the member and guardian roles open the editor whenever settings can be
     * managed, even in a club group.
     */
    private fun onMemberRoleClick() {
        val memberRole = memberRole ?: return
        if (canManageSettings) {
            startActivity(ComposeGroupRoleActivity.createIntent(this, groupGid, memberRole))
        } else {
            startActivity(ViewGroupRolePermissionsActivity.createIntent(this, memberRole, !isPartOfClub, false))
        }
    }

    private fun onGuardianRoleClick() {
        val guardianRole = guardianRole ?: return
        if (canManageSettings) {
            startActivity(ComposeGroupRoleActivity.createIntent(this, groupGid, guardianRole))
        } else {
            startActivity(ViewGroupRolePermissionsActivity.createIntent(this, guardianRole, !isPartOfClub, false))
        }
    }

    private fun onAdminRoleClick(adminRole: GroupRole?) {
        if (adminRole == null) return

        if (canManageSettings && !isPartOfClub) {
            startActivity(ComposeGroupRoleActivity.createIntent(this, groupGid, adminRole))
        } else {
            startActivity(ViewGroupRolePermissionsActivity.createIntent(this, adminRole, !isPartOfClub, false))
        }
    }

    private fun onAddRoleClick() {
        // Repeats the condition of the button's visibility, so a tap without permission does
        // nothing.
        if (!canManageSettings) return

        // At most 10 administrator roles per group
        if (binding.adminRoles.itemViewCount >= 10) {
            // The limit counts the admin roles currently rendered in the list.
            AlertDialog.Builder(this).apply {
                setMessage(R.string.error_max_administrator_roles)
                setPositiveButton(R.string.general_ok, null)
                show()
            }
        } else {
            // A null role asks the editor to create a new role.
            startActivity(ComposeGroupRoleActivity.createIntent(this, groupGid, null))
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, groupGid: String): Intent =
            Intent(context, GroupRolesAndPermissionsActivity::class.java)
                .putExtra("group_gid", groupGid)
    }
}
