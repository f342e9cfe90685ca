/*
 * Creates a new group admin on top of the shared admin editing screen, which calls these
 * overrides. The intent carries the group and subgroup ids. The edit starts from a blank
 * non-member membership, and a Profile passed in the extras is applied as if chosen from contacts.
 * Saving is allowed only once the group has loaded, and roles may not be left empty.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.bellenor.model.entities.Group
import com.bellenor.model.entities.Profile
import com.bellenor.sdk.domain.model.group.EditableMembership
import com.bellenor.bellenor.R
import unnamed.PathAndIntentHelpers

class CreateAdminActivity : ComposeAdminActivity() {
    companion object {
        const val EXTRA_FROM_PROFILE = "from_profile"

        fun createIntent(
            context: Context,
            groupGid: String?,
            subgroupGid: String?,
        ): Intent =
            PathAndIntentHelpers.checkedIntentWithExtra(context, context, CreateAdminActivity::class.java, "group_gid", groupGid)
                .putExtra("subgroup_gid", subgroupGid)
    }

    override fun getContentViewResId(): Int = R.layout.activity_create_admin

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnClickListener(R.id.button_select_from_contacts) { view -> eSelectFromContact(view) }
        // Read through getLargeData rather than the intent extras, and null when no profile was
        // passed in.
        val profile = getLargeData(EXTRA_FROM_PROFILE) as Profile?
        if (profile != null) {
            // Keeps the keyboard hidden, since the contact fields are filled in from the given
            // profile.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            onContactSelected(profile)
        }
    }

    override fun isCreating(): Boolean = true

    /**
     * Input is invalid until the group has loaded, whatever the base class checks.
     */
    override fun isValidInput(): Boolean = group != null && super.isValidInput()

    /**
     * isMember is false, so the new admin starts as a non-member.
     */
    override fun startEdit(): EditableMembership = EditableMembership().apply {
        isMember = false
    }

    override fun onGroupLoaded(groupFacade: Group.Facade) {
        super.onGroupLoaded(groupFacade)
        val subgroup = groupFacade.subgroup
        // Preselects the group's own subgroup only when isSubgroupsOverride is not set, so a
        // choice already marked as overriding is kept.
        if (subgroup != null && !isSubgroupsOverride) {
            updateSubgroups(setOf(subgroup))
        }
    }

    override fun canBeEmptyRoles(): Boolean = false

    /**
     * No existing membership id, because a new one is being created.
     */
    override fun getMembershipGid(): String? = null

    override fun hasPermissions(groupFacade: Group.Facade): Boolean = groupFacade.canManageAdmins()
}
