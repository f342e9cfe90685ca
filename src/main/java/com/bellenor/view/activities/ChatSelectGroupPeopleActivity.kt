/*
 * Lets the user pick chat participants from a group, hiding the user themselves, people without a
 * profile and anyone the age-eligibility rules exclude. Eligibility comes from two places: the
 * group itself in onGroupPreUpdate, and a view model flow collected from onCreated. Each non-null
 * flow value is stored, and the loaded group is run through onGroupUpdating again. That update
 * resets hiddenMembersCount, lets the base class rebuild, and then shows the list-header note if
 * the count is above zero. Until eligibility is known, everyone with a profile gid is shown and
 * chat is treated as permitted.
 */
package com.bellenor.view.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ListView

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.model.ProfileDelegate
import com.bellenor.model.entities.Group
import com.bellenor.model.entities.Guardian
import com.bellenor.model.entities.Membership
import com.bellenor.sdk.domain.model.chat.ChatAgeEligibility
import com.bellenor.sdk.mapper.toChatAgeEligibility
import com.bellenor.sdk.ui.viewmodel.chat.ChatEligibilityViewModel

import com.bellenor.bellenor.R

import java.util.HashSet

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

public open class ChatSelectGroupPeopleActivity : SelectGroupPeopleActivity() {

    private val chatEligibilityViewModel: ChatEligibilityViewModel by viewModels()
    /**
     * Members hidden by age during the current group update. It is reset in onGroupUpdating and is
     * only incremented while a chat can be started.
     */
    private var hiddenMembersCount: Int = 0
    /**
     * Stays null until onListViewCreated inflates the header.
     */
    private var membersHiddenNoteView: View? = null
    /**
     * Null means eligibility is not known yet. The helper checks then admit everyone and treat
     * chat as permitted, except canStartChat, which returns false.
     */
    internal var ageEligibility: ChatAgeEligibility? = null

    override fun getDisabledGuardianText(guardian: Guardian): CharSequence? {
        return if (guardian.isPending) getString(R.string.group_admin_invite_pending) else null
    }

    override fun getDisabledMemberText(member: Membership): CharSequence? {
        return if (member.isPending) getString(R.string.group_admin_invite_pending) else null
    }

    override fun getEmptyStateDescription(group: Group): CharSequence? {
        // With permission, a description appears only when some members were hidden. Without
        // permission, the age-limit text names the group.
        return if (hasChatPermission()) {
            if (hiddenMembersCount > 0) {
                getString(
                    R.string.chat_new_message_members_hidden_note,
                )
            } else {
                null
            }
        } else {
            getString(
                R.string.chat_new_message_age_limit_empty_state_description,
                group.name,
            )
        }
    }

    override fun getEmptyStateTitle(group: Group): CharSequence? {
        return getString(
            if (hasChatPermission()) {
                R.string.chat_select_participants_empty_state_title
            } else {
                R.string.chat_new_message_age_limit_empty_state_title
            },
        )
    }

    override fun getMemberStatusText(member: Membership): CharSequence? {
        // Self, members with no gid, and everyone while eligibility is unknown keep the base
        // status text.
        return if (member.isSelf || !isUnderage(member.profileGid)) {
            super.getMemberStatusText(member)
        } else {
            getString(R.string.chat_recipient_below_chat_age_limit_subtitle)
        }
    }

    /**
     * Collects gids only from selected ProfileDelegate entries and skips empty ones. A null
     * selection yields an empty set, and the HashSet collapses duplicates.
     */
    public fun getSelectedProfileGids(): Set<String> {
        val profiles = getSelectedProfiles()
        val selectedProfileGids = HashSet<String>()
        profiles?.forEach { profile ->
            val selectedProfile = profile
            if (selectedProfile is ProfileDelegate) {
                val profileGid = selectedProfile.profileGid.orEmpty()
                if (!TextUtils.isEmpty(profileGid)) {
                    selectedProfileGids.add(profileGid)
                }
            }
        }
        return selectedProfileGids
    }

    override fun isDisabledGuardianClickable(guardian: Guardian): Boolean = false

    override fun isDisabledMemberClickable(member: Membership): Boolean = false

