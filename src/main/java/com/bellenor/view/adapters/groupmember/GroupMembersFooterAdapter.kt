/*
 * Adapts a single footer view for the group members list that offers an import-from-Excel row and
 * a group-link row. bind stores the group facade and shows or hides the whole footer through
 * notifyChanged; forceHide can hide it and later restore it from the stored facade.
 * onBindViewHolder sets each row's visibility from the same permission checks that bind uses. The
 * click listeners set in onCreateViewHolder read groupFacade when clicked, so they always act on
 * the most recently bound facade.
 */
package com.bellenor.view.adapters.groupmember

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.model.entities.Group
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ImportFromExcelFooterBinding
import com.bellenor.view.actions.EnableGroupLinkAction
import com.bellenor.view.activities.ImportFromExcelActivity
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.TextHelper

class GroupMembersFooterAdapter(
    private val context: Context,
    private val inflater: LayoutInflater
) : BaseSingleViewAdapter<ViewBindingHolder<ImportFromExcelFooterBinding>>(false) {

    private var groupFacade: Group.Facade? = null

    /**
     * A null facade is stored, but the footer's shown state is left as it was.
     */
    fun bind(facade: Group.Facade?) {
        groupFacade = facade
        if (facade == null) {
            return
        }

        // When admins cannot add members, the footer is hidden regardless of the other
        // permissions.
        if (!facade.isAdminCanAddMember) {
            notifyChanged(false)
            return
        }

        val canManageMembers = facade.canManageMembers()
        val canManageSettings = facade.canManageSettings()
        val showGroupLink = !TextUtils.isEmpty(facade.group.signupUrl)
        // A subgroup never shows the footer; a non-subgroup with neither manage permission but a
        // non-empty signupUrl still shows it, for the link row.
        val showView = !facade.isSubgroup && (canManageMembers || canManageSettings || showGroupLink)
        notifyChanged(showView)
    }

    fun forceHide(hide: Boolean) {
        if (hide) {
            notifyChanged(false)
        } else {
            // Un-hiding recomputes visibility from the stored facade instead of forcing the footer
            // visible.
            bind(groupFacade)
        }
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<ImportFromExcelFooterBinding>, position: Int) {
        // With no facade bound, the rows keep whatever state the inflated layout gives them.
        val facade = groupFacade ?: return
        val binding = holder.binding

        val canManageMembers = facade.canManageMembers()
        val canManageSettings = facade.canManageSettings()
        val showGroupLink = !TextUtils.isEmpty(facade.group.signupUrl)

        TextHelper.setHighlightText(binding.groupLinkNote, R.string.invite_to_group_with_link_note) {
            HelpCenter.openArticleInBrowser(context, "qmojhzkjop")
        }
        binding.importExcelView.visibility = if (canManageMembers) View.VISIBLE else View.GONE
        binding.groupLinkView.visibility = if (canManageSettings || showGroupLink) View.VISIBLE else View.GONE
        binding.groupLinkStatus.visibility = if (canManageSettings) View.VISIBLE else View.GONE
        // The note shows only when both the import row and the link row above are visible.
        binding.groupLinkNote.visibility = if (canManageMembers && (canManageSettings || showGroupLink)) View.VISIBLE else View.GONE

        val members = facade.getMembers(true)
        // A null or empty member list hides the divider.
        binding.topDivider.visibility = if (members.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The status text is set only when the status row is visible (canManageSettings).
        if (canManageSettings) {
            binding.groupLinkStatus.setText(
                if (showGroupLink) R.string.general_enabled else R.string.general_not_enabled
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ImportFromExcelFooterBinding> {
        val holder = ViewBindingHolder(
            ImportFromExcelFooterBinding.inflate(inflater, parent, false)
        )
        val binding = holder.binding

        binding.importExcelView.setOnClickListener {
            groupFacade?.let { facade ->
                if (facade.isValid) {
                    context.startActivity(
                        ImportFromExcelActivity.createIntent(context, facade.getGroupGid())
                    )
                }
            }
        }
        binding.groupLinkView.setOnClickListener {
            groupFacade?.let { facade ->
                if (facade.isValid) {
                    val action = EnableGroupLinkAction(context, "group_members", facade.group)
                    action.execute()
                }
            }
        }
        return holder
    }
}
