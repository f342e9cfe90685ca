/*
 * Template task: subclasses supply the lookup, report and mark steps, and execute runs them in
 * that order.
 */
package com.bellenor.controller.business.tasks

import com.bellenor.controller.business.CompatCoroutineTask

abstract class BaseReportSeenTask : CompatCoroutineTask() {
    protected abstract fun queryIdsToReport() : Set<String>

    protected abstract suspend fun report(ids: Set<String>)

    protected abstract fun markAsReported(ids: Set<String>)

    override suspend fun execute() {
        val ids = queryIdsToReport()
        // With no ids, neither report nor markAsReported is called.
        if (ids.isEmpty()) {
            return
        }
        report(ids)
        // This runs only after report returns, so if report throws, the ids stay unmarked.
        markAsReported(ids)
    }
}
