/*
 * Serves as the ActivityResultCallback for a BellenorPageFragment, where only the result code
 * decides between closing the fragment's activity and the optional callback.
 */
package com.bellenor.view.fragments

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import unnamed.GeneralHelpers

/**
 * Finishes the activity on [Activity.RESULT_OK], otherwise follows [callback]
 */
class ActivityResultHandler<O>(
    private val callback: ((ActivityResult) -> Unit)?,
    private val fragment: BellenorPageFragment,
) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data
            fragment.finishActivity()
        } else {
            // With a null callback, non-OK results such as RESULT_CANCELED are ignored.
            callback?.let { GeneralHelpers.deliverResultCode(result, it) }
        }
    }
}
