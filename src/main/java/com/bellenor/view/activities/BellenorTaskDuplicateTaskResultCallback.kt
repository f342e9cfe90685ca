/*
 * Handles the result from the duplicate-task screen. On RESULT_OK, the returned Intent, which may
 * be null, goes straight to the task detail activity's onDuplicateTaskResult. Any other code goes
 * to the optional fallback handler through GeneralHelpers, or is dropped if no handler was given.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import unnamed.GeneralHelpers

class BellenorTaskDuplicateTaskResultCallback<O : ActivityResult?>(
    private val other: Function1<ActivityResult, Unit>?, private val activity: BellenorTaskDetailActivity
) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            activity.onDuplicateTaskResult(data)
        } else {
            if (other != null) {
                GeneralHelpers.deliverResultCode(result, other)
            }
        }
    }

}
