/*
 * Fetches one group's main summary as a one-shot suspend action, passing the stored group id to
 * the group repository.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case to retrieve a group summary.
 */
public class GetGroupSummaryUseCase(private val groupId: String) :
    ActionUseCase<MainGroupSummary?>() {

    /**
     * Koin resolves this lazily, on first use in execute.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute(): MainGroupSummary? {
        // Returns null unchanged when the repository yields no summary.
        return groupRepository.queryGroupSummary(groupId)
    }
}
