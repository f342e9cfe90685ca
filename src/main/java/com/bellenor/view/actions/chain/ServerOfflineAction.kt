/*
 * Runs only while the core service reports the server offline, and then launches the offline
 * dialog activity without calling doNext here.
 */
package com.bellenor.view.actions.chain

import androidx.appcompat.app.AppCompatActivity
import com.bellenor.controller.BellenorService
import com.bellenor.view.activities.ServerOfflineDialogActivity

class ServerOfflineAction(private val activity: AppCompatActivity) : ChainAction() {
    override fun execute() {
        ServerOfflineDialogActivity.launch(activity)
    }

    override fun shouldExecute(): Boolean = BellenorService.core().isServerOffline
}
