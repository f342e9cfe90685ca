/*
 * Starts CheckoutActivity for a request and turns its activity result into caller callbacks and
 * dialogs. The constructor registers an activity-result launcher on the host activity. launch
 * records the request and starts checkout, and the result handler branches on the result code. The
 * handler then clears the stored request, so each launch is matched with one result.
 */
package com.bellenor.feature.checkout

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.controller.engine.BellenorError
import com.bellenor.view.helper.Confirmations
import com.bellenor.view.helper.Errors

class CheckoutLauncher(
    private val activity: ComponentActivity,
    private val onCancelled: (() -> Unit)? = null,
    private val onPaid: ((Intent) -> Unit)? = null,
    private val onSuccessDialogOkClicked: ((Intent) -> Unit)? = null
) {

    private val launcherCallback: ActivityResultCallback<ActivityResult>
    private val launcher: ActivityResultLauncher<Intent>
    /**
     * Kept only in memory between launch and the result; if the launcher is rebuilt in the
     * meantime it is null, so failures show no name and successes get the post dialog.
     */
    private var request: CheckoutRequest? = null

					/**
					 * RESULT_OK means paid, RESULT_CANCELED means the user backed out or setup
					 * failed, and any other code, such as RESULT_FIRST_USER, is treated as a
					 * failure carrying an error extra.
					 */
					private fun handleLauncherResult(activityResult: ActivityResult) {
        val data: Intent? = activityResult.data
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> { onSuccessful(data ?: Intent()) }
            Activity.RESULT_CANCELED -> onCancelled?.invoke()
            else -> onFailure(CheckoutActivity.getError(data))
        }
        // Cleared only after the callbacks have read it, because onFailure and onSuccessful both
        // depend on the request.
        request = null
    }

					/**
					 * The error may be null when the result carries no error extra.
					 */
					private fun onFailure(error: BellenorError?) {
        Errors.showPaymentError(
            activity,
            error,
            request?.behalfName,
            null
        )
    }

					private fun onSuccessful(data: Intent) {
        // onPaid runs before the dialog. EventFee requests get the bellenor dialog, and any other or
        // null request gets the post dialog.
        onPaid?.invoke(data)
        (request as? CheckoutRequest.EventFee?)?.let {
            val behalfName = it.behalfName
            Confirmations.showBellenorPaymentSuccessfulDialog(activity, behalfName) {
                notifyBellenorSuccessDialogOk(data)
            }
        } ?: run {
            Confirmations.showPostPaymentSuccessfulDialog(activity) {
                notifyPostSuccessDialogOk(data)
            }
        }
    }

					private fun notifyBellenorSuccessDialogOk(intent: Intent) {
        onSuccessDialogOkClicked?.invoke(intent)
    }

					private fun notifyPostSuccessDialogOk(intent: Intent) {
        onSuccessDialogOkClicked?.invoke(intent)
    }

    fun launch(request: CheckoutRequest) {
        this.request = request
        val intent = CheckoutActivity.createIntent(activity, request)
        launcher.launch(intent)
    }

    /**
     * registerForActivityResult must run before the host activity is started, so this launcher has
     * to be created during the host's initialisation or onCreate.
     */
    init {
        this.launcherCallback = ActivityResultCallback {
            handleLauncherResult(it)
        }
        this.launcher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            launcherCallback
        )
    }
}
