package com.bellenor.view.actions

import android.content.Context
import com.bellenor.model.ui.FloatingWidgetItem
import com.bellenor.sdk.domain.model.usertodo.GroupTodo
import com.bellenor.view.dialogs.GroupTodoGuideDialog

class GroupFloatingWidgetItemClickAction(
    context: Context,
    widgetItem: FloatingWidgetItem,
    isTappedByUser: Boolean,
) : FloatingWidgetItemClickAction(
    context = context,
    widgetItem = widgetItem,
    isTappedByUser = isTappedByUser,
) {
    override fun onGroupTodoClick(todo: GroupTodo) {
        val guideDialog = GroupTodoGuideDialog(context, todo,)
        // The listener is attached before show is called, so a choice made as soon as the dialog
        // appears is handled.
        guideDialog.setOnClickListener(object : GroupTodoGuideDialog.OnClickListener {
            override fun onCreateEventClick(guideDialog: GroupTodoGuideDialog) {
                gotoCreateEvent(todo)
                // Dismissing after startActivity means the dialog closes once the next screen has
                // been requested.
                guideDialog.dismiss()
            }

            override fun onInviteAdminClick(guideDialog: GroupTodoGuideDialog) {
                // isAdmin controls the select_admin_tab extra, so inviting an admin opens the
                // admin tab and inviting a member opens the other tab.
                gotoAddMembership(todo, isAdmin = true)
                guideDialog.dismiss()
            }

            override fun onInviteMemberClick(guideDialog: GroupTodoGuideDialog) {
                gotoAddMembership(todo, isAdmin = false)
                guideDialog.dismiss()
            }

            override fun onCreateSubgroupClick(guideDialog: GroupTodoGuideDialog) {
                gotoCreateSubgroup(todo)
                guideDialog.dismiss()
            }
        })
        guideDialog.show()
    }
}
