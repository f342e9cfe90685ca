/*
 * Launches the server-offline dialog activity when ServiceCore reports the server offline. execute
 * never calls doNext, so the chain does not advance from here.
 */
package com.bellenor.view.actions.chain.launch

import androidx.appcompat.app.AppCompatActivity
import com.bellenor.controller.ServiceCore
import com.bellenor.view.actions.chain.ChainAction
import com.bellenor.view.activities.ServerOfflineDialogActivity

class ServerOfflineAction(private val activity: AppCompatActivity): ChainAction() {

    override fun execute() {
        ServerOfflineDialogActivity.launch(activity)
    }

    override fun shouldExecute(): Boolean {
        return ServiceCore.instance.isServerOffline
    }
}
