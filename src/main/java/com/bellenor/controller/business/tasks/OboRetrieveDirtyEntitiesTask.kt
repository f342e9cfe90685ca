package com.bellenor.controller.business.tasks

import com.bellenor.controller.engine.CoroutineWork
import com.bellenor.controller.engine.BellenorException
import com.bellenor.db.schema.type.DirtyEntityType

/**
 * One by one "retrieve" task
 * Retrieves dirty items one by one. Items without a retrieve command only get their dirty mark cleared.
 */
abstract class OboRetrieveDirtyEntitiesTask<T>(type: DirtyEntityType) : RetrieveDirtyEntitiesTask(type) {

    /**
     * Stops at the first error other than 403 or 404, so the items not yet reached keep their
     * dirty mark.
     */
    override suspend fun execute() {
        for (id in queryDirtyGids()) {
            val work = createRetrieveCommand(id)
            // A null command means the item needs no retrieval, so only its dirty mark is removed.
            if (work == null) {
                clearDirtyMark(id)
            } else {
                try {
                    work.execute()
                } catch (e: BellenorException) {
                    when (e.bellenorError.code) {
                        // Here only this item is skipped; this loop does not clear its dirty mark.
                        403, 404 -> {
                            // Access denied or not found: skip this item
                        }
                        else -> {
                            throw e
                        }
                    }
                }
            }
        }
    }

    /**
     * Method should return [CoroutineWork] which retrieve item identified by [gid], or null if the
     * dirty mark of the item should just be cleared.
     *
     * @param gid - global id of item to be retrieved
     * @return [CoroutineWork] which retrieve item identified by [gid], or null
     */
    protected abstract fun createRetrieveCommand(gid: String): CoroutineWork<T>?
}
