/*
 * Factory contract with two methods, each returning one specific sync task type.
 */
package com.bellenor.sdk.domain.sync

interface CompatSyncTaskFactory {
    fun createSyncAdvertPromotionDismissionTask(): SyncAdvertPromotionDismissionTask
    fun createSyncPaymentAccountsTask(): SyncPaymentAccountsTask
}
