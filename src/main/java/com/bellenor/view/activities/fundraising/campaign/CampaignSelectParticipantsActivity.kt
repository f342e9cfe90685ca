/*
 * Runs the group recipient picker for campaign participants, with guardians excluded. On the first
 * group update it preselects the gids passed through createIntent, or every member when none were
 * passed. Later updates keep the user's selection. The selected membership gids return under
 * "membership_gids", which getSelectedMemberGids reads back.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.content.Context
import android.content.Intent
import com.bellenor.model.entities.Group
import com.bellenor.sdk.ui.navigation.getStringListSmart
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.bellenor.R
import com.bellenor.view.activities.SelectGroupRecipientsActivity

class CampaignSelectParticipantsActivity : SelectGroupRecipientsActivity() {

    private var groupUpdated = false
    /**
     * Null when the launch intent has no "membership_gids" extra; emptied after its first use.
     */
    private val pendingSelectMemberGids: MutableList<String>? by lazy {
        getStringList("membership_gids")?.toMutableList()
    }

    override fun cancelWithResult(): Boolean {
        // The result is built here only when the parent did not handle the cancel itself.
        if (!super.cancelWithResult()) {
            val resultIntent = Intent()
            selectedMemberGids?.let {
                resultIntent.putStringListSmart("membership_gids", ArrayList(it))
            }
            setResult(RESULT_OK, resultIntent)
        }
        return true
    }

    override fun isGuardiansExcluded(): Boolean {
        return true
    }

    /**
     * Ignores singleSection and always uses the guardian note strings.
     */
    override fun getMembersHeaderDescription(singleSection: Boolean): CharSequence? {
        return getMembersWithGuardiansNote(
            R.string.fc_sales_link_members_with_guardians_note,
            R.plurals.fc_sales_link_members_with_x_guardians_note
        )
    }

    override fun onGroupPostUpdate(group: Group) {
        super.onGroupPostUpdate(group)
        // Example: on a first update with no passed gids, all members are selected. With passed
        // gids, those are selected and the list is emptied, and groupUpdated then blocks both
        // branches on every later update.
        if (!pendingSelectMemberGids.isNullOrEmpty()) {
            setMembersSelected(pendingSelectMemberGids)
            pendingSelectMemberGids?.clear()
        } else if (!groupUpdated) {
            setAllMembersSelected()
        }
        groupUpdated = true
    }

    companion object {

        @JvmStatic
        fun createIntent(
            context: Context,
            groupGid: String?,
            selectedMemberGids: Set<String>?
        ): Intent {
            return SelectGroupRecipientsActivity.createIntent(context, CampaignSelectParticipantsActivity::class.java, groupGid, null)
                .apply {
                    selectedMemberGids
                        ?.let {
                            putStringListSmart("membership_gids", ArrayList(it))
                        }
                }
        }

        @JvmStatic
        fun getSelectedMemberGids(data: Intent?): List<String>? {
            return data?.getStringListSmart("membership_gids")
        }
    }
}
