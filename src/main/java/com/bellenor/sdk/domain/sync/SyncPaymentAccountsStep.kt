package com.bellenor.sdk.domain.sync

/**
 * Calls the factory again rather than taking the task reset in syncFlowStep23.
 */
internal suspend inline fun syncFlowStep24(compatSyncTaskFactory: Lazy<CompatSyncTaskFactory>) { compatSyncTaskFactory.value.createSyncPaymentAccountsTask()() }
