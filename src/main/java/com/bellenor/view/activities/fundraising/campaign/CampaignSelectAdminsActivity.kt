/*
 * Runs the group recipient picker in a mode where only admins are listed, and only those that
 * FrcPermissionHelper reports as holding the manage permission and that have a profile. On each
 * group update, onGroupPreUpdate first adds the permitted member gids to a shared set.
 * onGroupPostUpdate then applies the preselection from the launch intent once, and shows a
 * blocking dialog if that set is still empty. The chosen admins return to the caller as two string
 * lists, membership gids and profile gids, which the companion helpers read back.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.model.entities.Group
import com.bellenor.model.entities.Membership
import com.bellenor.sdk.ui.navigation.getStringListSmart
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.bellenor.R
import com.bellenor.utils.dp
import com.bellenor.view.activities.SelectGroupRecipientsActivity
import com.bellenor.view.helper.FrcPermissionHelper

class CampaignSelectAdminsActivity : SelectGroupRecipientsActivity() {

    /**
     * Holds the gids from the "membership_gids" launch extra that createIntent writes, or null
     * when that extra is absent. It is emptied after its first use, so later group updates leave
     * the user's choices alone.
     */
    private val pendingSelectAdminGids: MutableList<String>? by lazy {
        getStringList("membership_gids")?.toMutableList()
    }

    private var noAdminDialogDisplayed = false
    private var groupUpdated = false
    /**
     * Filled only in onGroupPreUpdate and never cleared, so it only grows across updates. Both
     * visibility and the no-admin dialog read it.
     */
    private val hasFrcPermissionMembers: MutableSet<String> = LinkedHashSet()

    override fun cancelWithResult(): Boolean {
        // A result is built here only when the parent did not handle the cancel itself; the method
        // reports the cancel as handled either way.
        if (!super.cancelWithResult()) {
            val resultIntent = Intent()
            // Profile gids come only from selected admins that have a profile, and null profileGid
            // values are dropped. For example, three selected admins where one has no profile give
            // three membership gids but two profile gids.
            selectedAdmins
                ?.filter {
                    it.hasProfile()
                }
                ?.mapNotNull {
                    it.profileGid
                }
                ?.let {
                    resultIntent.putStringListSmart("profile_gid", ArrayList(it))
                }
            selectedAdminGids?.let {
                resultIntent.putStringListSmart("membership_gids", ArrayList(it))
            }
            setResult(RESULT_OK, resultIntent)
        }
        return true
    }

    override fun isAdminVisible(member: Membership): Boolean {
        // An admin that holds the permission but has no profile stays hidden.
        return hasFrcPermissionMembers.contains(member.gid) && member.hasProfile()
    }

    override fun isAdminsExcluded(): Boolean {
        return false
    }

    override fun isMembersExcluded(): Boolean {
        return true
    }

    override fun isGuardiansExcluded(): Boolean {
        return true
    }

    /**
     * Header note above the admin list, padded on the top and sides but not the bottom.
     */
    override fun onCreateAdminListHeaderView(parent: ViewGroup): View {
        return TextView(parent.context)
            .apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val pad = resources.getDimensionPixelSize(R.dimen.c16)
                setPadding(pad, pad, pad, 0)
                textSize = 14f
                setTextColor(resources.getColor(R.color.text_secondary))
                setText(getString(R.string.fc_pending_approval_admins_note))
            }
    }

    override fun onGroupPostUpdate(group: Group) {
        super.onGroupPostUpdate(group)
        // Runs after the parent's handling of the update. Clearing the list means the preselection
        // is applied on the first update that has it and never again.
        if (!pendingSelectAdminGids.isNullOrEmpty()) {
            setAdmiansSelected(pendingSelectAdminGids)
            pendingSelectAdminGids?.clear()
        }
        groupUpdated = true
        // Checked on every update, because the set is filled in the pre-update step just before.
        tryDisplayNoAdminsDialog()
    }

    override fun onGroupPreUpdate(group: Group) {
        FrcPermissionHelper.getHasManageFrcMemberIds(group)
            .let {
                hasFrcPermissionMembers.addAll(it)
            }
    }

    private fun tryDisplayNoAdminsDialog() {
        // The dialog appears at most once, and only while no member in any update so far has had
        // the permission.
        if (noAdminDialogDisplayed || hasFrcPermissionMembers.isNotEmpty()) {
            return
        }
        noAdminDialogDisplayed = true
        val titleTextView = TextView(this)
        val basePadding = 24.dp()
        titleTextView.setPadding(basePadding, basePadding, basePadding, 0)
        titleTextView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        titleTextView.setText(R.string.fc_no_admins_to_approve_title)
        titleTextView.setTextColor(resources.getColor(R.color.text_primary))
        titleTextView.textSize = 18f
        titleTextView.paint.typeface = Typeface.DEFAULT_BOLD
        // Close gives RESULT_CODE_CLOSE instead of RESULT_OK, so the caller can tell this exit
        // apart from a real selection.
        MaterialAlertDialogBuilder(this)
            .setCustomTitle(titleTextView)
            .setMessage(R.string.fc_no_admins_to_approve_message)
            .setPositiveButton(R.string.general_close) { di, _ ->
                setResult(RESULT_CODE_CLOSE)
                di.dismiss()
                finish()
            }
            .show()
    }

    companion object {

        const val RESULT_CODE_CLOSE = 1001

        @JvmStatic
        fun createIntent(
            context: Context,
            groupGid: String?,
            selectedAdminGids: Set<String>?
        ): Intent {
            // Preselected gids go under the same key the activity reads on start; a null set adds
            // no extra.
            return SelectGroupRecipientsActivity.createIntent(context, CampaignSelectAdminsActivity::class.java, groupGid, null)
                .apply {
                    selectedAdminGids
                        ?.let {
                            putStringListSmart("membership_gids", ArrayList(it))
                        }
                }
        }

        @JvmStatic
        fun getSelectedAdminGids(data: Intent?): List<String>? {
            // Reads the key that cancelWithResult writes.
            return data?.getStringListSmart("membership_gids")
        }

        @JvmStatic
        fun getSelectedAdminProfileGids(data: Intent?): List<String>? {
            return data?.getStringListSmart("profile_gid")
        }
    }
}
