package com.bellenor.sdk.domain.sync

/**
 * Calls the factory again rather than taking the task reset in resetSyncPaymentAccountsStep.
 */
internal suspend inline fun runSyncPaymentAccountsStep(compatSyncTaskFactory: Lazy<CompatSyncTaskFactory>) { compatSyncTaskFactory.value.createSyncPaymentAccountsTask()() }
