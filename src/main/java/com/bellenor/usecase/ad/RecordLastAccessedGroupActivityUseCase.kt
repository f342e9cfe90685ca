/*
 * Passes the group activity given at construction to the ad repository's record call each time
 * this use case executes.
 */
package com.bellenor.usecase.ad

import com.bellenor.repository.AdRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RecordLastAccessedGroupActivityUseCase(
    private val groupActivity: String?
) : ActionUseCase<Unit>() {
    private val repository: AdRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.recordLastAccessedGroupActivity(groupActivity)
    }
}
