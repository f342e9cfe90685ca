/*
 * Loads the membership for an id on the IO dispatcher, then starts the admin edit screen for
 * admins or the member edit screen otherwise; nothing opens when no membership is found.
 */
package com.bellenor.compose.screens.membership

import android.content.Context


import com.bellenor.model.dao.DaoManager
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.view.activities.EditAdminActivity
import com.bellenor.view.activities.EditMemberActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun launchMembershipEditor(
    context: Context,
    membershipId: String,
    isFromMembershipList: Boolean,
    group: MainGroupSummary?,
) {
    val membership =
        withContext(Dispatchers.IO) {
            DaoManager.membershipDao.query(membershipId).referencesMask(6).executeAsOne()
        }
    if (membership == null) {
        return
    }
    if (membership.isAdmin) {
        context.startActivity(EditAdminActivity.createIntent(context, membership, isFromMembershipList, false))
    } else {
        // A null group, or one with no nested group, passes a null type to the member editor.
        val groupType = group?.group?.type
        context.startActivity(EditMemberActivity.createIntent(context, membership, groupType))
    }
}
