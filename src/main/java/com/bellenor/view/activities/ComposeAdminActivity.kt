/*
 * Turns role display on for the membership screen. After each group load it takes the roles from
 * the group unless they were overridden, and it opens the role picker once if the intent asked for
 * that.
 */
package com.bellenor.view.activities

import android.os.Bundle
import com.bellenor.model.entities.Group

abstract class ComposeAdminActivity : ComposeMembershipActivity() {

    companion object {
        const val EXTRA_POPUP_ROLES = "popup_roles"
    }

    private var autoPopupRoles: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        autoPopupRoles = intent.getBooleanExtra(EXTRA_POPUP_ROLES, false)

        setRolesVisible(true)
    }

    override fun onGroupLoaded(groupFacade: Group.Facade) {
        super.onGroupLoaded(groupFacade)

        if (isRolesOverride().not()) {
            updateRoles(groupFacade.group.getMembershipRoles(membershipGid, true))
        }

        if (autoPopupRoles) {
            // Cleared first so that later group loads skip the picker.
            autoPopupRoles = false
            eSelectRoles()
        }
    }
}
