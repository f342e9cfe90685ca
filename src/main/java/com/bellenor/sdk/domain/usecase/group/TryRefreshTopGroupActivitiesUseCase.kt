/*
 * Runs the repository's refresh of top group activities as an action that returns no result.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case to try refreshing the top group activities.
 */
class TryRefreshTopGroupActivitiesUseCase : ActionUseCase<Unit>() {
    /**
     * Koin resolves this lazily on first access inside execute, so the SDK's container must be set
     * up before then.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute() {
        groupRepository.tryRefreshTopGroupActivities()
    }
}
