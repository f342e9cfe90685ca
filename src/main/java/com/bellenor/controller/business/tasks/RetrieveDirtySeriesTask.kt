/*
 * Retrieves dirty SERIES entities one gid at a time. Each gid gets a RetrieveSeriesCommand, never
 * null, so no mark is cleared without a retrieve.
 */
package com.bellenor.controller.business.tasks

import com.bellenor.controller.business.commands.series.RetrieveSeriesCommand
import com.bellenor.controller.engine.CoroutineWork
import com.bellenor.db.schema.type.DirtyEntityType
import com.bellenor.model.entities.Series

class RetrieveDirtySeriesTask : OboRetrieveDirtyEntitiesTask<Series>(DirtyEntityType.SERIES) {

    override fun createRetrieveCommand(gid: String): CoroutineWork<Series> = RetrieveSeriesCommand(gid, false)
}
