/*
 * Requests notification permission for the activity and calls doNext from the request's callback.
 */
package com.bellenor.view.actions.chain

import androidx.appcompat.app.AppCompatActivity
import com.bellenor.app.Permissions

class NotificationPermissionAction(private val context: AppCompatActivity) : ChainAction() {
    override fun execute() {
        Permissions.requestNotificationPermission(context) { doNext() }
    }
}
