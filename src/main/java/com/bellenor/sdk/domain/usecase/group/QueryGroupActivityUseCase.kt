/*
 * Suspends to fetch the activity string for one group from the repository, yielding null when the
 * repository has none.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class QueryGroupActivityUseCase(
    private val groupId: String,
) : ActionUseCase<String?>() {
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute(): String? = groupRepository.queryGroupActivity(groupId)
}
