/*
 * Vertical list of GroupRoleItemView rows, built on ListLinearLayout, with one row per role. Roles
 * are added, removed or replaced through the inherited item view methods. One shared click
 * listener turns a row click into an OnItemClickListener call with that row's role.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import com.bellenor.model.entities.GroupRole
import com.bellenor.bellenor.R

class GroupRolesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListLinearLayout<GroupRoleItemView>(context, attrs, defStyleAttr) {

    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Shared by all rows through initItemView; rows with no bound role report no click.
     */
    private val itemClickListener: OnClickListener = OnClickListener { clickedView ->
        val clickedRole = (clickedView as GroupRoleItemView).role
        if (clickedRole != null) {
            onItemClickListener?.onItemClick(clickedRole)
        }
    }

    init {
        orientation = VERTICAL
    }

    override fun getItemResourceId(): Int =
        R.layout.group_role_item_view

    override fun initItemView(itemView: GroupRoleItemView) {
        itemView.setOnClickListener(itemClickListener)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor, two empty rows are added as a preview.
        if (isInEditMode()) {
            for (i in 0..1) {
                addItemView()
            }
        }
    }

    fun addRole(role: GroupRole) {
        addItemView()?.bind(role)
    }

    fun clearRoles() {
        clearItemViews()
    }

    /**
     * Rows with a null role are skipped, so the result can be shorter than getRolesCount.
     */
    fun getRoles(): ArrayList<GroupRole> {
        val result = ArrayList<GroupRole>(getItemViewCount())
        for (i in 0..<getItemViewCount()) {
            val role = getItemViewAt(i)?.role
            if (role != null) {
                result.add(role)
            }
        }
        return result
    }

    fun getRolesCount(): Int {
        return getItemViewCount()
    }

    fun removeRole(position: Int): Boolean {
        // True only when a row was removed at that position.
        return removeItemView(position) != null
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Always clears first, so a null or empty list leaves no rows.
     */
    fun update(roles: List<GroupRole>?) {
        clearItemViews()
        if (roles?.isNotEmpty() == true) {
            for (role in roles) {
                addRole(role)
            }
        }
    }

    fun interface OnItemClickListener {
        fun onItemClick(role: GroupRole)
    }
}
