/*
 * Runs one IO coroutine from start until stop. It listens for bus events of the Bellenor and
 * Series categories from any origin and schedules a calendar sync for each one. stop cancels it
 * and clears job.
 */
package com.bellenor.sdk.domain.service.background

import android.content.Context
import com.bellenor.sdk.data.work.CalendarSyncWork
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.eventbus.EventBusEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.get

/**
 * Syncs the system calendar ([CalendarSyncWork]) whenever events or series change.
 */
class CalendarService {
    private var job: Job? = null

    fun start() {
        job = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            EventBus.observe(
                EventBusEvent.Origin.ANY,
                arrayOf(EventCategories.Bellenor, EventCategories.Series),
            ).collect {
                // Every matching event triggers the sync again; the Context is taken from SdkKoin
                // at each event, not at construction.
                CalendarSyncWork.trigger(SdkKoin.get<Context>())
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}
