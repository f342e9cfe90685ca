/*
 * Handles the result from the assignee picker screen. On RESULT_OK, it reads the selected member
 * gids and the selected profiles from the returned Intent and passes both to the task detail
 * activity. An OK result that carries no Intent is ignored. Any other result code is forwarded to
 * the optional fallback handler through GeneralHelpers, or dropped if there is none.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bellenor.sdk.ui.navigation.getLargeData
import com.bellenor.sdk.ui.navigation.getStringListSmart
import unnamed.GeneralHelpers

class BellenorTaskAssigneesResultCallback<O : ActivityResult?>(
    private val other: Function1<ActivityResult, Unit>?, private val activity: BellenorTaskDetailActivity
) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (data != null) {
                // Duplicate gids collapse into one entry in the set, and a null list stays null
                // and is passed on as is.
                val assigneeGids: Set<String>? = data.getStringListSmart("selected_member_gids")?.toSet()
                val assigneeIds = data.getLargeData("selected_profiles") as Set<com.bellenor.sdk.domain.model.profile.ProfileReference>?
                activity.onAssigneesSelected(assigneeGids, assigneeIds)
            }
        } else {
            if (other != null) {
                GeneralHelpers.deliverResultCode(result, other)
            }
        }
    }

}
