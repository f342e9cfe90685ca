package com.bellenor.sdk.domain.sync

/**
 * Adds no members to ResettableSyncTask; only this distinct type sets the task apart.
 */
interface SyncPaymentAccountsTask : ResettableSyncTask
