/*
 * A list of CreatedSubgroupItemView rows that tracks which subgroups the user administers and how
 * each row shows that role. The SubgroupsView base builds the rows, and initItemView gives each
 * one a first role mode from the two ownership flags. updateOwnership later recomputes each row's
 * mode with the main-group-admin flag and sets its admin state from a gid set. The getters read
 * the admin states back out as gids or as Subgroup objects.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.children
import com.bellenor.model.entities.Subgroup
import com.bellenor.bellenor.R

@Deprecated("no use")
class CreatedSubgroupsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SubgroupsView<CreatedSubgroupItemView>(context, attrs, defStyleAttr) {
    /**
     * These flags are read only when a row is initialised or updateRoleMode runs, so changing them
     * alone does not restyle rows already shown.
     */
    var isOwnershipVisible = false
    var isOwnershipEditable = false

    override fun getItemResourceId(): Int {
        return R.layout.created_subgroup_item_view
    }

    override fun initItemView(view: CreatedSubgroupItemView) {
        super.initItemView(view)
        if (isOwnershipVisible) {
            if (isOwnershipEditable) {
                // Editable ownership starts as SPINNER_READONLY here, and updateRoleMode can raise
                // a row to EDITABLE.
                view.setRoleMode(CreatedSubgroupItemView.RoleMode.SPINNER_READONLY)
            } else {
                view.setRoleMode(CreatedSubgroupItemView.RoleMode.TEXT_READONLY)
            }
        } else {
            view.setRoleMode(CreatedSubgroupItemView.RoleMode.INVISIBLE)
        }
    }

    /**
     * Rows without a subgroup are skipped. Matching uses Subgroup equality, so every equal row
     * changes, and a null argument matches none.
     */
    fun setAdminOfSubgroup(subgroup: Subgroup?, admin: Boolean) {
        children.mapNotNull {
            if (it is CreatedSubgroupItemView && it.subgroup != null) it else null
        }.filter { it.subgroup == subgroup }
            .forEach { it.admin = admin }
    }

    /**
     * Only rows marked admin that have a subgroup contribute, and repeated gids collapse into one
     * entry.
     */
    fun getOwnerSubgroupIdSet(): HashSet<String> {
        return children.mapNotNull {
            if (it is CreatedSubgroupItemView && it.admin && it.subgroup != null) it.subgroup!!.gid else null
        }.toHashSet()
    }

    fun getOwnerSubgroups(): ArrayList<Subgroup> {
        // Keeps child order, one entry per admin row.
        return ArrayList(children.mapNotNull {
            if (it is CreatedSubgroupItemView && it.admin && it.subgroup != null) it.subgroup else null
        }.asSequence().toList())
    }

    fun update(
        subgroups: List<Subgroup?>?, ownerSubgroupIdSet: Set<String?>?, selfIsMainGroupAdmin: Boolean
    ) {
        update(subgroups, false)
        updateOwnership(ownerSubgroupIdSet, selfIsMainGroupAdmin, false)
        // Both steps above pass false, so this single call is the only change notification.
        onSubgroupsChanged()
    }

    fun updateOwnership(ownerSubgroupIdSet: Set<String?>?, selfIsMainGroupAdmin: Boolean) {
        updateOwnership(ownerSubgroupIdSet, selfIsMainGroupAdmin, true)
    }

    fun updateOwnership(
        ownerSubgroupIdSet: Set<String?>?, selfIsMainGroupAdmin: Boolean, notifyChanges: Boolean
    ) {
        val count = childCount
        for (i in 0 until count) {
            val item = getChildAt(i) as CreatedSubgroupItemView
            updateRoleMode(selfIsMainGroupAdmin, item)
            // A null set makes every row a member. For example, the set {a} with rows whose gids
            // are a and b marks them admin and member.
            item.admin = ownerSubgroupIdSet != null && ownerSubgroupIdSet.contains(item.subgroup?.gid)
        }
        if (notifyChanges) {
            onSubgroupsChanged()
        }
    }

    /**
     * When ownership is editable, main group admins and members of a joined subgroup
     * may edit its admins; everyone else only sees them.
     */
    fun updateRoleMode(selfIsMainGroupAdmin: Boolean, child: CreatedSubgroupItemView) {
        // For example, with editable ownership, a user who is not a main group admin sees an
        // unjoined subgroup as SPINNER_READONLY and a joined one as EDITABLE.
        if (isOwnershipEditable) {
            child.setRoleMode(
                if (selfIsMainGroupAdmin || child.subgroup?.isJoined == true) {
                    CreatedSubgroupItemView.RoleMode.EDITABLE
                } else {
                    CreatedSubgroupItemView.RoleMode.SPINNER_READONLY
                })
        } else if (isOwnershipVisible) {
            child.setRoleMode(CreatedSubgroupItemView.RoleMode.TEXT_READONLY)
        } else {
            child.setRoleMode(CreatedSubgroupItemView.RoleMode.INVISIBLE)
        }
    }
}