    override fun isGuardianDisabledSelected(
        member: Membership,
        guardian: Guardian,
    ): Boolean? = if (guardian.hasProfile()) null else false

    /**
     * Guardians follow the same visibility rules as members but are never added to
     * hiddenMembersCount.
     */
    override fun isGuardianVisible(
        member: Membership,
        guardian: Guardian,
    ): Boolean = if (guardian.isSelf) {
        false
    } else if (!guardian.hasProfile()) {
        false
    } else {
        isValidParticipant(guardian.profileGid)
    }

    override fun isMemberDisabledSelected(member: Membership): Boolean? = if (member.hasProfile()) null else false

    override fun isMemberVisible(member: Membership): Boolean = if (member.isSelf) {
        false
    } else if (!member.hasProfile()) {
        false
    } else if (!isValidParticipant(member.profileGid)) {
        // Members hidden by the chat age limit are counted for the header note
        if (canStartChat()) {
            // Counted only when eligibility is known and allows starting a chat. The note
            // therefore never appears before eligibility loads or when chat is barred.
            hiddenMembersCount++
        }
        false
    } else {
        true
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)

        chatEligibilityViewModel.groupId = getGroupGid()
        // Null emissions are ignored, so the last known eligibility is kept.
        lifecycleScope.launch {
            chatEligibilityViewModel.ageEligibility.collectLatest { eligibility ->
                if (eligibility != null) {
                    ageEligibility = eligibility
                    // Re-runs the already loaded group with the new eligibility. If no group has
                    // loaded yet, nothing is refreshed at this point.
                    loadedGroup?.let { onGroupUpdating(it) }
                }
            }
        }
    }

    override fun onDisabledGuardianClick(guardian: Guardian) = Unit

    override fun onDisabledMemberClick(member: Membership) = Unit

    override fun onGroupPreUpdate(group: Group) {
        super.onGroupPreUpdate(group)

        // A null result leaves any eligibility that was already set, such as one from the view
        // model, unchanged.
        group.toChatAgeEligibility()?.let { eligibility ->
            ageEligibility = eligibility
        }
    }

    override fun onGroupUpdating(group: Group) {
        // Resetting before the base update keeps counts from earlier passes from accumulating. The
        // note's visibility is decided after the update.
        hiddenMembersCount = 0
        super.onGroupUpdating(group)
        membersHiddenNoteView?.visibility = if (hiddenMembersCount > 0) View.VISIBLE else View.GONE
    }

    override fun onListViewCreated(listView: ListView) {
        super.onListViewCreated(listView)
        val headerView =
            this.layoutInflater.inflate(R.layout.chat_select_members_list_header, listView, false)
        val hiddenMembersContainer = headerView.findViewById<View>(R.id.header_text)
        membersHiddenNoteView = hiddenMembersContainer
        // The note starts hidden until an update finds hidden members.
        hiddenMembersContainer?.visibility = View.GONE
        listView.addHeaderView(headerView)
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // Enabled only outside modal progress and with at least one selection.
        fab.isEnabled = !isInModalProgress && getSelectedProfilesCount() > 0
    }

    private fun canStartChat(): Boolean {
        val currentAgeEligibility = ageEligibility
        // Unknown eligibility denies here but permits in hasChatPermission. A null value therefore
        // shows neither the hidden note nor the age-limit empty state.
        return currentAgeEligibility != null && currentAgeEligibility.canStartChat()
    }

    private fun hasChatPermission(): Boolean {
        val currentAgeEligibility = ageEligibility
        return currentAgeEligibility == null || currentAgeEligibility.canStartChat()
    }

    private fun isUnderage(profileGid: String?): Boolean {
        if (profileGid == null || profileGid.isEmpty()) {
            return false
        }
        return ageEligibility?.isUnderage(profileGid) == true
    }

    private fun isValidParticipant(profileGid: String?): Boolean {
        if (profileGid == null || profileGid.isEmpty()) {
            return false
        }
        // Unknown eligibility admits every non-empty gid. Otherwise only gids the eligibility
        // marks as eligible are admitted.
        return ageEligibility == null || ageEligibility?.isEligible(profileGid) == true
    }
}
