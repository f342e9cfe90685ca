/*
 * Wraps the repository's stream of one group's summary with its field definitions as a use case
 * bound to a single group id.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.GroupSummaryWithFieldsDef
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import org.koin.core.component.inject

/**
 * Use case for observing a GroupSummaryWithFieldsDef object.
 */
class ObserveGroupSummaryWithFieldsDefUseCase(
    private val groupId: String,
) : FlowUseCase<GroupSummaryWithFieldsDef?> {
    /**
     * Resolved lazily through SdkKoin on first access, not at construction.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    /**
     * Each call asks the repository for the stream again with the fixed groupId; the result is
     * nullable.
     */
    override operator fun invoke() =
        groupRepository.observeGroupSummaryWithFieldsDef(
            groupId = groupId,
        )
}
