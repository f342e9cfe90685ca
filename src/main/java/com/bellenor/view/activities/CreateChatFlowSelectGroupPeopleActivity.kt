/*
 * Last step of the create-chat flow: the user picks group members and guardians, and the next
 * button opens a chat with them. Selecting the participant named in the intent takes two update
 * passes. onGroupPreUpdate maps that profile id onto membership and guardian ids in two pending
 * sets, and onGroupPostUpdate applies and clears those sets before the base update runs. The
 * launcher passes an OK result from the chat screen back up the flow.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.BellenorAnalytics
import com.bellenor.model.entities.Group
import com.bellenor.sdk.domain.model.chat.Community
import com.bellenor.bellenor.R
import com.bellenor.view.activities.flows.CreateChatFlow
import com.bellenor.view.helper.ActivityAnimation
import com.bellenor.view.helper.Confirmations

class CreateChatFlowSelectGroupPeopleActivity : ChatSelectGroupPeopleActivity() {
    companion object {
        fun createIntent(
            context: Context,
            groupGid: String?,
            subgroupGids: ArrayList<String>?,
        ): Intent {
            return SelectGroupPeopleActivity.createIntent(context, CreateChatFlowSelectGroupPeopleActivity::class.java, groupGid, subgroupGids)
        }
    }

    private lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * Profile id to preselect. It stays set until a group update arrives that has memberships.
     */
    private var pendingSelectProfileGid: String? = null
    /**
     * Membership ids waiting to be marked selected on the next post-update, or null when none are
     * pending.
     */
    private var pendingMemberGids: MutableSet<String>? = null
    /**
     * Guardian ids waiting to be marked selected, filled and cleared in the same way.
     */
    private var pendingGuardianGids: MutableSet<String>? = null

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateExtendedFab(R.layout.efab_next)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        pendingSelectProfileGid = CreateChatFlow.getParticipantGid(intent)
        setHasExtendedFab()
        // Registered during creation, before any launch. Only an OK result is passed back with its
        // data, and any other result leaves this screen open.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, result.data)
                finish()
            }
        }
    }

    override fun onExtendedFabClick() {
        val profileGids = getSelectedProfileGids()
        // Selections of 100 or more show the too-many-participants dialog, 99 or fewer open the
        // chat, and an empty selection does nothing.
        if (profileGids.size >= 100) {
            Confirmations.showTooManyGroupChatParticipantsDialog(this)
        } else if (profileGids.isNotEmpty()) {
            val groupGid = groupGid
            val intent = ChatMessagingActivity.createIntent(this, Community.forGroup(groupGid), profileGids)
            // A message being forwarded through the flow is passed on to the chat as chat_message.
            CreateChatFlow.getForwardMessage(getIntent())?.let {
                intent.putExtra("chat_message", it)
            }
            ActivityAnimation.startFlowActivity(this, launcher, intent)
            BellenorAnalytics.getInstance().enteredChat(true, "New message")
            // Right after the chat is launched, this screen reports OK to its caller and closes.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onGroupPostUpdate(group: Group) {
        // Each pending set is cleared once applied, so the selection is pushed only once rather
        // than on every group update.
        pendingMemberGids?.let {
            setMembersSelected(it)
            pendingMemberGids = null
        }
        pendingGuardianGids?.let {
            setGuardiansSelected(it)
            pendingGuardianGids = null
        }
        super.onGroupPostUpdate(group)
    }

    override fun onGroupPreUpdate(group: Group) {
        super.onGroupPreUpdate(group)
        pendingSelectProfileGid?.let {
            // With no memberships yet, the request is kept for a later update. For example, if
            // profile P owns membership M1 and is guardian G3 under membership M2, the pending
            // sets become {M1} and {G3}.
            if (group.membershipsCount > 0) {
                for (membership in group.memberships) {
                    if (TextUtils.equals(it, membership.profileGid)) {
                        if (pendingMemberGids == null) {
                            pendingMemberGids = HashSet()
                        }
                        pendingMemberGids!!.add(membership.gid)
                    } else if (membership.guardiansCount > 0) {
                        for (guardian in membership.guardians) {
                            if (TextUtils.equals(it, guardian.profileGid)) {
                                if (pendingGuardianGids == null) {
                                    pendingGuardianGids = HashSet()
                                }
                                pendingGuardianGids!!.add(guardian.gid)
                            }
                        }
                    }
                }
                pendingSelectProfileGid = null
            }
        }
    }
}
