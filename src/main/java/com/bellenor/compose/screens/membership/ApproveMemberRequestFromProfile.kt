/*
 * Loads the stored membership request with the same id as the domain request, off the main thread.
 * It then opens the subgroup approval screen through the caller's result launcher, or shows an
 * error toast when no request is found.
 */
package com.bellenor.compose.screens.membership

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.bellenor.view.activities.ApproveMemberRequestToSubgroupsActivity
import com.bellenor.view.helper.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun approveMemberRequestFromProfile(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    requestData: com.bellenor.sdk.domain.model.group.MembershipRequest
) {
    // The lookup is a plain synchronous query, so it runs on the IO dispatcher; withContext then
    // returns to the caller's dispatcher before the launch.
    val request = withContext(Dispatchers.IO) {
        loadLegacyMembershipRequest(requestData)
    }
    if (request != null) {
        launcher.launch(ApproveMemberRequestToSubgroupsActivity.createIntent(context, request))
    } else {
        ToastHelper.toastError(IllegalStateException("Membership request not found"))
    }
}
