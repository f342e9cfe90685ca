/*
 * Shows which permissions a group role has, as rows of preference views split into a granted
 * section and a not-granted section. onCreate reads the role and display flags from the launching
 * intent, picks the explanatory note, then sorts each permission into one of two lists. It fills
 * each section's container from its list and hides any section whose list is empty. createIntent
 * builds the launching intent. RESULT_DISMISSED tells the caller that this screen closed because
 * the user went on to the roles-and-permissions screen.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.bellenor.model.entities.GroupRole
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityViewGroupRolePermissionsBinding
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.widgets.PreferenceView

class ViewGroupRolePermissionsActivity : AbstractBellenorActivity() {
    private lateinit var binding: ActivityViewGroupRolePermissionsBinding
    /**
     * Evaluated once, on first access, and decides whether the fundraiser permission row exists at
     * all, in either section.
     */
    private val frcPermissionEnabled by lazy { Me.supportCampaign() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewGroupRolePermissionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run after setContentView, because the base views it sets up live inside the
        // inflated layout.
        initializeBaseViews(true, false)

        // A missing extra yields null and closes the screen at once. An extra of some other type
        // would throw ClassCastException here.
        val groupRole: GroupRole? = intent.getSerializableExtra(EXTRA_GROUP_ROLE) as GroupRole?
        val onlyGranted = intent.getBooleanExtra(EXTRA_ONLY_GRANTED, false)
        val notesVisible = intent.getBooleanExtra(EXTRA_NOTES_VISIBLE, true)
        if (null == groupRole) {
            finish()
            return
        }
        setSubtitle(groupRole.name)
        if (notesVisible) {
            binding.rolesNote.visibility = View.VISIBLE
            // This branch decides only the note text, and checks onlyGranted before the settings
            // flag. With onlyGranted true, the administrator-roles note appears whatever
            // EXTRA_CAN_MANAGE_GROUP_SETTINGS says.
            if (onlyGranted) {
                binding.rolesNote.setText(R.string.group_roles_and_permissions_administrator_roles_note)
            } else {
                val canManageSettings = intent.getBooleanExtra(EXTRA_CAN_MANAGE_GROUP_SETTINGS, false)
                if (canManageSettings) {
                    TextHelper.setHighlightText(
                        binding.rolesNote,
                        R.string.group_permissions_add_administrator_roles_note
                    ) {
                        // The `!!` throws on click if the role has no group id.
                        startActivity(GroupRolesAndPermissionsActivity.createIntent(this, groupRole.groupGid!!))
                        // The result must be set before finish() so the caller receives
                        // RESULT_DISMISSED rather than a cancel.
                        setResult(RESULT_DISMISSED)
                        finish()
                    }
                } else {
                    binding.rolesNote.setText(R.string.group_permissions_add_administrator_roles_missing_permission_note)
                }
            }
        } else {
            binding.rolesNote.visibility = View.GONE
        }

        // Rows appear in the order they are added to these lists, so the order of the blocks below
        // is the on-screen order.
        val permissionsGranted: MutableList<PreferenceView?> = java.util.ArrayList<PreferenceView?>()
        val permissionsNotGranted: MutableList<PreferenceView?> = java.util.ArrayList<PreferenceView?>()

        // Viewing content and members are shown only when granted, and never go into the
        // not-granted list even when onlyGranted is false.
        if (isPermissionGranted(groupRole, GroupPermission.VIEW_ALL_CONTENT)) {
            val viewContent =
                createPreferenceView(R.string.group_permissions_view_content, R.string.group_permissions_view_content_note)
            val viewMembers = createPreferenceView(R.string.group_permissions_view_members)
            permissionsGranted.add(viewContent)
            permissionsGranted.add(viewMembers)
        }
        val manageMembers =
            createPreferenceView(R.string.group_permissions_manage_members, R.string.group_permissions_manage_members_note)
        // Each when has two branches. A granted permission goes to the granted list, a missing one
        // goes to the not-granted list unless onlyGranted is set, and otherwise the row is
        // dropped.
        when {
            isPermissionGranted(groupRole, GroupPermission.MANAGE_MEMBERS) -> permissionsGranted.add(manageMembers)
            !onlyGranted -> permissionsNotGranted.add(manageMembers)
        }

        val manageAdmins =
            createPreferenceView(R.string.group_permissions_manage_admins, R.string.group_permissions_manage_admins_note)
        when {
            isPermissionGranted(groupRole, GroupPermission.MANAGE_ADMINS) -> permissionsGranted.add(manageAdmins)
            !onlyGranted -> permissionsNotGranted.add(manageAdmins)
        }

        val manageFiles =
            createPreferenceView(R.string.group_permissions_manage_files, R.string.group_permissions_manage_files_note)
        when {
            isPermissionGranted(groupRole, GroupPermission.MANAGE_FILES) -> permissionsGranted.add(manageFiles)
            !onlyGranted -> permissionsNotGranted.add(manageFiles)
        }
        if (frcPermissionEnabled) {
            val manageFundraisers =
                createPreferenceView(
                    R.string.group_permissions_manage_fundraisers,
                    R.string.group_permissions_manage_fundraisers_note
                )
            when {
                isPermissionGranted(groupRole, GroupPermission.MANAGE_FUNDRAISERS) ->
                    permissionsGranted.add(manageFundraisers)

                !onlyGranted -> permissionsNotGranted.add(manageFundraisers)
            }
        }

        val bypassChatAgeLimit =
            createPreferenceView(R.string.group_permissions_bypass_chat_age_limit)
        when {
            isPermissionGranted(groupRole, GroupPermission.BYPASS_CHAT_AGE_LIMIT) ->
                permissionsGranted.add(bypassChatAgeLimit)

            !onlyGranted -> permissionsNotGranted.add(bypassChatAgeLimit)
        }

        val manageSettings = createPreferenceView(R.string.group_permissions_manage_settings)
        when {
            isPermissionGranted(groupRole, GroupPermission.MANAGE_SETTINGS) ->
                permissionsGranted.add(manageSettings)

            !onlyGranted -> permissionsNotGranted.add(manageSettings)
        }

        // The four publish permissions collapse into at most one row per section instead of one
        // row each. For example, if posts and events are granted and polls and payments are not,
        // the granted row lists posts and events and the not-granted row lists polls and payments.
        val publishGranted: MutableList<GroupPermission?> = java.util.ArrayList<GroupPermission?>()
        val publishNotGranted: MutableList<GroupPermission?> = java.util.ArrayList<GroupPermission?>()
        arrayOf<GroupPermission?>(
            GroupPermission.PUBLISH_POSTS,
            GroupPermission.PUBLISH_POLLS,
            GroupPermission.PUBLISH_EVENTS,
            GroupPermission.PUBLISH_PAYMENTS
        ).forEach { permission ->
            when {
                isPermissionGranted(groupRole, permission) -> publishGranted.add(permission)
                !onlyGranted -> publishNotGranted.add(permission)
            }
        }
        if (publishGranted.isNotEmpty()) {
            permissionsGranted.add(createPreferenceView(getPublishPermissionText(publishGranted), null))
        }
        // The onlyGranted check is redundant, because publishNotGranted stays empty when it is
        // true, but it does no harm.
        if (!onlyGranted && publishNotGranted.isNotEmpty()) {
            permissionsNotGranted.add(createPreferenceView(getPublishPermissionText(publishNotGranted), null))
        }

        val accessCoachesCorner = createPreferenceView(R.string.coaches_corner)
        when {
            isPermissionGranted(groupRole, GroupPermission.ACCESS_COACHES_CORNER) ->
                permissionsGranted.add(accessCoachesCorner)

            !onlyGranted -> permissionsNotGranted.add(accessCoachesCorner)
        }

        when {
            // Hiding the whole root removes the section heading along with the empty list.
            permissionsGranted.isEmpty() -> binding.grantedPermissionsRoot.visibility = View.GONE
            else -> {
                binding.grantedPermissionsRoot.visibility = View.VISIBLE
                permissionsGranted.forEach { binding.grantedPermissions.addView(it) }
            }
        }
        when {
            permissionsNotGranted.isEmpty() -> binding.notGrantedPermissionsRoot.visibility = View.GONE
            else -> {
                binding.notGrantedPermissionsRoot.visibility = View.VISIBLE
                permissionsNotGranted.forEach { binding.notGrantedPermissions.addView(it) }
            }
        }
    }

    private fun createPreferenceView(@StringRes titleRes: Int): PreferenceView {
        return createPreferenceView(getString(titleRes), null)
    }

    /**
     * Both overloads resolve their resources through getString and delegate to the CharSequence
     * version. The single-argument overload passes a null summary.
     */
    private fun createPreferenceView(@StringRes titleRes: Int, @StringRes summaryRes: Int): PreferenceView {
        return createPreferenceView(getString(titleRes), getString(summaryRes))
    }

    private fun createPreferenceView(title: CharSequence?, summary: CharSequence?): PreferenceView {
        val result = PreferenceView(this)
        // Full width and wrapped height, as LinearLayout params, so each row stretches across a
        // vertical LinearLayout container.
        result.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        result.setTitle(title)
        result.setSummary(summary)
        return result
    }

    /**
     * Joins the localized word for each permission with ", " in list order, then formats the
     * joined text into group_permissions_create_x. For [PUBLISH_POSTS, PUBLISH_EVENTS] the
     * argument is the posts string, ", ", then the events string. Any other permission adds
     * nothing but still triggers the separator.
     */
    private fun getPublishPermissionText(permissions: MutableList<GroupPermission?>): String {
        val buffer = StringBuilder()
        permissions.forEach { permission ->
            if (buffer.isNotEmpty()) buffer.append(", ")
            when (permission) {
                GroupPermission.PUBLISH_POSTS -> buffer.append(getString(R.string.group_permissions_create_x_posts))
                GroupPermission.PUBLISH_POLLS -> buffer.append(getString(R.string.group_permissions_create_x_polls))
                GroupPermission.PUBLISH_EVENTS -> buffer.append(getString(R.string.group_permissions_create_x_events))
                GroupPermission.PUBLISH_PAYMENTS -> buffer.append(getString(R.string.group_permissions_create_x_payments))
                else -> Unit
            }
        }
        return getString(R.string.group_permissions_create_x, buffer.toString())
    }

    /**
     * A null role counts as no permission. onCreate already finishes on a null role, so here it
     * only keeps the signature tolerant.
     */
    private fun isPermissionGranted(groupRole: GroupRole?, permission: GroupPermission?): Boolean
        = groupRole?.hasPermission(permission) ?: false

    companion object {
        /**
         * Equal to RESULT_FIRST_USER, so it cannot clash with RESULT_OK or RESULT_CANCELED.
         */
        @JvmField val RESULT_DISMISSED: Int = RESULT_FIRST_USER
        private const val EXTRA_GROUP_ROLE = "group_role"
        private const val EXTRA_ONLY_GRANTED = "only_granted"
        private const val EXTRA_NOTES_VISIBLE = "notes_visible"
        private const val EXTRA_CAN_MANAGE_GROUP_SETTINGS = "can_manage_settings"

        @JvmStatic
        fun createIntent(
            context: Context,
            pGroupRole: GroupRole?,
            pNotesVisible: Boolean,
            @Suppress("SameParameterValue") pCanManageGroupSettings: Boolean
        ): Intent {
            val result = Intent(context, ViewGroupRolePermissionsActivity::class.java)
            // The role travels as a Serializable extra, which is the form onCreate reads back with
            // getSerializableExtra.
            result.putExtra(EXTRA_GROUP_ROLE, pGroupRole)
            result.putExtra(EXTRA_NOTES_VISIBLE, pNotesVisible)
            result.putExtra(EXTRA_CAN_MANAGE_GROUP_SETTINGS, pCanManageGroupSettings)
            return result
        }
    }
}
