package com.bellenor.sdk.domain.sync

/**
 * Only resets the payment-accounts task; syncFlowStep24 is the step that runs it.
 */
internal suspend inline fun syncFlowStep23(compatSyncTaskFactory: Lazy<CompatSyncTaskFactory>) { compatSyncTaskFactory.value.createSyncPaymentAccountsTask().reset() }
