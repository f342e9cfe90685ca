/*
 * Marks activity summaries as read for a ReadTarget fixed at construction, and hands that target
 * unchanged to ActivityRepository when the action executes.
 */
package com.bellenor.sdk.domain.usecase.activity

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.activity.ActivitySummary
import com.bellenor.sdk.domain.repository.ActivityRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class MarkActivitySummariesAsReadUseCase(
    private val target: ActivitySummary.ReadTarget,
) : ActionUseCase<Unit>() {

    private val activityRepository: ActivityRepository by SdkKoin.inject()

    override suspend fun execute() {
        activityRepository.markActivitySummariesAsRead(target)
    }
}
