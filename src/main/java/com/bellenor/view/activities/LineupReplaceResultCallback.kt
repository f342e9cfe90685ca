/*
 * Handles the result of picking a replacement for the starting slot at the activity's
 * clickedIndex. On success the picked responder is moved from the substitutes into that slot and
 * the pick is tracked as a starter; other result codes go to the optional fallback, and an id with
 * no known player changes nothing.
 */
package com.bellenor.view.activities

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import unnamed.GeneralHelpers

class LineupReplaceResultCallback<O>(
    val fallbackCallback: ((ActivityResult) -> Unit)?,
    private val activity: ComposeLineupActivity
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("selected_player")
                ?.let { responderId ->
                    activity.responderIdToPlayer[responderId]?.let {
                        activity.setHasChanges(true)
                        // Removing the player from the substitutes and from other lineup slots
                        // first keeps them from appearing twice.
                        activity.substituteAdapter.removeByResponderId(responderId)
                        activity.lineupPlayerAdapter.removeExistByResponderId(responderId)
                        activity.lineupPlayerAdapter.replace(activity.clickedIndex, it)
                        activity.trackSelectPlayer(true)
                    }
                }
        } else{
            fallbackCallback?.let {
                GeneralHelpers.deliverResultCode(result, it)
            }
        }
    }
}
