/*
 * Runs the push service check for the activity with request code 9000, then calls doNext as soon
 * as that call returns.
 */
package com.bellenor.view.actions.chain

import androidx.appcompat.app.AppCompatActivity
import com.bellenor.platform.PushServiceValidator

class CheckPushServiceAction(private val activity: AppCompatActivity) : ChainAction() {
    override fun execute() {
        PushServiceValidator.checkPushService(
            activity,
            9000,
        )
        doNext()
    }
}
