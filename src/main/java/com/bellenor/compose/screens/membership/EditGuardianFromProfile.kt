/*
 * Loads the stored guardian for the guardian and membership ids on the IO dispatcher, then starts
 * the guardian edit screen for it; if none is found, it returns silently.
 */
package com.bellenor.compose.screens.membership

import android.content.Context
import com.bellenor.view.activities.GuardianEditActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun editGuardianFromProfile(
    context: Context,
    groupId: String,
    guardianId: String,
    membershipId: String
) {
    val guardian = withContext(Dispatchers.IO) {
        loadLegacyGuardian(guardianId, membershipId)
    } ?: return
    context.startActivity(GuardianEditActivity.editGuardian(context, groupId, guardian, false))
}
