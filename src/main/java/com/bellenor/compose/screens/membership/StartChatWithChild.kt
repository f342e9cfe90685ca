/*
 * Loads a membership on the IO dispatcher and, if it exists and has guardians, opens the child
 * chat screen from the caller's context.
 */
package com.bellenor.compose.screens.membership

import android.content.Context
import com.bellenor.model.dao.DaoManager
import com.bellenor.view.activities.StartChatWithChildActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun startChatWithChild(
    context: Context,
    action: ChildChatAction,
) {
    val membership = withContext(Dispatchers.IO) {
        DaoManager.membershipDao
            .query(action.membershipId)
            .referencesMask(6)
            .executeAsOne()
    }
    // When the membership is missing or has no guardians, nothing is opened and the caller gets no
    // signal.
    if (membership != null && membership.guardiansCount > 0) {
        context.startActivity(
            StartChatWithChildActivity.createIntent(
                context,
                membership,
                action.underage,
                action.validProfileGids
            )
        )
    }
}
