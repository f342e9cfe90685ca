/*
 * Adapts the SDK sync-task interfaces to the app's own task classes. Each factory method returns
 * an anonymous object whose suspend methods build a fresh task and run it, so the adapter keeps no
 * state and invoke and reset never share an instance.
 */
package com.bellenor.controller.business

import com.bellenor.sdk.domain.sync.CompatSyncTaskFactory
import com.bellenor.sdk.domain.sync.SyncAdvertPromotionDismissionTask
import com.bellenor.sdk.domain.sync.SyncPaymentAccountsTask

/**
 * Runtime implementation of [CompatSyncTaskFactory].
 *
 * This bridges the SDK-facing API to the app's internal sync implementation.
 */
class CompatSyncTaskFactoryImpl : CompatSyncTaskFactory {
    override fun createSyncAdvertPromotionDismissionTask(): SyncAdvertPromotionDismissionTask =
        object : SyncAdvertPromotionDismissionTask {
            override suspend fun invoke() {
                com.bellenor.controller.business.tasks.ReportAdvertPromotionsDismissedTask().execute()
            }
        }

    override fun createSyncPaymentAccountsTask(): SyncPaymentAccountsTask =
        object : SyncPaymentAccountsTask {
            override suspend fun invoke() {
                // The package is written out because the imported SDK interface has the same
                // simple name as this task class.
                com.bellenor.controller.business.tasks.SyncPaymentAccountsTask().execute()
            }

            override suspend fun reset() {
                com.bellenor.controller.business.tasks.SyncPaymentAccountsTask().reset()
            }
        }
}
