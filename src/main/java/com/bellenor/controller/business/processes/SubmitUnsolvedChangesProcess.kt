/*
 * Stores unresolved changes through the DAO and starts a sync named HandleUnresolvedChanges only
 * if at least one create returned true.
 */
package com.bellenor.controller.business.processes

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.UnsolvedChange
import com.bellenor.sdk.domain.sync.SyncManager
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 1)
object SubmitUnsolvedChangesProcess {

    @JvmStatic
    fun submit(change: UnsolvedChange) {
        if (DaoManager.unsolvedChangeDao.create(change)) {
            SyncManager.trigger("HandleUnresolvedChanges")
        }
    }

    @JvmStatic
    fun submit(changes: Collection<UnsolvedChange>) {
        var count = 0
        for (change in changes) {
            if (DaoManager.unsolvedChangeDao.create(change)) ++count
        }
        // A batch starts at most one trigger, e.g. three stored changes still give one call.
        if (count > 0) {
            SyncManager.trigger("HandleUnresolvedChanges")
        }
    }
}
