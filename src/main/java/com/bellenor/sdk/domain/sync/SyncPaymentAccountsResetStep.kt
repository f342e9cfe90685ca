package com.bellenor.sdk.domain.sync

/**
 * Only resets the payment-accounts task; runSyncPaymentAccountsStep is the step that runs it.
 */
internal suspend inline fun resetSyncPaymentAccountsStep(compatSyncTaskFactory: Lazy<CompatSyncTaskFactory>) { compatSyncTaskFactory.value.createSyncPaymentAccountsTask().reset() }
