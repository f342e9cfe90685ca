/*
 * Requests the notification permission and calls doNext when the callback reports back, whatever
 * the outcome.
 */
package com.bellenor.view.actions.chain.launch

import androidx.appcompat.app.AppCompatActivity
import com.bellenor.app.Permissions
import com.bellenor.view.actions.chain.ChainAction

class NotificationPermissionAction(private val context: AppCompatActivity): ChainAction() {

    override fun execute() {
        Permissions.requestNotificationPermission(context) {
            log("NOTIFICATION permission returned")
            doNext()
        }
    }
}
