/*
 * Registers start-activity-for-result launchers on an activity or fragment. An OK result passes
 * its intent to one callback, and any other result code goes to the optional second callback
 * through GeneralHelpers.deliverResultCode. As the AndroidX result API requires, these must be
 * called before the host reaches the started state.
 */
package com.bellenor.utils

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import unnamed.GeneralHelpers

fun AppCompatActivity.simpleActivityResult(
    other: ((Int) -> Unit)? = null,
    onResultOk: (Intent?) -> Unit,
): ActivityResultLauncher<Intent> {
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            onResultOk(result.data)
        } else {
            // With no other callback, non-OK results such as cancellation are dropped without
            // notice.
            other?.let { GeneralHelpers.deliverResultCode(result, it) }
        }
    }
}

fun Fragment.simpleActivityResult(
    other: ((Int) -> Unit)? = null,
    block: (Intent?) -> Unit,
): ActivityResultLauncher<Intent> {
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            block(result.data)
        } else {
            // As in the activity version, a missing other callback means a cancelled or failed
            // result reaches no code.
            other?.let { GeneralHelpers.deliverResultCode(result, it) }
        }
    }
}
