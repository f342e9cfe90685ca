/*
 * Streams the top group activities from the repository; the flow's value may be null rather than
 * an empty list, so collectors must handle both.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveTopGroupActivitiesUseCase : FlowUseCase<List<String>?> {
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<List<String>?> = groupRepository.observeTopGroupActivities()
}
