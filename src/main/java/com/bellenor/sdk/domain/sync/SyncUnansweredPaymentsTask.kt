/*
 * A ResettableSyncTask subtype that declares nothing; only the type differs.
 */
package com.bellenor.sdk.domain.sync

interface SyncUnansweredPaymentsTask : ResettableSyncTask
