package com.bellenor.sdk.domain.sync

/**
 * Reading value builds the task on first access, then invokes it.
 */
internal suspend inline fun syncFlowStep22(syncContactPointsTask: Lazy<SyncContactPointsTask>) { syncContactPointsTask.value() }
