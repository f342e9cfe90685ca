/*
 * Row view that shows a group role's name and keeps the bound role so click handlers can read it
 * back.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.bellenor.model.entities.GroupRole
import com.bellenor.bellenor.R

class GroupRoleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var role: GroupRole? = null
        private set

    private var nameView: TextView? = null

    /**
     * Before onFinishInflate has run, nameView is null, so only the role is stored; a null role
     * clears the name.
     */
    fun bind(role: GroupRole?) {
        this.role = role
        val nameView = this.nameView
        if (role != null) {
            nameView?.text = role.getName()
        } else {
            nameView?.text = ""
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        nameView = findViewById(R.id.name)
    }
}
