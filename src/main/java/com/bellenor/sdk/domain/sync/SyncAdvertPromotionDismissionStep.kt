package com.bellenor.sdk.domain.sync

/**
 * The factory call and the invocation happen together, with no reset first.
 */
internal suspend inline fun syncFlowStep30(compatSyncTaskFactory: Lazy<CompatSyncTaskFactory>) { compatSyncTaskFactory.value.createSyncAdvertPromotionDismissionTask()() }
