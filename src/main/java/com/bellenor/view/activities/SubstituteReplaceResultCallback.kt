/*
 * Handles the result of picking a player for the substitute slot at the activity's clickedIndex.
 * On success the picked responder is taken out of the lineup and written into that slot with any
 * duplicate dropped, and the pick is tracked as a substitute; other result codes go to the
 * optional fallback, and an unknown id changes nothing.
 */
package com.bellenor.view.activities

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import unnamed.GeneralHelpers

class SubstituteReplaceResultCallback<O>(
    val fallbackCallback: ((ActivityResult) -> Unit)?,
    private val activity: ComposeLineupActivity
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("selected_player")
                ?.let { responderId ->
                    activity.responderIdToPlayer[responderId]?.let {
                        activity.setHasChanges(true)
                        activity.lineupPlayerAdapter.removeExistByResponderId(responderId)
                        activity.substituteAdapter.replaceAndRemoveDuplicateOne(activity.clickedIndex, it)
                        activity.trackSelectPlayer(false)
                    }
                }
        } else{
            fallbackCallback?.let {
                GeneralHelpers.deliverResultCode(result, it)
            }
        }
    }
}
