/*
 * Decides whether the invite slot, with its spreadsheet-import entry and its group-link entry,
 * appears for a group, and wires up the two actions. bind works out hasContent from the group
 * facade and passes it, combined with the forceHidden flag, to notifyChanged. forceHide overrides
 * that result, and clearing it re-runs bind on the stored facade so the outcome is recomputed.
 * onBindViewHolder repeats the per-entry permission checks to show or hide each entry. The
 * companion click handlers read the stored facade at tap time rather than at bind time.
 */
package com.bellenor.view.adapters.groupmember

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.model.entities.Group
import com.bellenor.bellenor.databinding.MembersInviteSectionBinding
import com.bellenor.view.actions.EnableGroupLinkAction
import com.bellenor.view.activities.ImportFromExcelActivity
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder

/**
 * The slot invite members/import from excel/group link.
 */
class GroupInviteMembersAdapter(
    private val context: Context,
    private val inflater: LayoutInflater,
) :
    BaseSingleViewAdapter<ViewBindingHolder<MembersInviteSectionBinding>>(false) {

    /**
     * Last facade passed to bind; forceHide(false) rebinds from it, and the click handlers read it
     * when tapped.
     */
    private var groupFacade: Group.Facade? = null
    private var forceHidden: Boolean = false
    /**
     * Whether the slot qualifies regardless of forceHide; readable from outside but only written
     * by bind.
     */
    var hasContent: Boolean = false
        private set

    fun bind(groupFacade: Group.Facade?) {
        this.groupFacade = groupFacade
        val hasContent =
            if (groupFacade?.isAdminCanAddMember == true && !groupFacade.isSubgroup) {
                val hasImportExcel = groupFacade.canManageMembers()
                val hasGroupLink =
                    groupFacade.canManageSettings() || !TextUtils.isEmpty(groupFacade.group.signupUrl)
                hasImportExcel || hasGroupLink
            } else {
                false
            }
        this.hasContent = hasContent
        notifyChanged(hasContent && !forceHidden)
    }

    fun forceHide(hide: Boolean) {
        forceHidden = hide
        // Hiding takes effect at once and leaves hasContent untouched; unhiding rebinds, so the
        // slot returns only if the current facade still qualifies.
        if (hide) {
            notifyChanged(false)
        } else {
            bind(groupFacade)
        }
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<MembersInviteSectionBinding>, position: Int) {
        // With no facade bound, the holder keeps whatever it showed before.
        val facade = groupFacade ?: return
        val binding = holder.binding
        val hasImportExcel = facade.canManageMembers()
        // Same rules as in bind, applied to each entry separately, so a slot can show just one of
        // the two entries.
        val hasGroupLink = facade.canManageSettings() || !TextUtils.isEmpty(facade.group.signupUrl)
        binding.importExcelView.visibility = if (hasImportExcel) View.VISIBLE else View.GONE
        binding.groupLinkView.visibility = if (hasGroupLink) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<MembersInviteSectionBinding> {
        val holder = ViewBindingHolder(MembersInviteSectionBinding.inflate(inflater, parent, false))
        // The listeners capture the adapter rather than a group, so each tap acts on whatever
        // facade is bound at that moment.
        holder.binding.importExcelView.setOnClickListener { onImportExcelClick(this, it) }
        holder.binding.groupLinkView.setOnClickListener { onGroupLinkClick(this, it) }
        return holder
    }

    companion object {
        private fun onImportExcelClick(
            adapter: GroupInviteMembersAdapter,
            view: View,
        ) {
            val group = adapter.groupFacade
            // Taps are dropped when no facade is bound or when the facade reports itself invalid.
            if (group == null || !group.isValid) {
                return
            }
            adapter.context.startActivity(
                ImportFromExcelActivity.createIntent(
                    adapter.context,
                    group.groupGid,
                ),
            )
        }

        private fun onGroupLinkClick(
            adapter: GroupInviteMembersAdapter,
            view: View,
        ) {
            val group = adapter.groupFacade
            if (group == null || !group.isValid) {
                return
            }
            // Passes the tab string and two boolean flags as written here; what the flags mean is
            // defined by EnableGroupLinkAction.
            EnableGroupLinkAction(
                adapter.context,
                "group_members_tab",
                group.group,
                false,
                true,
            )
                .execute()
        }
    }
}
