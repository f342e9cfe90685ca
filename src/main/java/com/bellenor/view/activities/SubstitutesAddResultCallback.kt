/*
 * Handles a multi-select of substitutes: on success it appends picked players not yet listed,
 * sorted by name, clears every picked id from the lineup and submits the combined list; other
 * results go to the fallback.
 */
package com.bellenor.view.activities

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bellenor.model.ui.ResponderPlayer
import com.bellenor.sdk.ui.navigation.getStringListSmart
import unnamed.GeneralHelpers

class SubstitutesAddResultCallback<O>(
    val fallbackCallback: ((ActivityResult) -> Unit)?,
    private val activity: ComposeLineupActivity
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(it: ActivityResult) {
        if (it.resultCode == Activity.RESULT_OK
        ) {
            // Changes are flagged on any OK result, even when nothing new was picked.
            activity.setHasChanges(true)
            val selectedIds = it.data?.getStringListSmart("selected_players")
            val substitutes = activity.substituteAdapter.substitutes.toMutableList()
            // responderIds already in the substitute list are not added again
            val existingIds = substitutes.map { player -> player.responderId }.toSet()

            // Ids already listed or without a known player are dropped; picks named C, A and B
            // with A listed append B then C.
            val newSubstitutes = selectedIds?.mapNotNull { responderId ->
                if (responderId in existingIds) null else activity.responderIdToPlayer[responderId]
            }
                ?.sortedWith(PlayerNameComparator<ResponderPlayer>()) // 按名字排序
                .orEmpty()

            if (newSubstitutes.isNotEmpty()) {
                activity.trackSelectPlayer(false)
            }
            // Every picked id leaves the lineup, including ones already among the substitutes.
            activity.lineupPlayerAdapter.removeExistByResponderId(selectedIds?.toSet())
            activity.substituteAdapter.submitListWithAddItem(substitutes + newSubstitutes)
        } else {
            fallbackCallback?.let { callback ->
                GeneralHelpers.deliverResultCode(it, callback)
            }
        }
    }
}
