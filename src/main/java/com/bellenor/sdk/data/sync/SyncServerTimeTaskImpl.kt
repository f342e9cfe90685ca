/*
 * Asks ClockApi to sync server time only when ServerTime reports it is not yet synced; otherwise
 * invoke does nothing.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.data.network.api.ClockApi
import com.bellenor.sdk.domain.sync.SyncServerTimeTask
import com.bellenor.sdk.util.time.ServerTime

class SyncServerTimeTaskImpl(
    private val clockApi: ClockApi,
) : SyncServerTimeTask {
    override suspend fun invoke() {
        if (!ServerTime.isSynced) {
            clockApi.syncServerTime()
        }
    }
}
