/*
 * Adapts the tip-sending screen of BonusGroupSelectToTipActivity for group admins. It supplies an
 * admin title and default message, sends the tip as a CASHBACK chat message, and limits the
 * selectable profiles to the group's admins. The list is rebuilt each time onGroupUpdated is
 * called.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.content.Context
import android.content.Intent
import com.bellenor.app.BellenorAnalytics
import com.bellenor.db.schema.type.ChatMessageType
import com.bellenor.model.entities.Group
import com.bellenor.bellenor.R
import com.bellenor.view.helper.HelpCenter

class BonusGroupSelectAdminsToTipActivity : BonusGroupSelectToTipActivity() {

    override fun getDefaultTipMessage(): String {
        // A missing group leaves the name empty instead of inserting null into the message.
        val groupName = group?.name ?: ""
        return getString(R.string.bonus_groups_tip_admin_default_text, groupName, HelpCenter.getCategoryUrl("k7n9lo88ma"))
    }

    override fun getTipTitle(): String {
        return getString(R.string.bonus_groups_tip_admin_navigation_title)
    }

    override fun getTipMessageType(): ChatMessageType {
        return ChatMessageType.CASHBACK
    }

    override fun getTipSubtitle(): String? {
        return null
    }

    override fun onExtendedFabClick() {
        super.onExtendedFabClick()
        // Sent after the base click handling, with the number of profiles selected at that point.
        BellenorAnalytics.instance.sentBonusAdminsTip(selectedProfilesCount)
    }

    override fun onGroupUpdated(group: Group) {
        super.onGroupUpdated(group)
        // Keeps members who are admins, have a profile, have neither the membership nor the admin
        // role pending, and are not the current user; null memberships give an empty list.
        val invitees = group.memberships?.filter { membership ->
            membership.isAdmin && !membership.isPending && !membership.isAdminPending && membership.hasProfile() && !membership.isSelf
        }
        updateInvitees(invitees ?: emptyList(), null)
    }

    companion object {
        fun createIntent(context: Context, groupGid: String?): Intent {
            return Intent(context, BonusGroupSelectAdminsToTipActivity::class.java).apply {
                putExtra("group_gid", groupGid)
                BonusGroupSelectToTipActivity.setExtras(this, true)
            }
        }
    }
}
