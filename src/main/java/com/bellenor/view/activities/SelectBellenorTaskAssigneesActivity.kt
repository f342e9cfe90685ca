/*
 * Lets the user pick task assignees from a group's members, guardians and admins on top of
 * SelectGroupRecipientsActivity. createIntent packs preselected and disabled member gids and
 * profile references into the intent, and onCreate copies them into hash sets. The choice-status
 * overrides read those sets to mark each person as disabled, preselected or free. enterFrom limits
 * which tabs exist and which selections count toward enabling the done button. Pressing done
 * returns the chosen gids and profiles with RESULT_OK. The pending sets are cleared in
 * onGroupPostUpdate, so the preselection from the intent only affects status queries made before
 * that point.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.model.entities.Group
import com.bellenor.model.entities.Guardian
import com.bellenor.model.entities.Membership
import com.bellenor.model.persist.Preferences
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.profile.ProfileReference
import com.bellenor.sdk.ui.navigation.putEnum
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ViewClosableTipsCyanBinding

/**
 * Select task assignees.
 */
class SelectBellenorTaskAssigneesActivity : SelectGroupRecipientsActivity() {
    private var memberListViewHeader: View? = null
    /**
     * A missing extra, or a string that is not an EnterFrom name, falls back to NEW_TASK because
     * runCatching turns the valueOf failure into null.
     */
    private val enterFrom by lazy {
        intent.getStringExtra(EXTRA_ENTER_FROM)?.let {
            runCatching { EnterFrom.valueOf(it) }.getOrNull()
        } ?: EnterFrom.NEW_TASK
    }
    /**
     * Disabled profiles are split by field so that a guardian or admin without a profile gid can
     * still be matched by phone number or email.
     */
    private val disabledMemberIds = HashSet<String>()
    private val disabledProfileIds = HashSet<String>()
    private val disabledPhoneNumbers = HashSet<String>()
    private val disabledEmails = HashSet<String>()
    /**
     * Pending selections only promote a person from ENABLE_UNSELECTED to ENABLE_SELECTED. They
     * never override a disabled status.
     */
    private val pendingSelectedMemberIds = HashSet<String>()
    private val pendingSelectedProfileIds = HashSet<String>()
    private val pendingSelectedPhoneNumbers = HashSet<String>()
    private val pendingSelectedEmails = HashSet<String>()
    private val subtitle by lazy {
        intent.getStringExtra(EXTRA_SUBTITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasExtendedFab()
        // These sets are filled after super.onCreate returns, so they are still empty while
        // super.onCreate runs.
        disabledMemberIds.addAll(getStringList(EXTRA_DISABLED_MEMBER_GIDS).orEmpty())
        // Each non-null field of a reference goes into its own set. A reference with both a
        // profile id and an email is added to two sets and can match on either one.
        for (ref in getLargeData<Set<ProfileReference>>(EXTRA_DISABLED_PROFILES).orEmpty()) {
            ref.profileId?.let { disabledProfileIds.add(it) }
            ref.phoneNumber?.let { disabledPhoneNumbers.add(it) }
            ref.email?.let { disabledEmails.add(it) }
        }
        pendingSelectedMemberIds.addAll(getStringList(EXTRA_SELECTED_MEMBER_GIDS).orEmpty())
        for (ref in getLargeData<Set<ProfileReference>>(EXTRA_SELECTED_PROFILES).orEmpty()) {
            ref.profileId?.let { pendingSelectedProfileIds.add(it) }
            ref.phoneNumber?.let { pendingSelectedPhoneNumbers.add(it) }
            ref.email?.let { pendingSelectedEmails.add(it) }
        }
    }

    /**
     * Returns no header once the tips were dismissed. Dismissing hides the view, drops the
     * reference so onGroupPostUpdate stops toggling it, and stores the flag so the tips stay
     * hidden next time.
     */
    override fun onCreateMemberListHeaderView(parent: ViewGroup?): View? {
        if (SelectAssigneeProperties.tipsHasBeenShown) {
            return null
        }
        val binding = ViewClosableTipsCyanBinding.inflate(layoutInflater, parent, false)
        val tipsView = binding.tipsView
        memberListViewHeader = tipsView
        tipsView.setOnCloseIconClickListener {
            binding.tipsView.isVisible = false
            memberListViewHeader = null
            SelectAssigneeProperties.tipsHasBeenShown = true
        }
        return binding.root
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton {
        return inflateExtendedFab(R.layout.efab_done)
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // For a new or duplicated task the button is enabled even with nothing selected. In an
        // existing-task mode at least one counted selection is needed, and the counts below are
        // filtered by mode, so in EXISTING_TASK_GUARDIANS only guardians count.
        fab.isEnabled = !isInModalProgress &&
                when (enterFrom) {
                    EnterFrom.NEW_TASK,
                    EnterFrom.DUPLICATE_TASK,
                        -> true

                    EnterFrom.EXISTING_TASK_MEMBERS,
                    EnterFrom.EXISTING_TASK_GUARDIANS,
                    EnterFrom.EXISTING_TASK_ADMINS,
                        -> getSelectedMembersCount() > 0 || getSelectedGuardiansCount() > 0 || getSelectedAdminsCount() > 0
                }
    }

    override fun onExtendedFabClick() {
        // The result is a copy of the launching intent, so it keeps the original extras, and the
        // selection extras are overwritten with the current choice.
        val data = Intent(intent)
        data.putStringListSmart(EXTRA_SELECTED_MEMBER_GIDS, getSelectedMemberGids().orEmpty().toList())
        // Guardians and admins are merged into one profile set. toSet then drops references that
        // compare equal.
        val selectedProfiles = ArrayList<ProfileReference>()
        getSelectedGuardians()?.let { guardians ->
            for (guardian in guardians) {
                selectedProfiles.add(ProfileReference(guardian.profileGid, guardian.phoneNumber, guardian.email))
            }
        }
        getSelectedAdmins()?.let { admins ->
            for (admin in admins) {
                selectedProfiles.add(ProfileReference(admin.profileGid, admin.phoneNumber, admin.email))
            }
        }
        data.putLargeData(EXTRA_SELECTED_PROFILES, selectedProfiles.toSet())
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    // A person without a gid can only be chosen when gidCanBeEmpty is set.
    private fun getChoiceStatus(
        disabledGids: Set<String>?,
        gid: String?,
        gidCanBeEmpty: Boolean,
    ): SelectGroupRecipientsActivity.ChoiceStatus {
        // With gid "g1" listed as disabled the result is DISABLE_SELECTED. With a null gid and
        // gidCanBeEmpty true the disabled check is skipped and the result is ENABLE_UNSELECTED.
        // With a null gid and gidCanBeEmpty false the result is DISABLE_UNSELECTED.
        if (!gid.isNullOrEmpty() || gidCanBeEmpty) {
            if (!disabledGids.isNullOrEmpty() && !gid.isNullOrEmpty() && disabledGids.contains(gid)) {
                return ChoiceStatus.DISABLE_SELECTED
            }
            return ChoiceStatus.ENABLE_UNSELECTED
        }
        return ChoiceStatus.DISABLE_UNSELECTED
    }

    override fun getMemberChoiceStatus(member: Membership): SelectGroupRecipientsActivity.ChoiceStatus {
        // Members are always matched by gid, so a member without a gid can never be chosen.
        var status = getChoiceStatus(disabledMemberIds, member.gid, false)
        if (status == ChoiceStatus.ENABLE_UNSELECTED && pendingSelectedMemberIds.contains(member.gid)) {
            status = ChoiceStatus.ENABLE_SELECTED
        }
        return status
    }

    override fun getDisabledMemberText(member: Membership) = getString(R.string.group_already_invited)

    override fun getGuardianChoiceStatus(guardian: Guardian): SelectGroupRecipientsActivity.ChoiceStatus {
        // A guardian without a profile gid is allowed only if they have a contact point. Such a
        // guardian is then checked by phone and email, disabled sets first, so being disabled wins
        // over being preselected. A guardian with a profile gid was already checked against
        // disabledProfileIds, so only the pending check is left.
        var status = getChoiceStatus(disabledProfileIds, guardian.profileGid, guardian.hasContactPoint())
        if (status == ChoiceStatus.ENABLE_UNSELECTED) {
            if (guardian.profileGid.isNullOrEmpty()) {
                status = if (disabledPhoneNumbers.contains(guardian.phoneNumber) || disabledEmails.contains(guardian.email)) {
                    ChoiceStatus.DISABLE_SELECTED
                } else if (pendingSelectedPhoneNumbers.contains(guardian.phoneNumber) || pendingSelectedEmails.contains(guardian.email)) {
                    ChoiceStatus.ENABLE_SELECTED
                } else {
                    status
                }
            } else {
                if (pendingSelectedProfileIds.contains(guardian.profileGid)) {
                    status = ChoiceStatus.ENABLE_SELECTED
                }
            }
        }
        return status
    }

    override fun getDisabledGuardianText(guardian: Guardian): CharSequence? {
        // isDisabledGuardianClickable is not overridden here. When it returns true, no disabled
        // text is shown.
        return if (isDisabledGuardianClickable(guardian)) {
            null
        } else {
            getString(R.string.group_already_invited)
        }
    }

    override fun getAdminChoiceStatus(admin: Membership): SelectGroupRecipientsActivity.ChoiceStatus {
        // This uses the same rules as getGuardianChoiceStatus, applied to the admin's profile gid,
        // phone number and email.
        var status = getChoiceStatus(disabledProfileIds, admin.profileGid, admin.hasContactPoint())
        if (status == ChoiceStatus.ENABLE_UNSELECTED) {
            if (admin.profileGid.isNullOrEmpty()) {
                status = if (disabledPhoneNumbers.contains(admin.phoneNumber) || disabledEmails.contains(admin.email)) {
                    ChoiceStatus.DISABLE_SELECTED
                } else if (pendingSelectedPhoneNumbers.contains(admin.phoneNumber) || pendingSelectedEmails.contains(admin.email)) {
                    ChoiceStatus.ENABLE_SELECTED
                } else {
                    status
                }
            } else {
                if (pendingSelectedProfileIds.contains(admin.profileGid)) {
                    status = ChoiceStatus.ENABLE_SELECTED
                }
            }
        }
        return status
    }

    override fun isDisabledAdminClickable(admin: Membership): Boolean {
        // Only admins with neither a profile nor a contact point count as clickable while
        // disabled, and clicking one of them opens the missing-contact dialog.
        return !admin.hasProfile() && !admin.hasContactPoint()
    }

    override fun getDisabledAdminText(member: Membership): CharSequence? {
        // Clickable disabled admins get no text. The other disabled admins show the
        // already-invited label.
        return if (isDisabledAdminClickable(member)) {
            null
        } else {
            getString(R.string.group_already_invited)
        }
    }

    override fun onDisabledAdminClick(admin: Membership) {
        if (!admin.hasProfile() && !admin.hasContactPoint()) {
            showPersonMissingContactInfoDialog()
        }
    }

    override fun getSelectedMembersCount(): Int {
        // In an existing-task mode only the matching category is counted. For example,
        // EXISTING_TASK_GUARDIANS reports 0 members here even if members are selected.
        val membersCount = super.getSelectedMembersCount(false)
        return when (enterFrom) {
            EnterFrom.NEW_TASK,
            EnterFrom.DUPLICATE_TASK,
            EnterFrom.EXISTING_TASK_MEMBERS,
                -> membersCount

            EnterFrom.EXISTING_TASK_GUARDIANS,
            EnterFrom.EXISTING_TASK_ADMINS,
                -> 0
        }
    }

    override fun getSelectedGuardiansCount(): Int {
        val guardiansCount = super.getSelectedGuardiansCount(false)
        return when (enterFrom) {
            EnterFrom.NEW_TASK,
            EnterFrom.DUPLICATE_TASK,
            EnterFrom.EXISTING_TASK_GUARDIANS,
                -> guardiansCount

            EnterFrom.EXISTING_TASK_MEMBERS,
            EnterFrom.EXISTING_TASK_ADMINS,
                -> 0
        }
    }

    override fun getSelectedAdminsCount(): Int {
        val adminsCount = super.getSelectedAdminsCount(false)
        return when (enterFrom) {
            EnterFrom.NEW_TASK,
            EnterFrom.DUPLICATE_TASK,
            EnterFrom.EXISTING_TASK_ADMINS,
                -> adminsCount

            EnterFrom.EXISTING_TASK_MEMBERS,
            EnterFrom.EXISTING_TASK_GUARDIANS,
                -> 0
        }
    }

    override fun getSelectedResultPlaceholder() = getString(R.string.task_no_assignees_selected)

    override fun shouldContainMembersTab(group: Group?): Boolean {
        // The three tab checks follow the same pattern: new and duplicate tasks defer to the base
        // class, and each existing-task mode keeps only its own tab.
        return when (enterFrom) {
            EnterFrom.NEW_TASK,
            EnterFrom.DUPLICATE_TASK,
            EnterFrom.EXISTING_TASK_MEMBERS,
                -> super.shouldContainMembersTab(group)

            EnterFrom.EXISTING_TASK_GUARDIANS,
            EnterFrom.EXISTING_TASK_ADMINS,
                -> false
        }
    }

    override fun shouldContainGuardiansTab(group: Group): Boolean {
        // Adult groups never get a guardians tab, whatever the mode.
        if (group.type == GroupType.ADULTS) {
            return false
        }
        return when (enterFrom) {
            EnterFrom.NEW_TASK,
            EnterFrom.DUPLICATE_TASK,
            EnterFrom.EXISTING_TASK_GUARDIANS,
                -> super.shouldContainGuardiansTab(group)

            EnterFrom.EXISTING_TASK_MEMBERS,
            EnterFrom.EXISTING_TASK_ADMINS,
                -> false
        }
    }

    override fun shouldContainAdminsTab(group: Group?): Boolean {
        return when (enterFrom) {
            EnterFrom.NEW_TASK,
            EnterFrom.DUPLICATE_TASK,
            EnterFrom.EXISTING_TASK_ADMINS,
                -> super.shouldContainAdminsTab(group)

            EnterFrom.EXISTING_TASK_MEMBERS,
            EnterFrom.EXISTING_TASK_GUARDIANS,
                -> false
        }
    }

    override fun getPersonMissingContactInfoString() = getString(R.string.error_task_missing_contact_information_description)

    override fun onGroupPostUpdate(group: Group) {
        // The header is hidden for adult groups. If the tips were dismissed earlier, the reference
        // is null and nothing is toggled.
        setSubtitle(subtitle)
        updateSelectedResult()
        memberListViewHeader?.isVisible = group.type != GroupType.ADULTS
        // Clearing after the update makes the intent's preselection apply only to status queries
        // made before this point. Later queries no longer promote anyone from these sets.
        pendingSelectedMemberIds.clear()
        pendingSelectedProfileIds.clear()
        pendingSelectedPhoneNumbers.clear()
        pendingSelectedEmails.clear()
    }

    /**
     * tipsHasBeenShown defaults to false and is backed by the "select_assignee_tips" preferences
     * through autoSave, so it persists across launches.
     */
    object SelectAssigneeProperties : Preferences("select_assignee_tips") {
        var tipsHasBeenShown by autoSave(false)
    }

    /**
     * Picks the task context. NEW_TASK and DUPLICATE_TASK allow every category, and each
     * EXISTING_TASK_* value restricts the screen to one category.
     */
    enum class EnterFrom {
        NEW_TASK,
        DUPLICATE_TASK,
        EXISTING_TASK_MEMBERS,
        EXISTING_TASK_GUARDIANS,
        EXISTING_TASK_ADMINS,
    }

    companion object {
        private const val EXTRA_SUBTITLE = "subtitle"

        /**
         * The selected keys are public so callers can read the result intent, which reuses them in
         * onExtendedFabClick.
         */
        const val EXTRA_SELECTED_MEMBER_GIDS = "selected_member_gids"
        const val EXTRA_SELECTED_PROFILES = "selected_profiles"
        const val EXTRA_DISABLED_MEMBER_GIDS = "disabled_member_gids"
        const val EXTRA_DISABLED_PROFILES = "disabled_profiles"

        private const val EXTRA_ENTER_FROM = "enter_from"

        fun createIntent(
            context: Context,
            groupGid: String,
            enterFrom: EnterFrom,
            subtitle: String?,
            subgroupGids: ArrayList<String>? = null,
            selectedMemberGids: Set<String>? = null,
            selectedProfiles: Set<ProfileReference>? = null,
            disabledMemberGids: Set<String>? = null,
            disabledProfiles: Set<ProfileReference>? = null,
        ): Intent {
            return SelectGroupRecipientsActivity.createIntent(
                context,
                SelectBellenorTaskAssigneesActivity::class.java,
                groupGid,
                subgroupGids,
            ).also {
                // Admins are explicitly kept in the list so that the admins tab and admin
                // selection have data to work with.
                it.putExtra("exclude_admins", false)
                it.putEnum(EXTRA_ENTER_FROM, enterFrom)
                it.putStringListSmart(EXTRA_SELECTED_MEMBER_GIDS, selectedMemberGids?.toList())
                it.putLargeData(EXTRA_SELECTED_PROFILES, selectedProfiles)
                it.putStringListSmart(EXTRA_DISABLED_MEMBER_GIDS, disabledMemberGids?.toList())
                it.putLargeData(EXTRA_DISABLED_PROFILES, disabledProfiles)
                // The subtitle extra is written only when non-null. Otherwise the lazy subtitle
                // reads null and onGroupPostUpdate passes null to setSubtitle.
                subtitle?.let { s ->
                    it.putExtra(EXTRA_SUBTITLE, s)
                }
            }
        }
    }
}
