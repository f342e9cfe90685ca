/*
 * Stores a newly chosen push service type; only when it differs from the stored preference does it
 * save it, log the old and new protocols, and start workflow process 61.
 */
package com.bellenor.controller.business.commands.utility

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.model.persist.LogPreferences
import com.bellenor.platform.Push

class ChangePushServiceCommand(controller: SessionController, private val mType: Push.Type) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        val oldType = Push.getPreferredType()
        // Compared by identity, so asking for the type already preferred does nothing.
        if (mType !== oldType) {
            Push.savePreferredType(mType)
            LogPreferences.getInstance().save("change_push_service", oldType.protocol() + " -> " + mType.protocol())
            controller.activateWorkflowProcess(61)
        }
    }
}
