/*
 * Lets the user pick more people to add to an existing group chat, on top of the shared
 * group-selection screen. createIntent packs the thread id and the ids of current participants
 * into the intent. onCreated loads those ids, and the member and guardian hooks then show
 * already-present profiles as preselected and disabled with an "already added" label. Tapping the
 * done button checks the participant cap, runs the add use case under a modal progress indicator,
 * and finishes with RESULT_OK on success.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.model.entities.Guardian
import com.bellenor.model.entities.Membership
import com.bellenor.sdk.domain.model.chat.ChatThreadDetail
import com.bellenor.sdk.domain.usecase.chat.AddChatParticipantsUseCase
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.bellenor.R
import com.bellenor.view.helper.Confirmations
import com.bellenor.view.helper.ToastHelper

class ChatAddGroupPeopleActivity : ChatSelectGroupPeopleActivity() {
    /**
     * Profile gids already in the thread, filled once in onCreated; a set, so repeated ids count
     * once toward the cap.
     */
    private val addedProfileGids: MutableSet<String> = HashSet()

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        // If the extra is absent, the set stays empty and no one is shown as already added.
        getStringList(EXTRA_ADDED_PROFILES)?.let(addedProfileGids::addAll)
        setHasExtendedFab()
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? =
        inflateExtendedFab(R.layout.efab_done)

    override fun onExtendedFabClick() {
        val chatThreadGid = intent.getStringExtra("chat_thread_gid")
        // Without a thread id the click does nothing and shows no message.
        if (chatThreadGid.isNullOrEmpty()) {
            return
        }
        val selectedProfileGids = getSelectedProfileGids()
        // Example: 95 existing plus 6 selected gives 101, so the dialog shows and nothing is sent;
        // 95 plus 5 gives 100 and goes ahead.
        val selectedProfileGidsSize = selectedProfileGids.size
        // A group chat can hold at most 100 participants
        if (addedProfileGids.size + selectedProfileGidsSize > 100) {
            Confirmations.showTooManyGroupChatParticipantsDialog(this)
            return
        }
        withModalProgress {
            AddChatParticipantsUseCase(chatThreadGid, selectedProfileGids).invoke()
        }
            .onSuccess {
                ToastHelper.toastCheckmark()
                setResult(RESULT_OK)
                finish()
            }
            .onFailure { error ->
                ToastHelper.toastError(error)
            }
    }

    private fun isMemberAdded(member: Membership) =
        member.hasProfile() && addedProfileGids.contains(member.profileGid)

    /**
     * Already-present members are forced to true; for everyone else the base class decides.
     */
    override fun isMemberDisabledSelected(member: Membership): Boolean? =
        if (isMemberAdded(member)) {
            true
        } else {
            super.isMemberDisabledSelected(member)
        }

    override fun getDisabledMemberText(member: Membership): CharSequence? =
        if (isMemberAdded(member)) {
            getString(R.string.chat_select_participants_already_added)
        } else {
            super.getDisabledMemberText(member)
        }

    private fun isGuardianAdded(guardian: Guardian) =
        guardian.hasProfile() && addedProfileGids.contains(guardian.profileGid)

    /**
     * Guardians are matched by their own profile gid, not their member's.
     */
    override fun isGuardianDisabledSelected(member: Membership, guardian: Guardian): Boolean? =
        if (isGuardianAdded(guardian)) {
            true
        } else {
            super.isGuardianDisabledSelected(member, guardian)
        }

    override fun getDisabledGuardianText(guardian: Guardian): CharSequence? =
        if (isGuardianAdded(guardian)) {
            getString(R.string.chat_select_participants_already_added)
        } else {
            super.getDisabledGuardianText(guardian)
        }

    companion object {
        private const val EXTRA_ADDED_PROFILES = "added_profiles"

        @JvmStatic
        fun createIntent(context: Context, thread: ChatThreadDetail): Intent {
            // The capacity of 10 is only a starting size; the list grows to hold every
            // participant.
            val currentProfileGids = thread.participants.currentProfiles.mapTo(ArrayList(10)) { profile ->
                profile.id
            }
            val intent = SelectGroupPeopleActivity.createIntent(
                context,
                ChatAddGroupPeopleActivity::class.java,
                thread.groupId,
                null
            )
            // This key must match the one read in onExtendedFabClick, or the done button silently
            // does nothing.
            intent.putExtra("chat_thread_gid", thread.id)
            intent.putStringListSmart(EXTRA_ADDED_PROFILES, currentProfileGids)
            return intent
        }
    }
}
