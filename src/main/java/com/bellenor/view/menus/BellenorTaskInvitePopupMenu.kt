/*
 * Shows a popup asking which audience to assign a task to: members, guardians (unless the group is
 * for adults) or administrators. It then launches the assignee picker through the caller's
 * launcher, passing along the people the task already has. The caller's launcher receives the
 * picker's result. The two reader functions then pull the chosen member ids and phone/email
 * profiles out of that result intent.
 */
package com.bellenor.view.menus

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.profile.ProfileReference
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTask
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskMemberRespondent
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskProfileRespondent
import com.bellenor.sdk.ui.navigation.getLargeData
import com.bellenor.sdk.ui.navigation.getStringListSmart
import com.bellenor.bellenor.R
import com.bellenor.view.activities.SelectBellenorTaskAssigneesActivity
import com.bellenor.view.popup.PopupMenuBuilder

class BellenorTaskInvitePopupMenu {
    companion object {
        private const val MENU_MEMBERS = 1
        private const val MENU_GUARDIANS = 2
        private const val MENU_ADMINS = 3

        private fun gotoSelectAssignees(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            bellenor: Bellenor,
            task: BellenorTask,
            enterFrom: SelectBellenorTaskAssigneesActivity.EnterFrom,
        ) {
            // Sorts the task's current respondents into two sets for the picker. Member
            // respondents are collected by recipient id. Profile respondents are collected as a
            // ProfileReference built from profile id, phone and email.
            val existingMemberRecipientIds = hashSetOf<String>()
            val existingAssignmentPhoneEmail = hashSetOf<ProfileReference>()
            for (respondent in task.respondents) {
                when (respondent) {
                    is BellenorTaskMemberRespondent -> existingMemberRecipientIds.add(respondent.recipientId)
                    is BellenorTaskProfileRespondent -> {
                        val profileId = respondent.profile.profileId
                        val phoneNumber = respondent.phoneNumber
                        val email = respondent.email
                        existingAssignmentPhoneEmail.add(ProfileReference(profileId, phoneNumber, email))
                    }
                }
            }
            // Yields null rather than an empty list when the bellenor has no subgroups. Otherwise
            // the ids are copied into an ArrayList. For example, subgroups a and b give ["a","b"],
            // and no subgroups give null.
            val subgroupIds = bellenor.subgroups.map { subgroup -> subgroup.id }.ifEmpty { null }?.let {
                ArrayList(it)
            }
            // A bellenor without a group id passes an empty string.
            val intent = SelectBellenorTaskAssigneesActivity.createIntent(
                context,
                bellenor.groupId ?: "",
                enterFrom,
                task.name,
                subgroupIds,
                null,
                null,
                existingMemberRecipientIds,
                existingAssignmentPhoneEmail,
            )
            // The result goes to whoever registered this launcher. getSelectedMemberGids and
            // getSelectedProfiles read it.
            launcher.launch(intent)
        }

        /**
         * Builds the menu, then shows it anchored to v. The click listener captures every
         * argument, so the picker opens with the values passed here.
         */
        fun testShow(context: Context, launcher: ActivityResultLauncher<Intent>, bellenor: Bellenor, task: BellenorTask, v: View) {
            val builder = PopupMenuBuilder(context)
            builder.add(MENU_MEMBERS, R.string.general_title_members)
            // The Guardians item is hidden only for groups of type ADULTS. If bellenor.group is
            // null, the type is null, so Guardians is still shown.
            if (bellenor.group?.type != GroupType.ADULTS) {
                builder.add(MENU_GUARDIANS, R.string.group_guardians)
            }
            builder.add(MENU_ADMINS, R.string.general_administrators)
            builder.setOnMenuItemClickListener(
                object : PopupMenuBuilder.OnMenuItemClickListener {
                    override fun onMenuItemClick(id: Int) {
                        // Each item id maps to the matching EnterFrom value for the picker. Any
                        // other id returns from the listener without launching anything.
                        val enterFrom = when (id) {
                            MENU_MEMBERS -> SelectBellenorTaskAssigneesActivity.EnterFrom.EXISTING_TASK_MEMBERS
                            MENU_GUARDIANS -> SelectBellenorTaskAssigneesActivity.EnterFrom.EXISTING_TASK_GUARDIANS
                            MENU_ADMINS -> SelectBellenorTaskAssigneesActivity.EnterFrom.EXISTING_TASK_ADMINS
                            else -> return
                        }
                        gotoSelectAssignees(context, launcher, bellenor, task, enterFrom)
                    }
                },
            ).show(v)
        }

        /** The member ids the picker returned in its result. */
        fun getSelectedMemberGids(data: Intent?): Set<String>? =
            data?.getStringListSmart(SelectBellenorTaskAssigneesActivity.EXTRA_SELECTED_MEMBER_GIDS)?.toSet()

        /** The phone/email profiles the picker returned in its result. */
        fun getSelectedProfiles(data: Intent?): Set<ProfileReference>? =
            data?.getLargeData(SelectBellenorTaskAssigneesActivity.EXTRA_SELECTED_PROFILES)
    }
}
