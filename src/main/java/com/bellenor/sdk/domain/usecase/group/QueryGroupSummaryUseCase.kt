/*
 * Retrieves the main summary for one group by delegating execute to the repository, handing back
 * its nullable result without any transformation.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class QueryGroupSummaryUseCase(
    private val groupId: String,
) : ActionUseCase<MainGroupSummary?>() {
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute(): MainGroupSummary? = groupRepository.queryGroupSummary(groupId)
}
