/*
 * Exposes stored activity summaries as a shared StateFlow, marks one activity's summary as read,
 * and asks the sync layer to refresh.
 */
package com.bellenor.sdk.ui.viewmodel.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.activity.ActivitySummary
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.domain.usecase.activity.MarkActivitySummariesAsReadUseCase
import com.bellenor.sdk.domain.usecase.activity.ObserveActivitySummariesUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class ActivitiesViewModel : ViewModel() {

    /**
     * Null means nothing has arrived yet; the upstream keeps running five seconds after the last
     * subscriber leaves, so short gaps do not restart it.
     */
    val summaries: StateFlow<List<ActivitySummary>?> = ObserveActivitySummariesUseCase().invoke().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = null
    )

    fun markSummaryAsRead(activityId: String): CoroutineResult<Unit> = launchCatching {
        MarkActivitySummariesAsReadUseCase(
            ActivitySummary.ReadTarget.Activity(activityId)
        ).invoke()
    }

    fun refreshSummaries() {
        // Only hands the named job to SyncManager; nothing is returned or awaited.
        SyncManager.trigger("SyncActivitySummaries")
    }
}
