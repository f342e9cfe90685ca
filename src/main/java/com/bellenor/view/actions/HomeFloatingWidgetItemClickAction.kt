/*
 * Handles clicks on group to-do items from the home floating widget by showing a guide dialog
 * whose four buttons lead to creating an event, setting up club structure, or inviting members or
 * admins. Each button launches a coroutine in the lifecycle owner's scope, shows a progress dialog
 * and queries group ids matching a permission condition off the main thread. When the only
 * matching id is the to-do's own group, it opens that group directly; otherwise it starts a
 * group-picker activity with an "entrance" extra. The guide dialog is dismissed only after
 * navigation has started.
 */
package com.bellenor.view.actions

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bellenor.db.schema.generated.views.GroupSummariesView
import com.bellenor.ktsql.dsl.and
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.ktsql.iterator
import com.bellenor.ktsql.schema.ColumnDeclaring
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.ui.FloatingWidgetItem
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.model.usertodo.GroupTodo
import com.bellenor.bellenor.R
import com.bellenor.view.activities.AddMembershipFlowSelectTopLevelGroupActivity
import com.bellenor.view.activities.CreateEventFlowSelectTopLevelGroupActivity
import com.bellenor.view.activities.GroupDetailsActivity
import com.bellenor.view.activities.SetupClubStructureFlowSelectClubActivity
import com.bellenor.view.dialogs.GroupTodoGuideDialog
import com.bellenor.view.dialogs.SimpleProgressDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutines run in lifecycleOwner's lifecycleScope, so they are cancelled once that owner is
 * destroyed, and any step after the query is then skipped.
 */
class HomeFloatingWidgetItemClickAction(
    context: Context,
    widgetItem: FloatingWidgetItem,
    private val lifecycleOwner: LifecycleOwner
) : FloatingWidgetItemClickAction(context, widgetItem) {

    override fun onGroupTodoClick(groupTodo: GroupTodo) {
        val dialog = GroupTodoGuideDialog(context, groupTodo)
        // The listener closes over groupTodo, so every button passes the same to-do into its flow;
        // the invite buttons share one flow that is switched by the isAdmin flag.
        dialog.setOnClickListener(object : GroupTodoGuideDialog.OnClickListener {

            override fun onCreateEventClick(dialog: GroupTodoGuideDialog) {
                gotoPickGroupAndCreateEvent(groupTodo, dialog)
            }

            override fun onCreateSubgroupClick(dialog: GroupTodoGuideDialog) {
                gotoPickClubAndSetupStructure(groupTodo, dialog)
            }

            override fun onInviteMemberClick(dialog: GroupTodoGuideDialog) {
                gotoPickGroupAndAddMembership(groupTodo, dialog, false)
            }

            override fun onInviteAdminClick(dialog: GroupTodoGuideDialog) {
                gotoPickGroupAndAddMembership(groupTodo, dialog, true)
            }

        })
        dialog.show()
    }

    /**
     * Ids of the groups matching [where]; an empty list if the query fails.
     */
    private suspend fun getGroupIds(where: ColumnDeclaring<Boolean>): List<String> {
        // The query runs on the IO dispatcher, and its result returns to the caller's context, the
        // main thread of lifecycleScope, before any dialog or activity is touched.
        return withContext(Dispatchers.IO) {
            // Any exception becomes an empty list, so a failed query sends the caller to the
            // picker branch, because its size is not 1.
            runCatching {
                CoreDatabase.from(GroupSummariesView)
                    .select(GroupSummariesView.gid)
                    .where(where)
                    .run {
                        val groupIds = ArrayList<String>()
                        execute { rowSet ->
                            for (row in rowSet) {
                                // Rows with a null gid are skipped, so the list can be shorter
                                // than the row set.
                                row.getString(0)?.let { groupIds.add(it) }
                            }
                        }
                        groupIds
                    }
            }.getOrElse {
                emptyList()
            }
        }
    }

    private fun gotoPickGroupAndCreateEvent(groupTodo: GroupTodo, dialog: GroupTodoGuideDialog) {
        lifecycleOwner.lifecycleScope.launch {
            val progressDialog = SimpleProgressDialog.show(context)

            val groups = getGroupIds(
                where = GroupSummariesView.permissionPublishEvents
            )

            // The progress dialog is closed whatever the query returned, before any activity
            // starts.
            progressDialog.dismiss()

            // Example: for groups ["a"] with groupId "a", the event is created directly; for ["a",
            // "b"], ["b"] or an empty list, the picker opens.
            if (groups.size == 1 && groups.first() == groupTodo.groupId) {
                gotoCreateEvent(groupTodo)
            } else {
                context.startActivity(
                    Intent(context, CreateEventFlowSelectTopLevelGroupActivity::class.java).apply {
                        putExtra("entrance", "group_activation")
                    }
                )
            }

            // If the coroutine is cancelled during the query, this line is never reached and the
            // guide dialog stays open.
            dialog.dismiss()
        }
    }

    private fun gotoPickClubAndSetupStructure(groupTodo: GroupTodo, dialog: GroupTodoGuideDialog) {
        lifecycleOwner.lifecycleScope.launch {
            val progressDialog = SimpleProgressDialog.show(context)

            // Both conditions must hold: the manage-settings permission and organization type
            // CLUB.
            val groups = getGroupIds(
                where = GroupSummariesView.permissionManageSettings.and(
                    GroupSummariesView.organizationType.eq(OrganizationType.CLUB)
                )
            )

            progressDialog.dismiss()

            // The same direct-path test is used in all three flows.
            if (groups.size == 1 && groups.first() == groupTodo.groupId) {
                // The group's details screen starts without a transition animation, before
                // gotoCreateSubgroup is called for the same to-do.
                context.startActivity(
                    GroupDetailsActivity.createIntent(context, groupTodo.groupId, null).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    }
                )

                gotoCreateSubgroup(groupTodo)
            } else {
                context.startActivity(
                    SetupClubStructureFlowSelectClubActivity.createIntent(
                        context,
                        context.getString(R.string.group_creation_guide_task_setup_club_structure)
                    ).apply {
                        putExtra("entrance", "group_activation")
                    }
                )
            }

            dialog.dismiss()
        }
    }

    private fun gotoPickGroupAndAddMembership(
        groupTodo: GroupTodo,
        dialog: GroupTodoGuideDialog,
        isAdmin: Boolean
    ) {
        lifecycleOwner.lifecycleScope.launch {
            val progressDialog = SimpleProgressDialog.show(context)

            val groups = getGroupIds(
                where = if (isAdmin) {
                    GroupSummariesView.permissionManageAdmins
                } else {
                    GroupSummariesView.permissionManageMembers
                }
            )

            progressDialog.dismiss()

            if (groups.size == 1 && groups.first() == groupTodo.groupId) {
                context.startActivity(
                    GroupDetailsActivity.createIntent(context, groupTodo.groupId, null).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    }
                )

                // The same isAdmin flag chooses between the member and admin variants of
                // gotoAddMembership.
                gotoAddMembership(groupTodo, isAdmin)
            } else {
                context.startActivity(
                    AddMembershipFlowSelectTopLevelGroupActivity.createIntent(
                        context,
                        isAdmin,
                        context.getString(
                            if (isAdmin) {
                                R.string.group_creation_guide_task_invite_admin_title
                            } else {
                                R.string.group_creation_guide_task_invite_member_title
                            }
                        )
                    ).apply {
                        putExtra("entrance", "group_activation")
                    }
                )
            }

            dialog.dismiss()
        }
    }

}
