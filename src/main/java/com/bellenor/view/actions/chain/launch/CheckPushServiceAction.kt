/*
 * Validates the push service with request code 9000 and calls doNext only when the check returns
 * non-null.
 */
package com.bellenor.view.actions.chain.launch

import androidx.appcompat.app.AppCompatActivity
import com.bellenor.platform.PushServiceValidator
import com.bellenor.view.actions.chain.ChainAction

class CheckPushServiceAction(private val activity: AppCompatActivity) : ChainAction() {

    override fun execute() {
        if (PushServiceValidator.checkPushService(activity, 9000) != null) {
            doNext()
        }
    }
}
