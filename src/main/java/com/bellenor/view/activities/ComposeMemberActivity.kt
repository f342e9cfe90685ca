package com.bellenor.view.activities

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.bellenor.bellenor.R
import com.bellenor.model.entities.Group
import com.bellenor.sdk.domain.model.group.GroupType

/**
 * Base of the create and edit member screens. A member added with guardians starts with the own
 * phone and email collapsed; the child note explains contact details for children.
 */
abstract class ComposeMemberActivity : ComposeMembershipActivity() {

    val isInitialWithGuardians: Boolean
        get() = intent.getBooleanExtra("initial_with_guardians", false)

    abstract fun isChildPhoneEmailNoteVisible(groupType: GroupType): Boolean

    /**
     * Members may have no role.
     */
    override fun canBeEmptyRoles(): Boolean = true

    /**
     * Either right opens the screen; the edit screen narrows it to the person's member or admin role.
     */
    override fun hasPermissions(groupFacade: Group.Facade): Boolean =
        groupFacade.canManageMembers() || groupFacade.canManageAdmins()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        setGuardiansVisible(isInitialWithGuardians)
        setMemberProfileExpanded(!isInitialWithGuardians)
        findViewById<View>(R.id.child_add_phone_email_note)?.setOnClickListener { expandMemberProfile() }
    }

    override fun onGroupLoaded(groupFacade: Group.Facade) {
        super.onGroupLoaded(groupFacade)
        findViewById<View>(R.id.child_phone_email_note)?.isVisible = isChildPhoneEmailNoteVisible(groupFacade.type)
    }

    open fun expandMemberProfile() {
        setMemberProfileExpanded(true)
    }

    private fun setMemberProfileExpanded(expanded: Boolean) {
        findViewById<View>(R.id.phone_number)?.isVisible = expanded
        findViewById<View>(R.id.email)?.isVisible = expanded
        findViewById<View>(R.id.child_add_phone_email_note)?.isVisible = !expanded
    }
}
