/*
 * Sends a scheduling web link to an email address, optionally scoped by group and subgroup, by
 * forwarding the constructor values to the lazily injected BellenorRepository.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for sending a web link to schedule events to an email address.
 */
class SendWebLinkToScheduleEventsUseCase(
    private val email: String,
    private val groupId: String? = null,
    private val subgroupId: String? = null,
) : ActionUseCase<Unit>() {

    private val repository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute() {
        // A null groupId or subgroupId is passed through unchanged, and any exception from the
        // repository propagates out of execute().
        repository.sendWebLinkToScheduleEvents(
            email = this@SendWebLinkToScheduleEventsUseCase.email,
            groupId = groupId,
            subgroupId = subgroupId,
        )
    }
}
