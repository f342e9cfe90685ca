package com.bellenor.sdk.domain.sync

interface SyncPaymentAccountsTask : ResettableSyncTask
